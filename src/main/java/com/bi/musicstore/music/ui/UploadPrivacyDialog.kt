/*
 * Declares a Dialog subclass without members and with only a protected constructor.
 */
package com.bi.musicstore.music.ui

import android.app.Dialog

class UploadPrivacyDialog protected constructor() : Dialog(null)

/*
 * Pairs an official string with the CopyWriting texts, kept from shrinking.
 */
package com.bi.baseapi.share

import androidx.annotation.Keep

@Keep
data class ShareSetting(var official: String, var copywriting: CopyWriting)

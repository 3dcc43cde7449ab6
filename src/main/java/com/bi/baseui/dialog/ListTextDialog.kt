/*
 * Dialog subclass that only holds an OnClickItemListener for item taps.
 */
package com.bi.baseui.dialog

import android.app.Dialog

class ListTextDialog protected constructor() : Dialog(null) {

    var onClickItemListener: OnClickItemListener? = null

}

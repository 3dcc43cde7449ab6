/*
 * Callback that receives the position of the item that was clicked.
 */
package com.bi.baseui.dialog

interface OnClickItemListener {
    fun onClickItem(pos: Int)
}

/*
 * Describes a loading indicator: its view, its text and changes to its hidden state.
 */
package com.ai.nuwa.common.widget

import android.view.View

interface LoadingView {

    fun setText(textId: CharSequence?)

    fun getView(): View?

    fun onHiddenChanged(hidden: Boolean)
}

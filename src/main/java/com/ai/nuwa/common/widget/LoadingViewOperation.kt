/*
 * Shows and hides loading. The Int overload defaults to no text resource and no target view.
 */
package com.ai.nuwa.common.widget

import android.view.View

interface LoadingViewOperation {

    fun showLoading(textId: CharSequence?, targetView: View?)

    fun showLoading(textId: Int = 0, targetView: View? = null)

    fun hideLoading()

    fun hideLoadingImmediately()
}

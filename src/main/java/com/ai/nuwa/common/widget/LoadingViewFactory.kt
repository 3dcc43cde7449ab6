/*
 * Creates the LoadingView to show; a null result means nothing gets attached.
 */
package com.ai.nuwa.common.widget

interface LoadingViewFactory {

    fun onCreateLoadingView(): LoadingView?
}

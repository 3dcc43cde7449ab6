/*
 * Declares how callers, given an activity, open a url either in the app's own WebView or outside
 * the app.
 */
package com.ai.nuwa.webview.api

import android.app.Activity

interface WebViewService {

    /**
     * 使用内置WebView打开页面
     */
    fun openInternalPage(activity: Activity, url: String, title: String? = null)

    /**
     * 在外部打开页面
     */
    fun openExternalPage(activity: Activity, url: String)
}

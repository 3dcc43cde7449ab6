/*
 * Binds the WebViewService interface to WebViewServiceImpl, building a new instance on every call
 * to buildAxisPoint.
 */
package com.ai.nuwa.webview.api

import app.web.WebViewServiceImpl
import tv.athena.core.axis.AxisProvider

class `WebViewService$$AxisBinder` : AxisProvider<WebViewService> {

    /**
     * 创建实现接口
     *
     * @param clazz 声明的接口
     */
    override fun buildAxisPoint(clazz: Class<WebViewService>): WebViewService {
        return WebViewServiceImpl()
    }
}

/*
 * Opens a link outside the app from an activity reached at route /web/exweb that has no layout and
 * draws no toolbar. The work happens inside isToolbarEnabled rather than in a lifecycle method. It
 * injects url, then either hands it to the WebViewService or shows a failure toast. The first
 * touch the activity receives then finishes it.
 */
package com.ai.nuwa.webview

import android.view.MotionEvent
import android.view.WindowManager
import app.axis.AxisServices
import app.toast2.ToastUtil
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.webview.api.WebViewService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/web/exweb")
class ExternalWebViewActivity: BaseActivity(){
    // 要在外部打开的链接
    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    companion object {}


    override fun isToolbarEnabled(): Boolean {
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        ARouter.getInstance().inject(this)
        val _url = url ?: ""
        // Only links beginning with "http", which covers https, are passed on. A missing url
        // becomes empty and fails this check.
        if (_url.startsWith("http")) {
            AxisServices.getService(WebViewService::class.java)?.openExternalPage(this, _url)
        } else {
            ToastUtil.showToast(R.string.webview_open_external_fail)
        }
        // Returning false keeps the toolbar off for this activity.
        return false
    }

    /**
     * Any touch event closes the activity before it is dispatched further.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        finish()
        return super.dispatchTouchEvent(ev)
    }
    override fun getLayoutId(): Int = 0
}

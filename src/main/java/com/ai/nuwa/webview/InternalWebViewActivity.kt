/*
 * Shows a web page in an in-app WebView below the app toolbar, reached through route /web/interweb
 * or through start(). Setup runs in onToolbarInit: it injects url and title, finds the WebView
 * built by createContentView, configures it, and loads url with app, device and user headers.
 * Tapped links go first to the app's URI handler and router. Only leftover http links load in this
 * view, and they carry the headers only when they share the starting origin. Load errors swap in a
 * bundled error page, where the back key goes to the base class instead of page history.
 */
package com.ai.nuwa.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.support.util.DeviceUtils2
import app.util.Router
import app.user.UserHelper
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.util.AboutApp
import com.ai.nuwa.common.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/web/interweb")
class InternalWebViewActivity : BaseActivity() {


    companion object {
        /**
         * Launches this activity with an explicit intent rather than the route, and sends a null
         * title as an empty extra.
         */
        fun start(activity: Activity, url: String, title: String?) {
            val intent = Intent(activity, InternalWebViewActivity::class.java).apply {
                putExtra("url", url)

                putExtra("title", title ?: "")
            }
            activity.startActivity(intent)
        }
    }

    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    @Autowired(name = "title")
    @JvmField
    var title: String? = null

    /**
     * Assigned in onToolbarInit, so that method must run before any other code reads it.
     */
    private lateinit var webView: WebView

    override fun createContentView(inflater: LayoutInflater): View {
        // Built with the application context, so the WebView does not hold this activity as its
        // context.
        return WebView(applicationContext).apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }
    }


    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        // Injection comes first because the title, the toolbar and the load below all read the
        // injected fields.
        ARouter.getInstance().inject(this)
        toolbar?.setTitle(title ?: "")
        toolbar?.setNavigationIcon(R.drawable.common_actionbar_close_icon)

        // Assumes the WebView is the second child, at index 1, of the toolbar's parent; any other
        // layout makes this cast fail.
        webView = (getToolbar()!!.parent as android.view.ViewGroup).getChildAt(1) as WebView
        initWebView()
        // Nothing loads when the url extra was absent.
        url?.let {
            loadUrlWithHeaders(it)
        }
    }

    private fun loadUrlWithHeaders(url: String) {
        // loadUrl attaches these headers to this one request only, so every same-origin navigation
        // calls this method again to resend the version, device, locale, uid and token values.
        val headers = mapOf(
            "dw-version" to AboutApp.getVersionName(),
            "dw-os" to "adr",
            "dw-country" to DeviceUtils2.getSystemCountry(),
            "dw-language" to DeviceUtils2.getSystemLanguage(),
            "dw-uid" to UserHelper.uid.toString(),
            "dw-appname" to "leying",
            "dw-deviceid" to AboutApp.getHdid(),
            "dw-machaine" to DeviceUtils2.getModel(),
            "dw-sysversion" to DeviceUtils2.getOsVersion(),
            "dw-package" to AboutApp.getAppId(),
            "dw-token" to UserHelper.otp
        )
        webView.loadUrl(url, headers)
    }

    private fun isSameOrigin(link: String): Boolean {
        val start = url?.let { Uri.parse(it) } ?: return false
        val target = Uri.parse(link)
        return target.host != null && target.scheme == start.scheme && target.host == start.host
    }


    private fun initWebView() {
        // Removes JavaScript interfaces that some older system WebViews add on their own.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")

        webView.setInitialScale(100)
        webView.isHorizontalScrollBarEnabled = false // 水平不显示
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY // 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上

        setupWebSettings()
        setupWebViewClient()
        setupWebChromeClient()
    }

    private fun setupWebSettings() {
        val webSettings = webView.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式，https页面中不加载http脚本
        }
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true // 支持js
        webSettings.domStorageEnabled = true // 开启 DOM storage API 功能
        webSettings.savePassword = false // 不保存密码
        webSettings.useWideViewPort = true // 支持 viewport 元标签
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setSupportZoom(false) // 不支持缩放，默认为true。是下面那个的前提。
        webSettings.builtInZoomControls = false // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.displayZoomControls = false // 隐藏原生的缩放控件
        webSettings.textZoom = 100 // 设置文本的缩放倍数，默认为 100

        webSettings.setAllowFileAccess(false)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false) // 不允许通过JS自动打开新窗口
        webSettings.loadsImagesAutomatically = true // 支持自动加载图片
        webSettings.defaultTextEncodingName = "utf-8" // 设置编码格式
    }

    fun setupWebViewClient() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideLoading()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // Only failures on http or https URLs replace the page with the bundled error
                // page.
                if (failingUrl != null && failingUrl.startsWith("http")) {
                    if ("file:///android_asset/web_error.html" != failingUrl) {
                        webView.loadUrl("file:///android_asset/web_error.html")
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Any result other than -1 means the URI handler took the link, so nothing more
                // happens here.
                if (url != null && app.router.SodaUriHandler.getInstance().handleUriString(this@InternalWebViewActivity, url) != -1) return true
                // A false result means the router did not take the link. In that case only http
                // links load in this view, and links with other schemes are dropped.
                if (url != null && !Router.navigateOrFallback(this@InternalWebViewActivity, url, true)) {
                    if (url.startsWith("http")) {
                        if (isSameOrigin(url)) loadUrlWithHeaders(url) else webView.loadUrl(url)
                    }
                }
                // Always returns true, so the WebView never loads a link on its own and every load
                // goes through the calls above.
                return true
            }
        }
    }


    fun setupWebChromeClient() {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                // Once a page reports its title, that title replaces the one from the intent.
                title?.let { getToolbar()?.setTitle(title) }
            }
        }
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the page history, except on the error page, where the key goes to the
        // base class instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (webView.getUrl() != "file:///android_asset/web_error.html") {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }


    override fun getLayoutId(): Int = 0
}

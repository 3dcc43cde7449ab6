package app.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

object Router {
    /**
     * Always allows the web fallback.
     */
    fun navigate(context: Context, url: String): Boolean {
        return navigateOrFallback(context, url, false)
    }

    fun openWebFallback(context: Context, url: String) {
        try {
            var targetUrl = url
            if (!targetUrl.startsWith("http") && !targetUrl.startsWith("https")) {
                val uri = Uri.parse(targetUrl)
                val uriBuilder = Uri.Builder()
                uriBuilder.scheme("http")
                uriBuilder.authority("web.example")
                uriBuilder.appendQueryParameter("r", "web/unsupport")
                for (key in uri.queryParameterNames) {
                    if ("r" != key) {
                        uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
                    }
                }
                targetUrl = uriBuilder.build().toString()
            }
            ARouter.getInstance().build("/web/interweb")
                .withString("url", targetUrl).navigation(context)
        } catch (e: Exception) {
            // Errors are logged and swallowed, so callers never see them.
            Log.e("Router", "default navigation  error", e)
        }

    }

    fun navigateOrFallback(context: Context, url: String, noFallbackToWeb: Boolean): Boolean {
        val uri = parseActionUri(url)
        if (uri != null) {
            val navigated = navigateToUri(context, uri)
            // The fallback runs only when parsing succeeded and routing failed. The return value
            // still reports false after a fallback.
            if (!navigated && !noFallbackToWeb) {
                openWebFallback(context, url)
            }
            return navigated
        }
        return false
    }

    fun parseActionUri(url: String): Uri? {
        try {
            var uri = Uri.parse(url)
            // Relative or scheme-less strings produce null, so navigateOrFallback returns false
            // without any fallback.
            if (TextUtils.isEmpty(uri.scheme) || TextUtils.isEmpty(uri.host)) {
                return null
            }
            // 如果有action 参数则转换为应用内路由
            val action = uri.getQueryParameter("action")
            if (action != null && action.isNotEmpty()) {
                val uriBuilder = Uri.Builder()
                uriBuilder.scheme("nuwa")
                uriBuilder.authority("app.example")
                uriBuilder.appendEncodedPath(action)
                val path = "/$action"
                // Web routes get the whole original url as a single parameter rather than its
                // separate parameters.
                if ("/web/interweb" == path || "/web/exweb" == path) {
                    uriBuilder.appendQueryParameter("url", url)
                } else {
                    for (key in uri.queryParameterNames) {
                        if ("action" != key) {
                            uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
                        }
                    }
                }
                uri = uriBuilder.build()
            }
            // Without an action, the parsed uri is returned unchanged.
            return uri
        } catch (e: Exception) {
            return null
        }
    }

    fun navigateToUri(context: Context, uri: Uri): Boolean {
        // The result starts as false, so a timeout or an exception reports not navigated.
        val result = AtomicReference<Boolean>(false)
        val latch = CountDownLatch(1)
        try {
            ARouter.getInstance().build(uri).navigation(context, RouteResultCallback(result, latch))
            // 这里使用 wait 最多等待 200ms latch countdown
            latch.await(200, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Log.e("Router", "navigation wait error", e)
        }

        // The return value of await is ignored. A callback that arrives after 200 ms can no longer
        // change the result that is returned.
        return result.get()
    }

    /**
     * 路由结果回调
     */
    class RouteResultCallback(
        private val reference: AtomicReference<Boolean>,
        private val latch: CountDownLatch
    ) :
        NavigationCallback {
        /**
         * countDown releases the await in navigateToUri. If this runs before await, the await
         * returns at once.
         */
        override fun onFound(postcard: Postcard) {
            reference.set(true)
            latch.countDown()
        }

        override fun onLost(postcard: Postcard) {
            reference.set(false)
            latch.countDown()
        }

        /**
         * onArrival and onInterrupt leave both the result and the latch untouched.
         */
        override fun onArrival(postcard: Postcard) {
            // do nothing
        }

        override fun onInterrupt(postcard: Postcard) {
            // do nothing
        }

    }
}

package app.http.interceptor

import app.http.AppInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the app's User-Agent (name, version and channel, from AppInfo) on each request that has
 * none.
 */
class HttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val userAgent = AppInfo.getUserAgent()
        if (request.header("User-Agent") != null || userAgent.isEmpty() || !AppInfo.isValidHeader(userAgent)) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build())
    }
}

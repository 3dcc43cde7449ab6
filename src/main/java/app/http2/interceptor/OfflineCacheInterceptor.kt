package app.http2.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

/**
 * Without a network, answers from the HTTP cache, with entries up to [maxAge] seconds stale.
 */
class OfflineCacheInterceptor(private val maxAge: Long) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getAppContext())) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(maxAge.toInt(), TimeUnit.SECONDS).build())
                .build()
        }
        return chain.proceed(request)
    }
}

package app.http2.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again, up to [retryCount] more times, while it fails with an IOException.
 */
class RetryInterceptor(private val retryCount: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt++ >= retryCount || chain.call().isCanceled) throw e
            }
        }
    }
}

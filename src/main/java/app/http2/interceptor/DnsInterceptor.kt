package app.http2.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import tv.athena.http.api.IDns

/**
 * Sends each plain HTTP request to the first address [dns] gives for its host, keeping the host name in the
 * Host header; without an answer the request goes as it is.
 */
class DnsInterceptor(private val dns: IDns) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.isHttps()) return chain.proceed(request)
        val host = request.url().host()
        val address = try {
            dns.lookup(host)?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder()
            .url(request.url().newBuilder().host(address.hostAddress).build())
            .header("Host", host)
            .build())
    }
}

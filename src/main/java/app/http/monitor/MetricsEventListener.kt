/*
 * Collects timing and outcome data for each call from OkHttp's event callbacks and logs it when
 * the call finishes. callStart creates a CallMetrics keyed by the Call; later events look it up
 * and stamp times with elapsedRealtime, and events for a call with no entry are ignored. callEnd
 * or callFailed removes the entry and calls report. report turns the exception and HTTP status
 * into a string code through errorCodeOf and logs durations, sizes and the code at debug level.
 */
package app.http.monitor

import android.annotation.SuppressLint
import android.os.SystemClock
import app.http.AppInfo
import app.http.EnvHosts
import app.http.UrlUtils
import androidx.collection.ArrayMap
import okhttp3.Request
import okhttp3.Response
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import org.apache.http.conn.ConnectTimeoutException
import tv.athena.klog.api.KLog
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import javax.net.ssl.SSLException

class MetricsEventListener : EventListener() {
    /**
     * The map is wrapped as synchronized so events from different threads can add and remove
     * entries safely. Each entry lives from callStart until callEnd or callFailed removes it.
     */
    private val callMaps: MutableMap<Call, CallMetrics> = Collections.synchronizedMap(ArrayMap<Call, CallMetrics>())

    companion object {
        // These string codes go into the report's "code" field. When there is no exception, a
        // non-2xx HTTP status is sent as its own number instead.
        const val codeSuccess = "0"
        const val codeConnectTimeout = "-1"
        const val codeNoNetwork = "-2"
        const val codeSocketTimeout = "-3"
        const val codeSslError = "-4"
        const val codeCanceled = "-6"
        const val codeUnknownHostOnline ="-7"
        const val codeNetworkError = "-8"
        const val codeUnknownHostOffline = "-9"
        const val codeSocketError = "-10"
        private val tag get() = "MetricsMonitorListener"
     }

    override fun callStart(call: Call) {
        callMaps[call] = CallMetrics(call)
    }


    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        callMaps[call]?.markRequestStart()
    }
    override fun responseHeadersStart(call: Call) {
        callMaps[call]?.markResponseStart()
    }

    override fun responseBodyEnd(call: Call?, byteCount: Long) {
        callMaps[call]?.markResponseEnd(byteCount)
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // The entry is removed before report runs, so callEnd and callFailed between them report
        // each call at most once.
        callMaps.remove(call)?.report()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        callMaps.remove(call)?.report(ioe)
    }
    override fun dnsStart(call: Call, domainName: String) {
        callMaps[call]?.markDnsStart()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: MutableList<InetAddress>?) {
        callMaps[call]?.markDnsEnd()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        callMaps[call]?.onRequestHeaders(request)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        callMaps[call]?.setHttpCode(response.code())
        callMaps[call]?.setProtocol(response.protocol())
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        callMaps[call]?.onRequestBodyEnd(byteCount)
    }

    override fun connectStart(call: Call?, address: InetSocketAddress?, proxy: Proxy?) {
        callMaps[call]?.markConnectStart()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy?,
        protocol: Protocol?
    ) {
        callMaps[call]?.markConnectEnd()
    }

    override fun connectFailed(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?,
        e: IOException?
    ) {
        // A failed attempt still closes the connect timing, so connectDuration holds the time up
        // to the failure.
        callMaps[call]?.markConnectEnd()
    }


    /**
     * The class is inner so report can reach the outer errorCodeOf. Each start marker stamps a
     * time, and the matching end computes a duration and resets the stamp to 0, so an end without
     * a fresh start is ignored. For example, dnsStart 1000 and dnsEnd at 1040 give dnsDuration 40.
     * Durations stay 0 and httpCode stays -1 when their events never fire.
     */
    inner class CallMetrics constructor(private val call: Call){
        /**
         * Stamped when callStart builds the object, so callTime spans from callStart to report.
         */
        private val startTime = SystemClock.elapsedRealtime()
        private var callDuration = 0L
        private var dnsStart = 0L
        private var dnsDuration = 0L
        private var connectStart = 0L
        private var connectDuration = 0L
        private var requestStart = 0L
        private var requestDuration = 0L
        private var requestSize: Long = 0L
        private var responseStart = 0L
        private var responseDuration = 0L
        private var responseSize: Long = 0L
        private var protocol: Protocol? =null
        private var httpCode = -1
        private var traceId = ""
        fun setProtocol(protocol: Protocol?) {
            this.protocol = protocol
        }

        fun markConnectStart() {
            connectStart = SystemClock.elapsedRealtime()
        }

        fun markDnsEnd() {
            if (dnsStart > 0L) {
                dnsDuration = SystemClock.elapsedRealtime() - dnsStart
                dnsStart = 0L
            }
        }



        fun markDnsStart() {
            dnsStart = SystemClock.elapsedRealtime()
        }

        fun markRequestStart() {
            requestStart = SystemClock.elapsedRealtime()
        }

        fun markResponseStart() {
            responseStart = SystemClock.elapsedRealtime()
        }

        fun setHttpCode(code: Int) {
            httpCode = code
        }

        fun markResponseEnd(size: Long) {
            if (responseStart > 0L) {
                responseDuration = SystemClock.elapsedRealtime() - responseStart
                responseStart = 0L
                responseSize = size
            }
        }

        fun markConnectEnd() {
            if (connectStart > 0L) {
                connectDuration = SystemClock.elapsedRealtime() - connectStart
                connectStart = 0L
            }
        }

        /**
         * requestStart is not reset here. When a body follows, onRequestBodyEnd replaces this
         * value with the time through the end of the body. Without a body, this headers-only time
         * stays and reqSize stays 0.
         */
        fun onRequestHeaders(request: Request) {
            if (requestStart > 0L) {
                requestDuration = SystemClock.elapsedRealtime() - requestStart
            }
            traceId = OkHttpEventLogger.getTraceId(request)
        }

        fun onRequestBodyEnd(size: Long) {
            if (requestStart > 0L) {
                requestDuration = SystemClock.elapsedRealtime() - requestStart
                requestStart = 0L
                requestSize = size
            }
        }

        /**
         * e is null when called from callEnd and is the failure from callFailed. The catch keeps
         * any error raised while building the report from escaping into the OkHttp callback.
         */
        fun report(e: IOException? = null) {
            try {
                if (startTime > 0) {
                    callDuration = SystemClock.elapsedRealtime() - startTime
                }
                val code = errorCodeOf(e, call, httpCode)
                val url = UrlUtils.stripQuery(call.request().url().toString())
                val msg = e?.message ?: ""
                // 注意，对于flv mp4这种读流播放的，response比较皆战报startTime再end汇报，也就是start和end可能隔了几小时，意思也即会有很大的值
                val extra = mapOf<String, String>(
                    "dns" to "$dnsDuration",
                    "connect" to "$connectDuration",
                    "request" to "$requestDuration",
                    "reqSize" to "$requestSize",
                    "response" to "$responseDuration",
                    "respSize" to "$responseSize",
                    "code" to code,
                    "httpCode" to "$httpCode",
                    "errMsg" to msg,
                    "traceId" to "$traceId",
                     "callTime" to "$callDuration",
                    "country" to AppInfo.getWupCountry(),
                    "requestProtocol" to  if (EnvHosts.enabled) {
                        Protocol.HTTP_2.toString()
                    } else {
                        Protocol.HTTP_1_1.toString()
                    },
                    "protocol" to "${protocol ?: ""}"
                )
                KLog.d(tag, "report: URL:$url Time: $callDuration  Extra: $extra ")
            } catch (tr: Throwable) {
                KLog.e(tag, "Connect Host Failed", tr)
            }
        }
    }

    /**
     * Checks run in order and the first match wins, so cancellation beats everything, even a 200.
     * With no exception, a 2xx gives "0" and any other positive status its own number; for
     * example, 404 gives "404". With no exception and httpCode still -1, or with an exception
     * matching none of the listed types, the last branch applies: -2 when offline, -8 when online.
     */
    @SuppressLint("MissingPermission")
    private fun errorCodeOf(e: IOException?, call: Call, httpCode: Int): String {
        if (call.isCanceled()) {
            return codeCanceled
        }
        if (e == null && httpCode >= 200 && httpCode < 300) {
            return codeSuccess
        }
        if (e == null && httpCode > 0) {
            return  "$httpCode"
        }
        if (e is ConnectTimeoutException) {
            return codeConnectTimeout
        }
        if (e is SocketTimeoutException) {
            return codeSocketTimeout
        }
        if (e is SSLException) {
            return codeSslError
        }
        if (e is SocketException) {
            return codeSocketError
        }
        // An unknown host is split by current connectivity, giving -9 when offline and -7 when
        // online.
        if (e is UnknownHostException) {
           return if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
                codeUnknownHostOffline
            } else {
                codeUnknownHostOnline
            }
        }

        return if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
            codeNoNetwork
        } else {
            codeNetworkError
        }
    }
}

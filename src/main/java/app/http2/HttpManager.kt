/*
 * Sends HTTP requests through one shared OkHttp client, either synchronously with execute or
 * asynchronously with enqueue. configure must run before any request, because it stores the
 * HttpService and builds the client from it, and both lateinit fields throw if they are read
 * before that. Each request first passes the service's request interceptors. buildCall then turns
 * the HttpRequest into an OkHttp Call, using a multipart, form or raw body. parseResponse copies
 * each answer into an HttpResponse and shows it to every response interceptor, together with the
 * time elapsed since the request started.
 */
package app.http2

import android.util.Log
import app.http2.interceptor.CacheInterceptor
import app.http2.interceptor.DnsInterceptor
import app.http2.interceptor.OfflineCacheInterceptor
import app.http2.interceptor.RetryInterceptor
import app.support.util.CacheDirUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import tv.athena.http.api.IDns
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

object HttpManager {


    /**
     * Log tag
     */
    private val TAG = "HttpManager"

    public fun getTag() = TAG
    /**
     * OkHttp client used for all requests
     */
    private lateinit var okHttpClient: OkHttpClient

    /**
     * The service holding the configuration
     */
    private lateinit var httpService: HttpService

    /**
     * Must be called before sending any request
     *
     * @param httpService
     */
    fun configure(httpService: HttpService) {
        // The service is stored before buildClient runs because buildClient reads every setting
        // from it; calling configure again replaces the client, while Calls already created stay
        // bound to the client that made them.
        this.httpService = httpService
        buildClient()
    }

    /**
     * Constructing the Request Client
     */
    private fun buildClient() {
        val builder = OkHttpClient.Builder()
        // This is OkHttp's own connection-level retry, independent of the RetryInterceptor added
        // below when retryCount is above zero.
        builder.retryOnConnectionFailure(true)
        builder.followRedirects(true)
        builder.addInterceptor(app.http.HostRewriteInterceptor())
        // connectTimeout is held in seconds while the read and write timeouts are held in
        // milliseconds, matching how HttpService stores them; with its defaults all three come to
        // ten seconds.
        builder.connectTimeout(httpService.connectTimeout, TimeUnit.SECONDS)
        builder.readTimeout(httpService.readTimeout, TimeUnit.MILLISECONDS)
        builder.writeTimeout(httpService.writeTimeout, TimeUnit.MILLISECONDS)

        val dns: IDns? = httpService.dns
        dns?.let {
            // Application interceptors run in the order they are added: host rewrite, DNS, retry, offline cache,
            // then logging.
            builder.addInterceptor(DnsInterceptor(it))
        }

        if (httpService.retryCount > 0) {
            builder.addInterceptor(RetryInterceptor(httpService.retryCount))
        }

        if (httpService.useCache) {
            Log.d(
                TAG,
                "network cache filePath " + CacheDirUtils.getCacheDir(RuntimeInfo.getAppContext())
            )
            val file = File(
                CacheDirUtils.getCacheDir(RuntimeInfo.getAppContext()).toString(),
                "network"
            )
            // The disk cache lives in a "network" folder under the app cache directory and is
            // capped at 10 * 1024 * 1024 = 10,485,760 bytes.
            val cache = Cache(file, 10L * 1024 * 1024)
            builder.cache(cache)
            // As a network interceptor, CacheInterceptor sees only responses that really come over
            // the network, whereas OfflineCacheInterceptor, as an application interceptor, wraps
            // the whole call including cache lookups.
            builder.addNetworkInterceptor(CacheInterceptor(httpService.cacheMaxAge))
            builder.addInterceptor(OfflineCacheInterceptor(httpService.cacheMaxAge))
        }

        if (httpService.useLog) {
            // 日志拦截器
            val interceptor = HttpLoggingInterceptor(HttpLogger)
            // BASIC logs only the request and response lines, not headers or bodies, and each line
            // goes through HttpLogger to KLog.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            builder.addInterceptor(interceptor)
        }

        okHttpClient = builder.build()
    }

    /**
     * The specific logic of HTTP Logger
     *
     */
    object HttpLogger : HttpLoggingInterceptor.Logger {
        /**
         * Every OkHttp log line goes to KLog under the "HttpLog" tag with a leading space.
         */
        override fun log(message: String) {
            KLog.d("HttpLog", " $message")
        }

    }

    /**
     * Synchronous execution (Thread issue should be considered by the developer)
     *
     * @param request The request to be performed
     * @return IResponse Response, or null if an interceptor stopped the request or it failed
     */
    fun <T> execute(request: HttpRequest<T>): IResponse<T>? {
        if (applyRequestInterceptors(request)) {
            request.call = buildCall(request)
            // Any exception, including timeouts and I/O errors, is logged and swallowed, so the
            // caller gets null both for a failed call and for one stopped by a request
            // interceptor.
            try {
                val call: Call? = request.call
                val response: Response? = call?.execute()
                return parseResponse(request, response)
            } catch (e: Exception) {
                KLog.e(TAG, "execute onResponse()->  :HTTP ERROR  ", e)
            }
        }
        return null
    }

    /**
     * Asynchronous execution
     *
     * @param callback Triggered after the Multithreaded request is complete
     */
    fun <T> enqueue(requestImpl: HttpRequest<T>, callback: ICallback<T>) {

        // A rejection is reported at once on the caller's thread, while the outcome of the network
        // call arrives later on OkHttp's dispatcher threads through RequestCallback.
        if (!applyRequestInterceptors(requestImpl)) {
            callback.onFailure(
                requestImpl,
                Exception("requestInterceptors make this request stop ")
            )
            return
        }
        requestImpl.call = buildCall(requestImpl)
        requestImpl.call?.enqueue(RequestCallback<T>(requestImpl, callback))
    }

    // ===========================================================

    /**
     * Converts the OkHttp response into an HttpResponse and runs the response interceptors
     *
     * @param response Response
     * @return HttpResponse<T> Http
     */
    private fun <T> parseResponse(
        request: HttpRequest<T>,
        response: Response?
    ): HttpResponse<T> {
        // With a null response only requestType is set, yet the response interceptors still run
        // with this almost empty object.
        val httpResponse = HttpResponse<T>(request.requestType)
        response?.let {
            httpResponse.setCode(it.code())
            httpResponse.setMessage(it.message())
            httpResponse.setRequest(request)
            // string() reads the whole body into memory and closes it, so the body can be consumed
            // only once, here.
            httpResponse.setBody(it.body()?.string())
            if (it.headers() != null && it.headers().toMultimap() != null) {
                for ((key, value) in it.headers().toMultimap()) {
                    // Only the first value of each header name is kept; two Set-Cookie headers,
                    // for example, leave just the first one in headers.
                    httpResponse.headers.put(key, value[0])
                }
            }
        }
        interceptResponse(request, httpResponse, null)
        return httpResponse
    }

    /**
     * Requests to apply the interception
     *
     */
    private fun <T> applyRequestInterceptors(request: HttpRequest<T>): Boolean {
        // Interceptors run in list order and the first one returning false stops the rest; started
        // and startTime are set only when all of them pass.
        httpService.requestInterceptors.forEach {
            if (!it.intercept(request)) {
                return false
            }
        }
        request.started = true
        // interceptResponse subtracts from this value: a request started at 1000 ms and answered
        // at 1250 ms is reported with 250 ms.
        request.startTime = System.currentTimeMillis()
        Log.i(TAG, "Request = " + request + " ");
        return true
    }

    /**
     * Response interception
     *
     */
    private fun <T> interceptResponse(
        request: HttpRequest<T>,
        response: HttpResponse<*>?,
        e: IOException?
    ) {
        for (interceptor in httpService.responseInterceptors) {
            // e is null on the response path, and the response is null on the failure path from
            // RequestCallback.onFailure.
            interceptor.intercept(request, response, System.currentTimeMillis() - request.startTime, e)
        }
    }

    /**
     * Constructing the Request
     *
     *
     */
    private fun <T> buildCall(request: HttpRequest<T>): Call {
        val client = okHttpClient
        //Construct the OkHttp Request
        val builder = Request.Builder().url(request.url)
        val headerBuilders: MutableList<Request.Builder> = ArrayList()
        //Add Headers to Request
        request.headers?.let {
            for ((key, value) in it) {
                val headerBuilder: Request.Builder? = builder.addHeader(key, value)
                if (headerBuilder != null) {
                    headerBuilders.add(headerBuilder)
                }
            }
        }
        // OkHttp's method() rejects a null body for methods such as POST and a non-null body for
        // GET, so what buildBody returns must fit request.method.
        builder.method(request.method, buildBody(request))
        return client.newCall(builder.build())
    }

    private fun <T> buildBody(request: HttpRequest<T>): RequestBody? {
        var body: RequestBody? = null
        // Multipart parts take precedence over params, and params over body; when parts and params
        // are both present, the params become extra form-data parts instead of a separate form
        // body.
        if (request.multipartBodies != null) {
            body = buildMultipartBody(request)
        } else if (request.params != null) {  // 表单
            body = buildFormBody(request)
        } else if (request.body != null) {
            body = buildRequestBody(request)
        }
        val progressListener = request.progressListener
        if (progressListener != null && body != null) {
            // The wrap happens after the body kind is chosen, so progress is reported for any of
            // the three; with no body the listener is ignored.
            body = ProgressRequestBody(body, progressListener)
        }
        return body
    }

    /**
     * Construct a form body from the request params
     *
     * @return RequestBody
     */
    private fun <T> buildFormBody(request: HttpRequest<T>): RequestBody {
        val requestBodyBuilder = FormBody.Builder()
        request.params?.let {
            it.forEach { k,v->
               requestBodyBuilder.add(k, v)
            }
        }
        return requestBodyBuilder.build()
    }

    private fun <T> buildMultipartBody(request: HttpRequest<T>): RequestBody {
        val multipartBuilder = MultipartBody.Builder()
        // An unparseable content type makes MediaType.parse return null, and the builder then
        // keeps its default multipart/mixed type.
        val mediaType = MediaType.parse(request.getContentType())
        if (mediaType != null) {
            multipartBuilder.setType(mediaType)
        }
        request.multipartBodies?.let {
            for (multipartBody: IMultipartBody in it) {
                multipartBuilder.addFormDataPart(
                    multipartBody.name,
                    multipartBody.fileName,
                    RequestBody.create(MediaType.parse(multipartBody.mimeType), multipartBody.file))
            }
        }
        request.params?.let {
            for ((key, value) in it) {
                multipartBuilder.addFormDataPart(key, value)
            }
        }
        return multipartBuilder.build()
    }

    /**
     * These defaults are used only when the request carries no Content-Type header.
     */
    private val TEXT_TYPE: MediaType? = MediaType.parse("text/plain; charset=utf-8")
    private val BINARY_TYPE: MediaType? = MediaType.parse("application/octet-stream")
    private val JSON_TYPE: MediaType? = MediaType.parse("application/json; charset=utf-8")

    private fun buildRequestBody(request: HttpRequest<*>): RequestBody {
        val body = request.body
        // An explicit Content-Type header overrides each default media type below.
        val contentType: String? = request.getHeader("Content-Type")
        val mediaType: MediaType? = if (contentType != null) {
            MediaType.parse(contentType)
        } else {
            null
        }
        return if (body is String) {
            // A String is sniffed: "{\"a\":1}" parses as a JSONObject and goes out as JSON, while
            // "hello" fails both parsers and goes out as plain text.
            if (isJson(body)) {
                RequestBody.create(if (mediaType != null) mediaType else JSON_TYPE, body.toString())
            } else {
                RequestBody.create(if (mediaType != null) mediaType else TEXT_TYPE, body)
            }
        } else if (body is ByteString) {
            RequestBody.create(if (mediaType != null) mediaType else BINARY_TYPE, body)
        } else if (body is File) {
            RequestBody.create(if (mediaType != null) mediaType else BINARY_TYPE, body)
        } else if (body is ByteArray) {
            RequestBody.create(if (mediaType != null) mediaType else BINARY_TYPE, body)
        } else if (body is JSONObject || body is JSONArray) {
            RequestBody.create(if (mediaType != null) mediaType else JSON_TYPE, body.toString())
        } else if (body is RequestBody) {
            body
        } else {
            // Any other object is sent as its toString(), with a null media type when no
            // Content-Type header was given.
            RequestBody.create(mediaType, body.toString())
        }
    }

    /**
     * Text counts as JSON if it parses as an object or an array; the array parse is tried only
     * after the object parse throws.
     */
    private fun isJson(text: String): Boolean {
        try {
            JSONObject(text)
        } catch (e: Exception) {
            try {
                JSONArray(text)
            } catch (e1: Exception) {
                return false
            }
        }
        return true
    }





    /**
     * Callback that delivers the result of an asynchronous request
     */
    class RequestCallback<T>(private val requestImpl: HttpRequest<T>, private val callback: ICallback<T>) : Callback {
        /**
         * Runs on an OkHttp thread; transport failures reach the response interceptors with a null
         * response before the caller's callback is told.
         */
        override fun onFailure(call: Call?, e: IOException?) {
            Log.w(TAG, "onFailure =  $requestImpl Error  = ${e?.message}")
            interceptResponse<T>(requestImpl, null, e)
            callback.onFailure(requestImpl, e)
        }

        override fun onResponse(call: Call?, response: Response?) {
            val httpResponse: HttpResponse<T> = parseResponse(requestImpl, response)
            Log.i(TAG, "onResponse = $httpResponse")
            // The elvis applies before the range check, so a missing code counts as 0 and fails; a
            // 404 becomes a failure carrying "HTTP ERROR CODE 404", although its body was already
            // read and shown to the response interceptors.
            if (httpResponse.code?:0 in 200..299) {
                callback.onResponse(httpResponse)
            } else {
                callback.onFailure(requestImpl, java.lang.Exception("HTTP ERROR CODE ${httpResponse.code}"))
            }

        }
    }





}

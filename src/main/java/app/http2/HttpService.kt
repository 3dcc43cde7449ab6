/*
 * Holds the HTTP configuration and the interceptor and adapter lists that HttpManager reads, and
 * turns annotated service interfaces into working objects through Java dynamic proxies.
 * ConfigBuilder changes the settings, and apply hands the service to HttpManager.configure, which
 * builds the OkHttp client from the values present at that moment. Timeout, cache, DNS, retry and
 * logging changes made later therefore take effect only after another apply, while the interceptor
 * lists are read per request and take effect at once. Each proxied method call is parsed from its
 * annotations and arguments into a request, then handed to the first adapter factory that accepts
 * the method's return type.
 */
package app.http2

import android.util.Log
import app.http2.parser.RequestParser
import app.support.util.ClazzTypeUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.TimeUnit
import tv.athena.core.axis.AxisLifecycle
import tv.athena.http.CoroutineCallAdapterFactory
import tv.athena.http.api.IDns
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IRequestInterceptor
import tv.athena.http.api.IResponseInterceptor
import tv.athena.http.api.RequestAdapter
import tv.athena.http.report.MetricsRespInterceptor

class HttpService : IHttpService, AxisLifecycle {

    /**
     * Request adapter factories
     */
    val requestAdapterFactories: MutableList<RequestAdapter.Factory> = Collections.synchronizedList(mutableListOf())

    /**
     * Request interceptor
     */
    val requestInterceptors: MutableList<IRequestInterceptor> = Collections.synchronizedList(mutableListOf())

    /**
     * Response interceptor
     */
    val responseInterceptors: MutableList<IResponseInterceptor> = Collections.synchronizedList(mutableListOf())


    /**
     * Base URL mappings
     */
    var baseUrlMapping: MutableMap<String, String>? = null

    /**
     * Whether to automatically convert HTTP to HTTPS
     */
    var convertToHttps = false

    /**
     * Whether to output the log
     */
    var useLog = false

    /**
     * Enable response caching
     */
    var useCache = false

    /**
     * Number of retries
     */
    var retryCount = 0

    /**
     * When set, HttpManager adds a DnsInterceptor for it; when null, none is added.
     */
    var dns: IDns? = null

    /**
     * Held in seconds, unlike the two millisecond timeouts below.
     */
    var connectTimeout = 10L // s

    /**
     * Held in milliseconds: 10 * 1000 = 10,000 ms, the same ten seconds as the connect default.
     */
    var readTimeout = 10L * 1000

    var writeTimeout = 10L * 1000

    /**
     * Passed unchanged to both cache interceptors and used only when useCache is true.
     */
    var cacheMaxAge = 0L


    /**
     * These two factories sit at the front of the list, so a factory added later through
     * addRequestAdapterFactory is consulted only for return types both of them decline.
     */
    init {
        requestAdapterFactories.add(HttpRequestAdapterFactory())
        requestAdapterFactories.add(CoroutineCallAdapterFactory.create())
    }


    @Suppress("UNCHECKED_CAST")
    override fun <T> buildRequest(resultType: Class<T>): IRequest<T> {
        // A request made here skips the annotation parsing and adapter lookup that create
        // performs.
        val request: HttpRequest<T> = HttpRequest<T>()
        request.resultType = resultType
        return request
    }

    override fun config(): IHttpService.IHttpConfig {
        return ConfigBuilder(this)
    }


    override fun <T : Any?> create(service: Class<T>): T {
        ClazzTypeUtils.validateService(service)
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>?>(service),
            object : InvocationHandler {
                override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
                    // Methods declared by Any, such as toString, hashCode and equals, are invoked
                    // on the handler object itself rather than parsed as HTTP calls.
                    return if (method.declaringClass == Any::class.java) {
                        method.invoke(this, *(args ?: arrayOf()))
                    } else invokeMethod(method, args)
                }
            }) as T
    }

    private fun invokeMethod(method: Method, args: Array<Any?>?): Any? {
        val currentTime = System.currentTimeMillis()
        val methodAnnotations = method.annotations
        val parameterAnnotationsArray = method.parameterAnnotations
        val methodParameterTypes = method.genericParameterTypes
        val builder = RequestBuilder2<Any>()
        // All method annotations are parsed before any parameter, into the same builder, and the
        // current baseUrlMapping and convertToHttps are read on every call.
        for (annotation in methodAnnotations) {
            RequestParser.parseAnnotation(builder, annotation, baseUrlMapping, convertToHttps)
        }
        for (i in parameterAnnotationsArray.indices) {
            // A method without parameters gets null args, so no parameter is parsed; otherwise
            // each argument is paired with its annotations and generic type by index.
            if (args != null) {
                RequestParser.parseParameter(builder, parameterAnnotationsArray[i], methodParameterTypes[i], args[i])
            }
        }
        val callReturnType = method.genericReturnType
        val request = builder.build()
        // The result type is derived from the method's generic return type, not from the
        // arguments.
        val responseType = ClazzTypeUtils.getCallResponseType(callReturnType)
        request.resultType = responseType
        // Logs how long the parsing took, in milliseconds, before the adapter runs.
        Log.d("HttpService", "cost = " + (System.currentTimeMillis() - currentTime) + " ")
        return findRequestAdapter<Any?, Any?>(callReturnType, methodAnnotations).adapt(request)

    }

    private fun <R, T> findRequestAdapter(type: Type, annotations: Array<Annotation>): RequestAdapter<R, T> {
        return findRequestAdapter(null, type, annotations)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R, T> findRequestAdapter(skipPast: RequestAdapter.Factory?, type: Type,
                                          annotations: Array<Annotation>): RequestAdapter<R, T> {

        // indexOf returns -1 when skipPast is null or absent, so the search starts at 0; with
        // skipPast at index 1 it starts at 2.
        var start = requestAdapterFactories.indexOf(skipPast) + 1

        var count = requestAdapterFactories.size

        for (i in start until count) {
            val adapter: RequestAdapter<R, T>? = requestAdapterFactories.get(i).get(type, annotations as Array<java.lang.annotation.Annotation>, this) as RequestAdapter<R, T>?
            if (adapter != null) {
                return adapter
            }
        }
        // Reached when every remaining factory returned null for this return type, so the proxied
        // call throws.
        throw IllegalArgumentException("Could not find request adapter ")
    }


    override fun init() {
    }

    override fun unInit() {
    }

    class ConfigBuilder(var httpService: HttpService) : IHttpService.IHttpConfig {
        override fun useCache(useCache: Boolean): ConfigBuilder {
            httpService.useCache = useCache
            return this
        }

        override fun setCacheMaxAge(maxAge: Long): ConfigBuilder {
            httpService.cacheMaxAge = maxAge
            return this
        }

        /**
         * A value of zero or less means HttpManager adds no RetryInterceptor.
         */
        override fun setCurrentRetryCount(currentCount: Int): ConfigBuilder {
            httpService.retryCount = currentCount
            return this
        }

        override fun apply(): IHttpService {
            // Builds a fresh OkHttp client from the current settings; it can be called again after
            // further changes.
            HttpManager.configure(httpService)
            return httpService
        }

        override fun setConnectTimeout(timeout: Long, timeUnit: TimeUnit): IHttpService.IHttpConfig {
            // The value is converted to seconds, the unit HttpManager reads it in.
            httpService.connectTimeout = timeUnit.toSeconds(timeout)
            return this
        }

        override fun addRequestAdapterFactory(requestAdapterFactory: RequestAdapter.Factory): ConfigBuilder {

            httpService.requestAdapterFactories.add(requestAdapterFactory)
            return this
        }

        override fun addRequestInterceptor(vararg requestInterceptor: IRequestInterceptor): ConfigBuilder {
            // New interceptors are appended in argument order, so they run after earlier ones, and
            // a false from an earlier one keeps them from running.
            httpService.requestInterceptors.addAll(requestInterceptor)
            return this
        }


        override fun addResponseInterceptor(vararg interceptor: IResponseInterceptor): ConfigBuilder {
            httpService.responseInterceptors.addAll(interceptor)
            return this
        }

        override fun convertToHttps(convertToHttps: Boolean): ConfigBuilder {
            httpService.convertToHttps = convertToHttps
            return this
        }

        override fun dns(dns: IDns): ConfigBuilder {
            httpService.dns = dns
            return this
        }

        override fun putBaseUrlMapping(key: String, url: String): ConfigBuilder {
            // The map is created on first use; LinkedHashMap keeps insertion order, and a repeated
            // key replaces its URL.
            if (httpService.baseUrlMapping == null) {
                httpService.baseUrlMapping = Collections.synchronizedMap(LinkedHashMap<String, String >())
            }
            httpService.baseUrlMapping?.put(key, url)
            return this
        }

        override fun useLog(useLog: Boolean): ConfigBuilder {
            httpService.useLog = useLog
            return this
        }

        override fun readTimeout(timeout: Long, timeUnit: TimeUnit): ConfigBuilder {
            // Stored in milliseconds, so 5 seconds becomes 5000.
            httpService.readTimeout = timeUnit.toMillis(timeout)
            return this
        }

        override fun writeTimeout(timeout: Long, timeUnit: TimeUnit): ConfigBuilder {
            httpService.writeTimeout = timeUnit.toMillis(timeout)
            return this
        }

        override fun reportMatrixReturnCode(appId: Int): ConfigBuilder {
            // Each call adds another MetricsRespInterceptor, so calling it twice runs two of them
            // on every response.
            httpService.responseInterceptors.add(MetricsRespInterceptor(appId))
            return this
        }

    }

}

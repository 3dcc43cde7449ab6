package app.core.net

import app.cache.fetch.CacheProvider
import app.cache.fetch.CacheSource
import app.support.util.CacheDirUtils
import app.user.UserHelper
import c.k.b.util.TestAddressConfig
import com.ai.nuwa.common.net.ProtocolType
import com.google.gson.Gson
import com.yy.mobile.http.OkhttpClientMgr
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import reactive.call.ApiCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tv.athena.util.RuntimeInfo
import java.io.File

/**
 * The one Retrofit factory of the app's own API (materials, user, pay, music, TTS), and the cache
 * store that the repositories hand to CacheFetcher.
 *
 * The API host is one setting: the system property [HOST_PROPERTY] (e.g. "http://localhost:8080").
 * Unset, the test/production switch of the settings screen (TestAddressConfig) picks [TEST_HOST]
 * or [PRODUCT_HOST]. Paths of the API start with "/", so only scheme, host and port count.
 */
object ServiceFactory {
    const val HOST_PROPERTY = "nuwa.api.host"
    const val PRODUCT_HOST = "http://app.example"
    const val TEST_HOST = "http://app-test.example"

    private val gson = Gson()

    /** The API client of OkhttpClientMgr (so the app's OkHttp event monitors see its calls). */
    private val client: OkHttpClient by lazy {
        OkhttpClientMgr.getIns().getOkHttpClient(4).newBuilder().addInterceptor(UserHeaderInterceptor).build()
    }

    @JvmStatic
    fun apiHost(): String {
        val host = System.getProperty(HOST_PROPERTY)
        if (!host.isNullOrEmpty()) return host
        return if (TestAddressConfig.isTestAddress()) TEST_HOST else PRODUCT_HOST
    }

    /**
     * ApiCall / PagedApiCall and rx Observable return types; bodies are JSON (Gson).
     */
    @JvmStatic
    fun retrofit(type: ProtocolType): Retrofit {
        require(type == ProtocolType.JSON) { "protocol $type is not served" }
        return Retrofit.Builder()
            .baseUrl(apiHost())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()
    }

    /**
     * Values kept as JSON files, one per key, in the app's cache folder ("api").
     */
    @JvmStatic
    fun cacheProvider(type: ProtocolType): CacheProvider {
        require(type == ProtocolType.JSON) { "protocol $type is not served" }
        return JsonCacheProvider
    }

    private object JsonCacheProvider : CacheProvider() {
        override fun <T> create(clz: Class<T>, key: String, cacheValidTime: Int): CacheSource<T> {
            return object : CacheSource<T>(key, cacheValidTime) {
                private val file: File
                    get() = File(File(CacheDirUtils.getCacheDir(RuntimeInfo.getAppContext()), "api"), "$key.json")

                /** Null when nothing was stored under the key. */
                override fun load(): T? {
                    val f = file
                    return if (f.isFile) gson.fromJson(f.readText(), clz) else null
                }

                override fun store(data: T) {
                    val f = file
                    f.parentFile?.mkdirs()
                    val tmp = File(f.path + ".tmp")
                    tmp.writeText(gson.toJson(data))
                    tmp.renameTo(f)
                }
            }
        }
    }

    /**
     * The logged-in user's dw-uid / dw-token headers on requests to the API host, unless the call
     * sets them itself.
     */
    private object UserHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val uid = UserHelper.uid
            if (uid <= 0 || request.header("dw-uid") != null || request.url().host() != HttpUrl.get(apiHost()).host()) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder()
                .header("dw-uid", uid.toString())
                .header("dw-token", UserHelper.otp)
                .build())
        }
    }
}

/*
 * Fetches an OSS upload token for a requested number of files. LoginUtils.isLogin() picks the
 * logged-in endpoint, which takes uid and web token, or the anonymous one. Retrofit consults
 * converter factories in the order they are added, so the metrics and empty-body converters get a
 * chance before Gson. Each branch passes the HttpResult to a mapper that returns the token only
 * when code is 0, data is present and the file-object count matches. Otherwise the mapper throws
 * UploadException, which RxJava delivers as onError.
 */
package app.upload

import app.http.EmptyBodyConverterFactory
import app.http.EnvHostService
import app.http.MetricsRetrofitConverter
import app.http.interceptor.HttpInterceptor
import app.login.LoginUtils
import com.bi.basesdk.http.HttpResult
import com.bi.basesdk.oss.OssTokenBean
import com.bi.basesdk.oss.UploadException
import com.bi.basesdk.oss.VideoUploadApi
import com.yy.mobile.http.OkhttpClientMgr
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class UploadTokenService : EnvHostService<VideoUploadApi>(false) {

    fun getUploadToken(fileCount: Int):
            Observable<OssTokenBean> {
        // Login state is read once, when the Observable is built, not when it is subscribed.
        return if (LoginUtils.isLogin()) {
            api.getUploadTokenBean(
                    LoginUtils.getUid(),
                    LoginUtils.getWebToken(),
                    fileCount
            ).map(TokenMapper(fileCount))
        } else {
            api.getUploadTokenAnonymity(fileCount).map(AnonymousTokenMapper(fileCount))
        }
    }

    override fun getApiClass(): Class<VideoUploadApi> {
        return VideoUploadApi::class.java
    }

    /**
     * newBuilder copies the shared client's configuration, so adding HttpInterceptor leaves the
     * shared client unchanged.
     */
    override fun initRetrofit(url: String) {
        val client = OkhttpClientMgr.getIns().getOkHttpClient(4).newBuilder()
                .addInterceptor(HttpInterceptor())
                .build()
        api = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(MetricsRetrofitConverter)
                .addConverterFactory(EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(getApiClass())
    }

    class TokenMapper(private val fileCount: Int) :
            Function<HttpResult<OssTokenBean>, OssTokenBean> {
        override fun apply(httpResult: HttpResult<OssTokenBean>): OssTokenBean {
            // Example: fileCount 3 with code 0 but two fileObjs fails the size check and throws,
            // with a message ending in size:2.
            if (httpResult.code == 0 && httpResult.data != null
                    && httpResult.data.fileObjs.size == fileCount) {
                return httpResult.data
            } else {
                // The ?. chain lets the message be built when data is null, giving size:null.
                throw UploadException(-300,
                        message = "error code:" + httpResult.code + " msg:" + httpResult.message
                                + " size:" + httpResult.data?.fileObjs?.size)
            }
        }
    }

    /**
     * Applies the same checks as TokenMapper. Only the message prefix differs, marking failures
     * from the anonymous endpoint.
     */
    class AnonymousTokenMapper(private val fileCount: Int) : Function<HttpResult<OssTokenBean>, OssTokenBean> {
        override fun apply(httpResult: HttpResult<OssTokenBean>): OssTokenBean {
            if (httpResult.code == 0 && httpResult.data != null && httpResult.data.fileObjs.size == fileCount) {
                return httpResult.data
            } else {
                throw UploadException(
                    -300,
                    message = "anonymity error code:" + httpResult.code + " " +
                            "msg:" + httpResult.message + " size:" + httpResult.data?.fileObjs?.size
                )
            }
        }
    }
}

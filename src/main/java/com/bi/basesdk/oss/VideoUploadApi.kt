/*
 * Retrofit declaration of the endpoints that issue upload credentials. Each call returns an RxJava
 * Observable of HttpResult, and count is passed as a query parameter.
 */
package com.bi.basesdk.oss

import com.bi.basesdk.http.HttpResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoUploadApi {

    /**
     * Signed variant, which sends both uid and sign.
     */
    @GET("biugo-video/upload/oss/sts")
    fun getUploadTokenBean(@Query("uid") uid: Long, @Query("sign") sign: String, @Query("count") count: Int): Observable<HttpResult<OssTokenBean>>

    /**
     * Needs no uid or sign, only count.
     */
    @GET("biugo-video/upload/oss/stsForAnonymity")
    fun getUploadTokenAnonymity(@Query("count") count: Int): Observable<HttpResult<OssTokenBean>>

    /**
     * Sends every file name in the single fileNames query string and yields GcsTokenBean instead
     * of OssTokenBean.
     */
    @GET("biugo-video/upload/google/access")
    fun getGoogleCloudToken(@Query("sign") sign: String, @Query("count") count: Int, @Query("fileNames") fileNames: String): Observable<HttpResult<GcsTokenBean>>
}

/*
 * Retrofit interface with one GET call that sends type and dataInfo as query parameters and emits
 * the parsed Response.
 */
package com.bi.basesdk.upload

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoUploadApi {
    @GET("biugo-video/upload/oss/uploadAttachment")
    fun uploadAttachment(
            @Query("type") type: Int,
            @Query("dataInfo") dataInfo: String
    ): Observable<Response>
}

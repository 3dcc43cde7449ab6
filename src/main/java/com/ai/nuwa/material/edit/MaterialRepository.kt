/*
 * Wraps a lazily built Retrofit client for the material backend and exposes functions that forward
 * to it, each returning an RxJava Observable. Read calls pass their ids straight through. The
 * three report calls first stamp the current Unix time in seconds and an MD5 sign built from a
 * route-specific string, then hand both to MaterialService. Apart from the lazy service the object
 * keeps no state of its own, so the calls need no fixed order.
 */
package com.ai.nuwa.material.edit

import app.cache.fetch.CacheFetcher
import app.core.net.ServiceFactory
import base.common.crypto.util.MD5
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.common.net.ProtocolType
import com.ai.nuwa.material.edit.bean.GetFontByNameResult
import com.ai.nuwa.material.edit.bean.GetMaterialPriceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object MaterialRepository : CacheFetcher() {
    
    /**
     * 通过素材bi_id获取素材信息
     * [app_on_line_server_path]/index.php?r=nw/GetMaterialConf&bi_id=[biId]
     *
     * @param biId    素材id
     */
    fun getMaterialById(biId: String): Observable<RestResponse<List<MaterialItem>>> {
        // The bi_id is sent unchanged as a query parameter, with no timestamp or sign.
        return getMaterialService().getMaterialById(biId)
    }
    
    /**
     * 通过字体名称获取字体信息
     * [app_on_line_server_path]/index.php?r=nw/getFontByName&font_names=FontName
     *
     * @param fontNames    字体名称
     */
   @JvmStatic
    fun getFontByNames(fontNames: String):Observable<RestResponse<List<GetFontByNameResult>>>{
        return getMaterialService().getFontByNamesList(fontNames)
    }
    
    /**
     * 为您推荐
     * [app_on_line_server_path]/index.php?r=nw/recommendMaterial&bi_id=[biId]
     */
    fun getRecommendedMaterialList(
        biId: String?
    ): Observable<RestResponse<List<MaterialItem>>> {
        // A null biId is accepted, and Retrofit leaves a null @Query value out of the URL rather
        // than sending an empty bi_id.
        return getMaterialService().getRecommendedMaterialList(biId)
    }
    
    /**
     * 制作素材日志上报接口
     * [app_on_line_server_path]/index.php?r=index/logMakeMaterial&bi_id=[biId]&timestamp=[currentTime]&sign=[sign]&is_success=[statusCode]
     */
    fun reportMakeMaterialLog(
        biId: String,
        isSuccess: Int
    ): Observable<RestResponse<Void>> {
        // Gives whole seconds, because integer division truncates: 1234567 ms becomes "1234". It
        // is taken when this function runs, not when the returned Observable is subscribed.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // The hashed text is the route, call_from:adr and the concatenation of biId and timestamp.
        // For example, biId "7" with timestamp "1000" gives
        // route:index/logMakeMaterial&call_from:adr&content:71000, and only its MD5 is sent.
        // Spaces are stripped before hashing, so a biId containing spaces is hashed without them,
        // while the raw biId is still sent.
        val sign = (biId + timestamp).let { "route:index/logMakeMaterial&call_from:adr&content:$it" }
            .let { it.replace(" ", "") }
            .let { MD5.md5(it) }
        return getMaterialService().reportMakeMaterialLog(biId, timestamp, sign, isSuccess)
    }
    
    /**
     * 获取素材价格信息接口
     * [app_on_line_server_path]/index.php?r=nw/getPriceToast&bi_id=[biId]
     */
    fun getMaterialPayInfo(biId: String): Observable<GetMaterialPriceInfo> {
        return getMaterialService().getMaterialPayInfoByBiId(biId)
    }
    
    /**
     * 素材源文件下载信息上报
     * [app_on_line_server_path]/index.php?r=index/sourceDownload&bi_id=[biId]&timestamp=[currentTime]&sign=[sign]&duration=[downloadTime]&url=[sourceVideoUrl]&type=[sourceVideoType]
     */
    fun reportSourceDownload(
        biId: String,
        type: Int,
        duration: Int,
        url: String?
    ): Observable<RestResponse<Void>> {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Here the content also appends duration as decimal text, and call_from is empty. For
        // example, biId "7", timestamp "1000" and duration 25 hash
        // route:index/sourceDownload&call_from:&content:7100025. Neither url nor type is part of
        // the sign.
        val sign = (biId + timestamp + duration).let { "route:index/sourceDownload&call_from:&content:$it" }
            .replace(" ", "")
            .let { MD5.md5(it) }
        
        return getMaterialService().reportSourceDownload(biId, timestamp, sign, duration,
            try {
                // A null url becomes an empty string. Any other url is percent-encoded as UTF-8
                // before Retrofit receives it, and if encoding fails an empty url is sent instead.
                URLEncoder.encode(url ?: "", "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }, type)
    }
    
    /**
     * 素材制作相关耗时上报
     * [app_on_line_server_path]/index.php?r=index/materialMakeDetail&bi_id=[biId]&timestamp=[currentTime]&sign=[sign]&duration=[makeTime]&type=[type]
     */
    fun reportMaterialMakeDetail(
        biId: String,
        duration: Int,
        type: Int
    ): Observable<RestResponse<Void>> {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Signed the same way as reportSourceDownload but with the materialMakeDetail route, so
        // type is again left out of the sign.
        val sign = (biId + timestamp + duration).let { "route:index/materialMakeDetail&call_from:&content:$it" }
            .replace(" ", "").let { MD5.md5(it) }
        return getMaterialService().reportMaterialMakeDetail(biId, timestamp, sign, duration, type)
    }
    
    
    /**
     * Built on the first getMaterialService call from the Retrofit instance ServiceFactory returns
     * for ProtocolType.JSON. Kotlin's default lazy is synchronized, so concurrent first calls
     * still create only one service proxy.
     */
    private val materialServiceLazy: Lazy<MaterialService> = lazy {
        ServiceFactory.retrofit(ProtocolType.JSON).create(MaterialService::class.java)
    }
    
    fun getMaterialService(): MaterialService = materialServiceLazy.value
    
    interface MaterialService {
        
        @GET("/index.php?r=nw/GetMaterialConf")
        fun getMaterialById(@Query("bi_id") biId: String?): Observable<RestResponse<List<MaterialItem>>>
        
        @GET("/index.php?r=nw/getFontByName")
        fun getFontByNamesList(@Query("font_names") fontNames: String?): Observable<RestResponse<List<GetFontByNameResult>>>
        @GET("/index.php?r=nw/recommendMaterial")
        fun getRecommendedMaterialList(@Query("bi_id") biId: String?): Observable<RestResponse<List<MaterialItem>>>
        
        @GET("/index.php?r=index/logMakeMaterial")
        fun reportMakeMaterialLog(
            @Query("bi_id") biId: String?,
            @Query("timestamp") timestamp: String?,
            @Query("sign") sign: String?,
            @Query("is_success") statusCode: Int
        ): Observable<RestResponse<Void>>
        
        @GET("/index.php?r=index/ReportShareMaterial")
        fun reportShareMaterialLog(
            @Query("bi_id") biId: String?,
            @Query("timestamp") timestamp: String?,
            @Query("sign") sign: String?,
            @Query("channel") channel: String?
        ): Observable<RestResponse<Void>>
        
        @GET("/index.php?r=index/sourceDownload")
        fun reportSourceDownload(
            @Query("bi_id") biId: String?,
            @Query("timestamp") timestamp: String?,
            @Query("sign") sign: String?,
            @Query("duration") downloadTime: Int,
            @Query("url") sourceVideoUrl: String?,
            @Query("type") sourceVideoType: Int
        ): Observable<RestResponse<Void>>
        
        @GET("/index.php?r=index/materialMakeDetail")
        fun reportMaterialMakeDetail(
            @Query("bi_id") biId: String?,
            @Query("timestamp") timestamp: String?,
            @Query("sign") sign: String?,
            @Query("duration") makeTime: Int,
            @Query("type") type: Int
        ): Observable<RestResponse<Void>>
        
        /**
         * Unlike the other calls, this one is a POST that sends bi_id in the query string with no
         * body. Its result is the bare GetMaterialPriceInfo rather than a RestResponse wrapper.
         */
        @POST("/index.php?r=nw/getPriceToast")
        fun getMaterialPayInfoByBiId(@Query("bi_id") biId: String?): Observable<GetMaterialPriceInfo>
    }
}

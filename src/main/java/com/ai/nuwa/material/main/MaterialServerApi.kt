/*
 * Declares the Retrofit GET endpoints behind the material screens: paged material list, keyword
 * search, hot search words and combined banner/category data. Query parameters map straight to the
 * annotated method arguments. Each call returns an ApiCall or PagedApiCall wrapper instead of a
 * result.
 */
package com.ai.nuwa.material.main

import com.ai.nuwa.material.main.bean.GetBannerCateRsp
import com.ai.nuwa.material.main.bean.GetMaterialListRsp
import com.ai.nuwa.material.main.bean.GetSearchHotWordsRsp
import com.ai.nuwa.material.main.bean.SearchMaterialRsp

import reactive.call.ApiCall
import reactive.call.PagedApiCall

import retrofit2.http.GET
import retrofit2.http.Query

interface MaterialServerApi {

    /**
     * Paging uses page for the page index and num for the page size, and type and small_type
     * narrow the material list.
     */
    @GET("/index.php?r=nw/materialList")
    fun getMaterialList(
            @Query("page") page: Int,
            @Query("num") pageSize: Int,
            @Query("type") type: String,
            @Query("small_type") smallType: String
    ): PagedApiCall<GetMaterialListRsp>

    // 搜索
    @GET("/index.php?r=nw/searchMaterial")
    fun searchMaterial(
            @Query("keyword") keyword: String,
            @Query("page") page: Int,
            @Query("num") pageNum: Int
    ): ApiCall<SearchMaterialRsp>

    @GET("/index.php?r=nw/getSearchHotWords")
    fun getSearchHotWords(): PagedApiCall<GetSearchHotWordsRsp>

    @GET("/index.php?r=nw/getBannerCate")
    fun getBannerCate(): PagedApiCall<GetBannerCateRsp>

}

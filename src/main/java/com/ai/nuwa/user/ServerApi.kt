/*
 * Retrofit interface for the user screens, wrapping each endpoint in the ApiCall or PagedApiCall
 * types. Pay and material-record endpoints use index.php routes selected by the r query parameter,
 * while the user-info endpoints live under /wup/nv/userinfo. The get and set user-info calls pass
 * the caller's credentials as dw-uid and dw-token headers instead of query parameters.
 */
package com.ai.nuwa.user

import com.ai.nuwa.common.api.bean.BasicRestResponse
import com.ai.nuwa.user.bean.GetMemberGoodsRsp
import com.ai.nuwa.user.bean.GetUserMaterialRecordRsp
import com.ai.nuwa.user.bean.UserInfoRsp

import reactive.call.ApiCall
import reactive.call.PagedApiCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ServerApi {
    @GET("/index.php?r=pay/getMemberGoods")
    fun getMemberGoods(): ApiCall<GetMemberGoodsRsp>


    /**
     * The headers identify the caller, while the uid query picks whose profile is returned, so the
     * two ids can differ.
     */
    @GET("/wup/nv/userinfo/getuserinfo")
    fun getUserInfo(@Header("dw-uid") uid: Long,
                    @Header("dw-token") token: String,
                    @Query("uid") uidNeedShow: Long): ApiCall<UserInfoRsp>

    @FormUrlEncoded
    @POST("/wup/nv/userinfo/setuserinfo")
    fun setUserInfo(@Header("dw-uid") uid: Long,
                    @Header("dw-token") token: String,
                    @Field("type") type: Int,
                    @Field("nickname") nickname: String,
                    @Field("icon") icon: String): ApiCall<UserInfoRsp>

    @POST("/wup/nv/userinfo/logoff")
    fun destroyAccount(): ApiCall<BasicRestResponse>

    /**
     * The page and num queries pick which slice of bought-material records to return. PagedApiCall
     * is the result type for this and the make-record list below.
     */
    @GET("/index.php?r=pay/getUserBuyMaterial")
    fun getBuyMaterialList(
        @Query("page") page: Int, @Query("num") num: Int
    ): PagedApiCall<GetUserMaterialRecordRsp>

    @GET("/index.php?r=pay/getUserMakeMaterial")
    fun getMakeMaterialList(
        @Query("page") page: Int, @Query("num") num: Int
    ): PagedApiCall<GetUserMaterialRecordRsp>
}

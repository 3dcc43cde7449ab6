/*
 * Retrofit declarations of the two payment server calls; each posts the goods id as the goods_id
 * query parameter and returns an ApiCall instead of running the request.
 */
package com.ai.nuwa.pay

import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.pay.api.bean.GoodsPayStatus
import com.ai.nuwa.pay.bean.GetUnifiedOrderRsp

import reactive.call.ApiCall

import retrofit2.http.POST
import retrofit2.http.Query

interface ServerApi {

    /**
     * 获取微信支付的预付单
     *
     * @param goodsId 商品id
     */
    @POST("/index.php?r=pay/unifiedorder")
    fun getUnifiedOrder(
            @Query("goods_id") goodsId: String
    ): ApiCall<GetUnifiedOrderRsp>

    @POST("/index.php?r=pay/ckUserBuyInfo")
    fun getPayStateByGoodId(
            @Query("goods_id") goodsId: String?
    ): ApiCall<RestResponse<GoodsPayStatus>>
}

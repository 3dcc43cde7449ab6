/*
 * Payment entry point: init stores the app and config, getPayStatus queries the server, and pay
 * starts a payment without returning its outcome.
 */
package com.ai.nuwa.pay.api

import android.app.Application

import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.pay.api.bean.GoodsPayStatus

import reactive.call.ApiCall

interface PayService {

    /**
     * 初始化
     */
    fun init(context: Application, config: PayConfig)

    /**
     * 根据商品id获取支付状态
     */
    fun getPayStatus(goodsId: String): ApiCall<RestResponse<GoodsPayStatus>>

    /**
     * 调起支付
     * @param type 支付类型
     * @param goodsId 商品id
     */
    fun pay(type: PayType, goodsId: String)
}

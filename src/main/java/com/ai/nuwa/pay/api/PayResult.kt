/*
 * Outcome of one payment attempt, tagged with the channel whose code it carries.
 */
package com.ai.nuwa.pay.api

class PayResult(
        /** 商品id */
        val goodsId: String,
        /** 支付渠道 */
        val codeType: ResultCodeType,
        /** errorCode */
        val code: Int,
        /** 支付失败的原因 */
        val msg: String,
        /** 额外数据 */
        val extra: Any? = null
) {
    /** 是否成功 */
    fun isSuccess(): Boolean {
        // Only WeChat code 0 counts, so a GetOrder result with code 0 is still a failure.
        return codeType == ResultCodeType.WeChatPay && code == 0
    }

    /** 用户是否取消了支付 */
    fun isCancel(): Boolean {
        return codeType == ResultCodeType.WeChatPay && code == -2
    }
}

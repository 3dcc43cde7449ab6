package com.ai.nuwa.pay.api

/**
 * 支付结果的错误码, 要分开支付渠道
 */
enum class ResultCodeType {
    /** 获取预付单错误 */
    GetOrder,

    /** 微信支付 */
    WeChatPay
}

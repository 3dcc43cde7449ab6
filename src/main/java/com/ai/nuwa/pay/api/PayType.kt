package com.ai.nuwa.pay.api

/**
 * Only WeChat has a result path here; ResultCodeType has no Alipay entry.
 */
enum class PayType {
    /** 微信 */
    WeChat,
    /** 支付宝 */
    Alipay
}

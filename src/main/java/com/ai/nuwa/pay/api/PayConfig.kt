/*
 * Holds the settings PayService.init takes: only the WeChat app id.
 */
package com.ai.nuwa.pay.api

data class PayConfig(
        val wxAppId: String //微信AppId
)

/*
 * Starts WeChat payments and turns their outcomes into PayResultEvents posted on Sly. pay checks
 * the WeChat app, sends the request and stores it by prepay id. WXPayEntryActivity later passes
 * WeChat's response to handleResponse, which looks up that request to recover the goods id. init
 * must be called before pay or getAppId, since both read lateinit fields.
 */
package com.ai.nuwa.pay.wechat

import android.app.Application
import android.util.LruCache

import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayResultEvent
import com.ai.nuwa.pay.api.ResultCodeType
import com.ai.nuwa.pay.bean.UnifiedPayOrder
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import c.k.b.util.LogUtil

import app.pay.wechat.WeChatPayRequest
import app.pay.wechat.WeChatPayResult

import tv.athena.core.sly.Sly

object WeChatPay {

    /**
     * Keeps at most 10 requests awaiting a response; if an 11th is stored first, the oldest is
     * evicted and its response is reported with an empty goods id.
     */
    private val pendingRequests = LruCache<String, WeChatPayRequest>(10)

    private val wxApi: IWXAPI by lazy {
        // Built once on first use, so a later init with another appId does not change the app id
        // registered here.
        WXAPIFactory.createWXAPI(context, appId).apply { registerApp(appId) }
    }

    private lateinit var context: Application

    private lateinit var appId: String

    /**
     * 初始化
     * @param context 上下文
     */
    fun init(context: Application, appId: String) {
        this.context = context
        this.appId = appId
    }

    /**
     * 调起支付接口
     * @param goodsId 商品id
     * @param unifiedOrder 预付单
     */
    fun pay(
            goodsId: String,
            unifiedOrder: UnifiedPayOrder
    ) {
        val api = wxApi
        if (!api.isWXAppInstalled) {
            WeChatPayResult().also {
                // Local error codes: -3330 for a missing or too old WeChat, -3331 when sendReq
                // fails. All are reported as WeChatPay results, so isSuccess and isCancel are both
                // false.
                it.errCode = -3330
                it.errStr = "没有安装微信"
                notifyResult(goodsId, it, null)
            }
            return
        }
        // 微信版本过低，不支持支付
        if (api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            WeChatPayResult().also {
                it.errCode = -3330
                it.errStr = "微信版本不支持"
                notifyResult(goodsId, it, null)
            }
            return
        }
        val req = WeChatPayRequest(goodsId, unifiedOrder)
        if (!api.sendReq(req)) {
            WeChatPayResult().also {
                it.errCode = -3331
                it.errStr = "唤起微信失败"
                notifyResult(goodsId, it, null)
            }
        } else {
            // Stored only after a successful send, for handleResponse to match.
            pendingRequests.put(req.prepayId, req)
        }
    }

    /** 获取微信AppId */
    fun getAppId() = appId

    /**
     * 处理支付结果回调
     */
    internal fun handleResponse(resp: BaseResp) {
        if (resp !is PayResp) {
            LogUtil.log(TAG, "handleWxResp: error resp type, $resp")
            return
        }
        val result = WeChatPayResult().also {
            it.errCode = resp.errCode
            it.errStr = resp.errStr
            it.transaction = resp.transaction
            it.openId = resp.openId
            it.prepayId = resp.prepayId
            it.returnKey = resp.returnKey
            it.extData = resp.extData
        }
        val req = pendingRequests.remove(result.prepayId)
        // An evicted or unknown prepay id yields an empty goods id rather than dropping the
        // result.
        val goodsId = req?.goodsId ?: ""
        notifyResult(goodsId, result, req)
    }

    private fun notifyResult(
            goodsId: String,
            result: WeChatPayResult,
            request: WeChatPayRequest?
    ) {
        // A null errStr becomes an empty message, and the full WeChatPayResult goes in extra.
        PayResult(
                goodsId,
                ResultCodeType.WeChatPay,
                result.errCode,
                result.errStr ?: "",
                result
        ).let { Sly.postMessage(PayResultEvent(it)) }
    }
}
private const val TAG = "WeChatPay"

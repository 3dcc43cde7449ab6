/*
 * Builds a WeChat SDK PayReq from the server's unified order by copying each signing field in the
 * constructor. It also keeps goodsId so the request stays tied to the purchased item.
 */
package app.pay.wechat

import com.ai.nuwa.pay.bean.UnifiedPayOrder
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 微信支付请求对象。
 */
class WeChatPayRequest(val goodsId: String, unifiedOrder: UnifiedPayOrder) : PayReq() {
    init {
        this.appId = unifiedOrder.appId
        this.nonceStr = unifiedOrder.nonceStr
        this.partnerId = unifiedOrder.partnerId
        this.packageValue = unifiedOrder.packageValue
        this.prepayId = unifiedOrder.prepayId
        this.timeStamp = unifiedOrder.timeStamp
        // The order's paySign fills PayReq.sign.
        this.sign = unifiedOrder.paySign
        this.extData = unifiedOrder.extData
    }

    /**
     * Also prints PayReq fields that the constructor leaves unset.
     */
    override fun toString(): String {
        return "WeChatPayRequest{" +
                "goodsId=$goodsId " +
                "appId=$appId, partnerId=$partnerId, prepayId=$prepayId, " +
                "nonceStr=$nonceStr,timeStamp=$timeStamp, packageValue=$packageValue , sign=$sign , extData=$extData , " +
                "options=$options, signType=$signType, transaction=$transaction, openId==$openId }"
    }
}

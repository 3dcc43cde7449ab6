/*
 * Holds the fields of a WeChat pay response as mutable properties, with errCode starting at 0 and
 * the rest at null, and toString prints them all.
 */
package app.pay.wechat

class WeChatPayResult {
    var errCode = 0
    var errStr: String? = null
    var transaction: String? = null
    var openId: String? = null
    var prepayId: String? = null
    var returnKey: String? = null
    var extData: String? = null

    override fun toString(): String {
        return "WeChatPayResult{" +
                " errCode= $errCode , errStr= $errStr , transaction=$transaction , openId=$openId , " +
                "prepayId=$prepayId , returnKey=$returnKey, extData=$extData" +
                "}"
    }

    companion object {
    }
}

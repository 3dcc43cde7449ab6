/*
 * Holds the account data a provider returns after a successful login or take-a-number call.
 */
package tv.athena.thirdparty.api

import android.net.Uri

/**
 * 第三方账号用户信息
 */
class ThirdPartyUserInfo(
    val token: String,
    val openId: String,
    val userName: String,
    val gender: Int,
    val headerUri: Uri,
    val extInfo: String
) {
    /**
     * The only mutable field; it starts empty and can be filled in after construction, unlike the
     * constructor values.
     */
    var code = ""
    override fun toString(): String {
        return "ThirdPartyUserInfo(token='$token', code='$code', openId='$openId', userName='$userName', gender=$gender, headerUri=$headerUri, extInfo=$extInfo)"
    }

}

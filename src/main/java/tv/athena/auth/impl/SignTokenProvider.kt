/*
 * Supplies the service-bind token as an OTP from AuthImpl; uid is ignored.
 */
package tv.athena.auth.impl

import tv.athena.service.api.ITokenProvider

/**
 * @brief 为绑定服务提供一次性登录 token
 */
internal class SignTokenProvider: ITokenProvider {
    override fun getToken(uid: Long): String{
        return AuthImpl.instance.getOTP("signap")
    }
}

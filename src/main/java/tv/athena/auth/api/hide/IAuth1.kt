/*
 * Callback forms of the IAuth login and code-request methods, each taking the full parameter set
 * (areaCode or extra) plus a dedicated callback for its own result.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.ICreditLoginCallback
import tv.athena.auth.api.IPasswordLoginCallback
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.ISmsLoginCallback

/**
 * @brief uid auth 带回调的认证接口
 */
internal interface IAuth1 {
    fun loginWithPassword(phone: String, password: String, areaCode: String, callback: IPasswordLoginCallback): Int

    fun loginWithSms(type: Int, phone: String, areaCode: String, smsCode: String, calllback: ISmsLoginCallback)

    fun requestSmsCode(type: Int, phone: String, extra: String, smsCallback: ISmsCallback)

    fun requestVoiceCode( type: Int,  phone: String, extra: String, smsCallback: ISmsCallback)
    /**
     * 供客户端自动登录
     *
     * @param uid      uid
     * @param callback 回调
     */
    fun creditLogin(uid: Long, credit: String, callback: ICreditLoginCallback)

    /**
     * Same as the three-argument form but without the credit string.
     */
    fun creditLogin(uid: Long, callback: ICreditLoginCallback)

    fun hasbeenLogin(): Boolean
}

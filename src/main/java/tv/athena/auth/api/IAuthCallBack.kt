/*
 * Callback pair reporting the result or failure of a verification-code request.
 */
package tv.athena.auth.api

/**
 * Description:请求验证码结果处理回调, 文本/短信一体化，不区分用户/验证码获取失败
 *
 */

interface IAuthCallBack {
    fun onSuccess(result: Int)
    fun onFail(failType: Int, code: Int, resCode: Int, description: String)
}

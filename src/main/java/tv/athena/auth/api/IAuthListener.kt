package tv.athena.auth.api

/**
 * @Description:  登录流程的用于客户端处理登录结果回调
 */

interface IAuthListener {
    /**
     * 登录成功回调
     * @param account 登录的账号
     */
    fun onLoginSuccess(account: Account)

    /**
     * 登录失败回调
     * @param failResult 登录失败的错误码和描述
     */
    fun onLoginFailed(failResult: AuthFailResult)

    /**
     * 不再登录回调
     */
    fun onLoginCancel()

    /**
     * 请求验证码回调
     * @param failResult 登录失败的错误码和描述
     */
    fun onRequestVerificationCodeRes(failResult : AuthFailResult)

    /**
     * 登录重定向，打开具体登录页
     */
    fun onLoginInterceptor(account: Account){}
}

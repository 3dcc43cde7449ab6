package tv.athena.auth.api

/**
 * @Description:  登录流程的用于客户端处理登录结果回调
 */

interface IAuthWithVerifyListener : IAuthListener {
    /**
     * 登录需要二次验证，根据错误码、网关URL申请验证码
     * @param nextVerify 二次验证所需信息
     */
    fun onLoginNextVerify(nextVerify: NextVerify)

}

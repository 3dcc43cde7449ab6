package tv.athena.auth.api

/**
 * @Description:  绑定第三方账号回调
 */
interface IBindThirdTokenCallback {
    /**
     * 绑定第三方账号成功
     */
    fun onBindSuccess()

    /**
     * 绑定第三方账号失败
     * @param failResult 绑定第三方账号失败的错误码和描述
     */
    fun onBindFailed(failResult: AuthFailResult)
}

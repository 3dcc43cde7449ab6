package tv.athena.auth.api

/**
 * @Description:  绑定手机回调
 */
interface IBindCallback {
    /**
     * 绑定手机成功
     */
    fun onBindSuccess()

    /**
     * 绑定手机失败
     * @param failResult 绑定失败的错误码和描述
     */
    fun onBindFailed(failResult : AuthFailResult)
}

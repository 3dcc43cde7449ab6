package tv.athena.auth.api

import tv.athena.auth.api.AuthFailResult.FailType

/**
 * Description: 第三方登录返回网关，相关的回调
 *
 */
interface IThirdLoginCallback : IBaseCallback{
    /**
     * 第三方Sdk 登录回调
     * @param failType 错误类型
     * @param resCode  错误码
     * @param description 错误信息
     */
    fun onThirdSdkLoginFail(failType:FailType, resCode : Int, description: String)

}

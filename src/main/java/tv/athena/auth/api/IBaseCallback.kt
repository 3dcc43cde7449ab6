/*
 * Base login callback, extended by the password, SMS and third-party login callbacks.
 */
package tv.athena.auth.api

import tv.athena.auth.api.AuthFailResult.FailType

/**
 * Description:  登录回调的成功和失败接口
 */

interface IBaseCallback {
    /**
     * 登录成功
     * @param account 登录的账号信息
     */
    fun onSuccess(account: Account)

    /**
     * A login failure carries a FailType enum, not a raw int.
     */
    fun onLoginFail(failType: FailType, code: Int, description: String)

    fun onBindFail(resCode: Int, code: Int, description: String)

}

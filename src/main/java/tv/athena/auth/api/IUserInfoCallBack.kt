/*
 * Callback for the outcome of a user-info query.
 */
package tv.athena.auth.api

/**
 * Description: 查询用户信息成功/失败回调
 *
 */
interface IUserInfoCallBack {
    /**
     * @param result  静默登陆返回码
     */
    fun onSuccess(result: Int, uid: Long, antiaddiction: Boolean)
    /**
     * failType here is a raw int, unlike the FailType used by IBaseCallback.
     */
    fun onFail(failType: Int, code: Int, resCode: Int, description: String)
}

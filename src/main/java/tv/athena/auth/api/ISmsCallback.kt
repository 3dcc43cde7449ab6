package tv.athena.auth.api

/**
 * Description: 请求短信验证码回调
 *
 */
interface ISmsCallback {
    /**
     * 请求成功
     * @param result  返回码
     */
    fun onSuccess(result: Int)

    /**
     * 请求失败
     */
    fun onFail(failType: Int, code: Int, resCode: Int, description: String)

    /**
     * 需要下一步验证
     */
    fun onNext(code: Int, subCode: Int, url: String, nextVerify: NextVerify)
}

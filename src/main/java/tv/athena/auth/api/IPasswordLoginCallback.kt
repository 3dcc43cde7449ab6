package tv.athena.auth.api

/**
 * @Description: 密码登录的成功和失败接口
 */


interface IPasswordLoginCallback : IBaseCallback {
    /**
     * 申请下一步认证
     * @param code       错误码
     * @param subCode    自定义二级错误码
     * @param msg        错误信息
     * @param nextVerify 下一步验证信息
     */
    fun onNext(code: Int, subCode: Int, msg: String?, nextVerify: NextVerify)
}

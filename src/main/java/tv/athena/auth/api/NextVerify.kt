package tv.athena.auth.api

/**
 * Description: 下一步验证信息
 *
 */
data class NextVerify(
        /**
         * 错误码
         */
        val code: Int,

        /**
         * 动态网关URL
         */
        val dynamicVerifyUrl: String,

        /**
         * 提示信息
         */
        val descption: String
) {

}

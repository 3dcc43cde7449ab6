package tv.athena.service.api

/**
 * A failed service call: the channel's code (sdkResult), the server's code (svrResult) and the
 * service layer's own code (resultCode, e.g. Code.ARCH_PARSE_ERROR).
 */
class ServiceFailResult(
    val sdkResult: Int,
    val svrResult: Int,
    val resultCode: Int,
    val description: String,
    val requestId: Int = 0
) {
    object Code {
        const val ARCH_PARSE_ERROR = 1001
    }

    override fun toString(): String =
        "ServiceFailResult(sdkResult=$sdkResult, svrResult=$svrResult, resultCode=$resultCode, description=$description, requestId=$requestId)"
}

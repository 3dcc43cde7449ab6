/*
 * Translates an integer login code type into an AuthFailResult.FailType for failure callbacks.
 */
package app.auth2

import tv.athena.auth.api.AuthFailResult

/**
 * Maps login code types to AuthFailResult.FailType.
 */
object FailTypeConverter {
    @JvmStatic
    fun toFailType(codeType: Int): AuthFailResult.FailType {
        // Code type 2 and any value outside 0, 1, 3 and 4 fall through to UNKNOWN.
        return when (codeType) {
            0 -> AuthFailResult.FailType.SERVICE_SDK
            1 -> AuthFailResult.FailType.SERVICE_SERVER
            3 -> AuthFailResult.FailType.AUTH_SDK
            4 -> AuthFailResult.FailType.AUTH_SERVER
            else -> AuthFailResult.FailType.UNKNOWN
        }
    }
}

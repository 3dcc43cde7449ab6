/*
 * Converts a third-party failure type into the auth module's failure type by its integer code, so
 * auth callbacks report a single failure vocabulary.
 */
package app.auth2

import tv.athena.auth.api.AuthFailResult
import tv.athena.thirdparty.api.ThirdPartyFailResult

class AuthFailMapper {
    companion object {
        @JvmStatic
        fun toAuthFailType( failType: ThirdPartyFailResult.FailType): AuthFailResult.FailType {
            // Codes 0, 1 and 2 map to SUCCESS, THIRDPARTY_SDK and THIRDPARTY_ARCH; any other code
            // becomes UNKNOWN.
            return when (failType.type) {
                0 ->
                    AuthFailResult.FailType.SUCCESS

                1 ->
                    AuthFailResult.FailType.THIRDPARTY_SDK

                2 ->
                    AuthFailResult.FailType.THIRDPARTY_ARCH

                else ->
                    AuthFailResult.FailType.UNKNOWN
            }
        }
    }
}

/*
 * Supplies Service.bind with a one-time password from AuthImpl, ignoring the timestamp it
 * receives.
 */
package app.auth2

import tv.athena.auth.impl.AuthImpl
import tv.athena.service.api.ITokenProvider

/**
 * OTP token provider for Service.bind.
 */
class OtpTokenProvider : ITokenProvider {
    override fun getToken(timestamp: Long): String {
        return AuthImpl.instance.getOTP("signap")
    }
}

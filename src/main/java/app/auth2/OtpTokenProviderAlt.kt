/*
 * Same as OtpTokenProvider: returns AuthImpl's OTP for the same fixed label and ignores the
 * timestamp argument.
 */
package app.auth2

import tv.athena.auth.impl.AuthImpl
import tv.athena.service.api.ITokenProvider

/**
 * OTP token provider for Service.bind.
 */
class OtpTokenProviderAlt : ITokenProvider {
    override fun getToken(timestamp: Long): String {
        return AuthImpl.instance.getOTP("signap")
    }
}

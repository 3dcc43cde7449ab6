/*
 * Exposes the auth service to the axis lifecycle with AuthConfigImpl as its configuration; init
 * and unInit do nothing.
 */
package app.auth2

import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.api.IAuthService
import tv.athena.core.axis.AxisLifecycle

class AuthServiceImpl : IAuthService, AxisLifecycle {
    override fun config(): IAuthConfig {
        return AuthConfigImpl
    }

    override fun init() {
    }

    override fun unInit() {
    }
}

/*
 * Hands out the shared ThirdPartyConfig as this service's configuration; the lifecycle hooks do
 * nothing.
 */
package o.a.thirdparty

import tv.athena.core.axis.AxisLifecycle
import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.IThirdPartyService

class ThirdPartyService : IThirdPartyService, AxisLifecycle {
    override fun config(): IThirdPartyConfig {
        return ThirdPartyConfig
    }

    override fun init() = Unit

    override fun unInit() = Unit
}

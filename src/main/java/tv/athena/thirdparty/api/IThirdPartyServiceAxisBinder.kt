/*
 * Axis provider for IThirdPartyService that constructs a new ThirdPartyService every time
 * buildAxisPoint is called.
 */
package tv.athena.thirdparty.api

import o.a.thirdparty.ThirdPartyService

class `IThirdPartyService$$AxisBinder` : tv.athena.core.axis.AxisProvider<IThirdPartyService> {
    override fun buildAxisPoint(clz: Class<IThirdPartyService>): IThirdPartyService {
        return ThirdPartyService()
    }
}

/*
 * Gives Axis a new HttpWrapper as the IHttp implementation, found under the $$AxisBinder name.
 */
package tv.athena.thirdparty.http.api

import tv.athena.thirdparty.http.impl.HttpWrapper

class `IHttp$$AxisBinder` : tv.athena.core.axis.AxisProvider<IHttp> {
    override fun buildAxisPoint(clz: Class<IHttp>): IHttp {
        return HttpWrapper()
    }
}

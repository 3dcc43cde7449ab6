/*
 * Supplies IHttpService to the axis provider, building a new HttpService on each call.
 */
package tv.athena.http.api

import app.http2.HttpService
import tv.athena.core.axis.AxisProvider

class `IHttpService$$AxisBinder` : AxisProvider<IHttpService> {
    override fun buildAxisPoint(clazz: Class<IHttpService>): IHttpService {
        return HttpService()
    }
}

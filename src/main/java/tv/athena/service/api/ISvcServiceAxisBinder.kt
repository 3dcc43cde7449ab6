package tv.athena.service.api

import app.service.impl.SvcService
import tv.athena.core.axis.AxisProvider

/** Binds the service channel's implementation (SvcService) to Axis. */
class `ISvcService$$AxisBinder` : AxisProvider<ISvcService> {
    override fun buildAxisPoint(clazz: Class<ISvcService>): ISvcService = SvcService()
}

/*
 * Registers with the axis provider lookup so that each request for MaterialMainService builds and
 * returns a new MaterialMainServiceImpl.
 */
package com.ai.nuwa.material.main.api

import app.feature.marker.hc.MaterialMainServiceImpl
import tv.athena.core.axis.AxisProvider

class `MaterialMainService$$AxisBinder` : AxisProvider<MaterialMainService> {
    override fun buildAxisPoint(clazz: Class<MaterialMainService>): MaterialMainService {
        return MaterialMainServiceImpl()
    }
}

package com.dralavo.venus

import venus.service.VenusServiceImpl

import tv.athena.core.axis.AxisProvider

class `VenusService$$AxisBinder` : AxisProvider<VenusService> {

    /**
     * Ignores clazz and returns a new VenusServiceImpl on every call.
     */
    override fun buildAxisPoint(clazz: Class<VenusService>): VenusService {
        return VenusServiceImpl()
    }
}

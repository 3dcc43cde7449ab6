/*
 * Supplies SettingService to the axis framework by building a new SettingServiceImpl on each
 * buildAxisPoint call; the class argument is not used.
 */
package com.ai.nuwa.setting.api

import app.feature.marker.l.SettingServiceImpl
import tv.athena.core.axis.AxisProvider

class `SettingService$$AxisBinder` : AxisProvider<SettingService> {

    override fun buildAxisPoint(serviceClass: Class<SettingService>): SettingService {
        return SettingServiceImpl()
    }
}

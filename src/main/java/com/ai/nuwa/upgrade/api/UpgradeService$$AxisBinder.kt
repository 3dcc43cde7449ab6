/*
 * Binds the UpgradeService interface to UpgradeServiceImpl, returning a fresh instance on each
 * buildAxisPoint call.
 */
package com.ai.nuwa.upgrade.api

import app.feature.marker.p.UpgradeServiceImpl

import tv.athena.core.axis.AxisProvider

class `UpgradeService$$AxisBinder` : AxisProvider<UpgradeService> {

    override fun buildAxisPoint(clazz: Class<UpgradeService>): UpgradeService {
        return UpgradeServiceImpl()
    }
}

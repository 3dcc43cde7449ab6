/*
 * Exposes the shared SvcConfigImpl as this service's configuration; the init and unInit hooks do
 * nothing.
 */
package app.service.impl

import tv.athena.core.axis.AxisLifecycle
import tv.athena.service.api.ISvcConfig
import tv.athena.service.api.ISvcService

class SvcService : ISvcService, AxisLifecycle {
    override fun config(): ISvcConfig {
        return SvcConfigImpl
    }


    override fun init() {
    }

    override fun unInit() {
    }

}

package tv.athena.wellato.api

import app.wellato.WellatoServiceImpl
import tv.athena.core.axis.AxisProvider

class `IWellatoService$$AxisBinder` : AxisProvider<IWellatoService> {
    /**
     * Builds a new WellatoServiceImpl on every call; nothing is cached here.
     */
    override fun buildAxisPoint(clazz: Class<IWellatoService>): IWellatoService {
        return WellatoServiceImpl()
    }
}

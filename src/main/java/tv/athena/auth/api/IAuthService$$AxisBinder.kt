package tv.athena.auth.api

import app.auth2.AuthServiceImpl
import tv.athena.core.axis.AxisProvider

/**
 * Description: Auth 模块的实现类绑定到Axis中
 *
 */
class `IAuthService$$AxisBinder` : AxisProvider<IAuthService> {
    /**
     * 将实现类AuthServiceImpl绑定到框架Axis上
     */
    override fun buildAxisPoint(clazz: Class<IAuthService>): IAuthService = AuthServiceImpl()
}

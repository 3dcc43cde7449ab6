package tv.athena.auth.api

/**
 * Description: Auth 组件对外提供的接口
 *
 */
interface IAuthService {

    /**
     * 配置登录参数，在参数生效前，需要调用[tv.athena.auth.api.IAuthConfig.apply]应用配置
     */
    fun config(): IAuthConfig
}

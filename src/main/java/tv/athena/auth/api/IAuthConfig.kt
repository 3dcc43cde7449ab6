package tv.athena.auth.api

/**
 * Description: 登录服务的配置
 *
 */
interface IAuthConfig {

    /**
     * 设置国家地区码
     * @param language 地区码
     */
    fun setLanguage(language: String): IAuthConfig

    /**
     * 设置
     * @param antiBiz 字符串
     */
    fun enableAntiBiz(antiBiz: String): IAuthConfig


    /**
     * 设置SkLength
     * @param skLength 长度
     */
    fun setEmailLength(skLength: String): IAuthConfig


    /**
     * 设置smsLength
     * @param smsLength 长度
     */
    fun setSmsLength(smsLength: String): IAuthConfig


    /**
     * 设置登陆是否自动完成。
     * @param isDone true: 自动完成; false:手动完成
     */
    fun setSdkAccomplish(isDone: Boolean): IAuthConfig


    /**
     * 设置是否开启自动登陆
     */
    fun isAutoLogin(isAuto: Boolean): IAuthConfig

    /**
     *设置非国内渠道
     */
    fun setOverseas(isOverseas: Boolean): IAuthConfig

    /**
     *设置sCode
     */
    fun setSCode(sCode: Int): IAuthConfig

    /**
     *设置appId
     */
    fun setAppId(appId: String): IAuthConfig

    /**
     *设置eRisk
     */
    fun setEnableRisk(eRisk: Boolean): IAuthConfig

    /**
     * 是否异地KICK_OUT时自动登出，能回到未登录状态。
     */
    fun isAutoLogoutWhenKickOut(isAutoLogout: Boolean): IAuthConfig

    /**
     * 最终确认配置。
     * @return true: 配置成功; false:配置失败
     */
    fun apply(): Boolean

}

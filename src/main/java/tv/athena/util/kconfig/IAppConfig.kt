package tv.athena.util.kconfig

/**
 * The app's fixed settings: its ids and hosts per environment, package type and third-party keys.
 */
interface IAppConfig {
    fun appIdDev(): String

    fun appIdPrd(): String

    fun appIdTest(): String

    fun crashAppId(): String

    fun hostDev(): String

    fun hostPrd(): String

    fun hostTest(): String

    fun packageType(): String

    fun qqAppId(): String

    fun qqSecret(): String

    fun wechatAppId(): String

    fun wechatSecret(): String

    fun weiboAppId(): String

    fun weiboSecret(): String
}

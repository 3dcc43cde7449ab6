/*
 * Implements IAppConfig by forwarding every call to the config property, which must be assigned
 * before any method runs. packageType is the one exception. When RuntimeInfo.sIsDebuggable is
 * false it is always "0". In debuggable builds, a "packageType" entry in PrefCache overrides the
 * value from config.
 */
package app.config3

import app.cache4.PrefCache
import tv.athena.util.RuntimeInfo
import tv.athena.util.kconfig.IAppConfig

object AppConfigDelegate : IAppConfig {

    /**
     *
     * 动态设置PackageType
     * 注意：动态设置后就再也不会返回AppConfig中的值
     */
    private fun resolvePackageType(): String {
        //进行开关控制
        if (!RuntimeInfo.sIsDebuggable) {
            // Release builds report "0" whatever config or the cache holds.
            return "0"
        }

        val cache = PrefCache.getInstance()
        if (cache != null && cache.contains("packageType")) {
            // getInstance is called a second time here. If that call returns null, or the stored
            // string is null, the result is "0", not config's value.
            return PrefCache.getInstance()?.getString("packageType") ?: "0"
        } else {
            return config.packageType()
        }
    }

    override fun appIdDev(): String {
        return config.appIdDev()
    }

    override fun appIdPrd(): String {
        return config.appIdPrd()
    }

    override fun appIdTest(): String {
        return config.appIdTest()
    }

    override fun crashAppId(): String {
        return config.crashAppId()
    }

    override fun hostDev(): String {
        return config.hostDev()
    }

    override fun hostPrd(): String {
        return config.hostPrd()
    }

    override fun hostTest(): String {
        return config.hostTest()
    }

    /**
     * 动态设置PackageType
     * 注意：动态设置后就再也不会返回AppConfig中的值
     *
     */
    override fun packageType(): String {
        return resolvePackageType()
    }

    override fun qqAppId(): String {
        return config.qqAppId()
    }

    override fun qqSecret(): String {
        return config.qqSecret()
    }

    override fun wechatAppId(): String {
        return config.wechatAppId()
    }

    override fun wechatSecret(): String {
        return config.wechatSecret()
    }

    override fun weiboAppId(): String {
        return config.weiboAppId()
    }

    override fun weiboSecret(): String {
        return config.weiboSecret()
    }

    /**
     * lateinit: calling any forwarding method before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: IAppConfig

}

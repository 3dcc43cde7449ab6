package app.support.util

import app.toast2.ToastUtil
import com.ai.nuwa.common.util.AboutApp

object UtilProvider {
    /**
     * Returns the DeviceUtils2 object itself, so every caller shares one instance.
     */
    fun getDeviceUtils() = DeviceUtils2

    fun getAppHelper() = ToastUtil

    fun getCacheConfig() = AppVersionHelper.instance

    /**
     * Resolves the app facts once, so later reads (channel, device id) come from the cache.
     */
    fun init() {
        AboutApp.getChannel()
    }
}

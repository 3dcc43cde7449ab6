package app.support.util

import app.toast2.ToastUtil

object UtilProvider {
    /**
     * Returns the DeviceUtils2 object itself, so every caller shares one instance.
     */
    fun getDeviceUtils() = DeviceUtils2

    fun getAppHelper() = ToastUtil

    fun getCacheConfig() = AppVersionHelper.instance
}

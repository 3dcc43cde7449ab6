/*
 * Mirrors selected remote config keys into a private SharedPreferences file so their values can be
 * read synchronously. On first access the object registers one AppConfig change callback per key
 * in configKeys and then opens the preferences file. Each callback writes the new value through
 * SpeedUpPreferences, which stores it via ConfigStore and logs an error when the value is longer
 * than 256 characters. getString reads the mirrored value back.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import app.cache4.ConfigStore
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * 把配置值缓存到本地SharedPreferences，以便快速读取
 */
internal object AppConfigSpeedUp {

    private val preferences: SpeedUpPreferences

    private val configKeys = listOf("http2_protocol_config")

    init {
        registerCallbacks()

        val singoSpeedUpPreferences = RuntimeInfo.getContext().getSharedPreferences(
                "singo_speed_up_config", Context.MODE_PRIVATE)
        preferences = SpeedUpPreferences(singoSpeedUpPreferences)
    }

    fun getString(key: String, defValue: String): String {
        // A missing entry and a null returned by the store both yield defValue.
        return preferences.getString(key, defValue) ?: defValue
    }

    /**
     * 注册配置变更回调，把新值写入本地缓存
     */
    fun registerCallbacks() {
        configKeys.forEach {
            AppConfig.addCallBack(it, ConfigKeyCallback(it))
        }
    }

    /**
     * 写入过长的值时打日志提醒
     */
    class SpeedUpPreferences(preferences: SharedPreferences) : ConfigStore(preferences) {

        override fun putString(key: String, value: String?) {
            super.putString(key, value)
            if (value != null && value.length > 256) {
                KLog.e("AppConfigSpeedUpHelper",
                        "Not Suggest put Too Length Key-Value, may be slowed to read Config! Key: $key")
            }
        }
    }

    class ConfigKeyCallback(private val key: String) : ConfigKeyChangedCallBack {

        override fun keyChanged(valuse: String) {
            AppConfigSpeedUp.preferences.putString(key, valuse)
        }
    }

}

/*
 * Exposes a process-wide facade over the config map held by mConfigMgr, with typed getters that
 * return a default when a key is missing or cannot be parsed. Callers register callbacks per key,
 * and when a change message arrives each matching key pushes its current string value to those
 * callbacks. mConfigMgr is lateinit, so it must be assigned before any getter or refresh runs.
 */
package tv.athena.config.manager

import app.config.message.ConfigChangeMessage
import app.support.util.JsonUtils
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.klog.api.KLog
import java.util.concurrent.ConcurrentHashMap

object AppConfig {

    lateinit var mConfigMgr: ConfigMgr

    var appName: String = ""

    /**
     * Lists are created and appended only under the class lock, and the same lock guards the
     * iteration in onRefreshConfigEvent.
     */
    val keyListeners: MutableMap<String, MutableList<ConfigKeyChangedCallBack>> = ConcurrentHashMap()

    fun onRefreshConfigEvent(changedEvent: ConfigChangeMessage) {
        KLog.d("AppConfig", "onRefreshConfigEvent")
        synchronized(AppConfig::class.java) {
            for (key in keyListeners.keys) {
                if (changedEvent.matchesChange(appName, key)) {
                    keyListeners[key]?.forEach {
                        // Callbacks receive the current value, or an empty string when the key is
                        // now absent.
                        it.keyChanged(getString(key, ""))
                    }
                }
            }
        }
    }

    fun getString(key: String, defVal: String): String {
        return mConfigMgr.getConfigs()[key] ?: defVal
    }

    fun <T> getObject(key: String, clazz: Class<T>) = getObject(key, clazz, null)

    fun <T> getObject(key: String, clazz: Class<T>, defVal: T?): T? {
        val value = mConfigMgr.getConfigs()[key]
        if (value != null) {
            try {
                return JsonUtils.fromJson(value, clazz)
            } catch (e: Exception) {
                KLog.e("AppConfig", "Json Syntax Eception: $key", e)
            }
        }
        return defVal
    }

    fun getLong(key: String, defVal: Long): Long {
        return try {
            // A missing key becomes "", which fails toLong and returns defVal.
            getString(key, "").toLong()
        } catch (t: Throwable) {
            defVal
        }
    }

    fun getBoolean(key: String, defVal: Boolean): Boolean {
        var ret = defVal
        try {
            // Any integer above zero is true, while "0" or a negative number gives false. Text
            // that is not numeric, such as "true", keeps defVal.
            ret = getString(key, "").toInt() > 0
        } catch (t: Throwable) {
        }
        return ret
    }

    fun addCallBack(key: String, callBack: ConfigKeyChangedCallBack) {
        synchronized(AppConfig::class.java) {
            if (keyListeners[key] == null) {
                val list: MutableList<ConfigKeyChangedCallBack> = ArrayList()
                list.add(callBack)
                keyListeners[key] = list
            } else {
                keyListeners[key]?.add(callBack)
            }
        }
    }

}

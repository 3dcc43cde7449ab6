package tv.athena.config.manager.data

import app.config.message.ConfigChangeMessage
import app.config.source.ConfigRequest
import java.util.concurrent.ConcurrentHashMap
import tv.athena.config.manager.AppConfig
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog

/**
 * Holds the config values of AppConfig.appName: the local copy first, then what the server sends.
 * A fetch that changes values saves them to [cacheSource] and posts a ConfigChangeMessage with the
 * changed keys; [listener] hears [STATUS_SUCCESS] or [STATUS_FAIL] after each fetch.
 */
class ConfigDataProvider(
    private val netSource: IDataSource,
    private val cacheSource: IDataSource,
    private val listener: PullConfigStatusListener?
) {

    interface PullConfigStatusListener {
        fun onConfigUpdate(status: Int)
    }

    private val configs = ConcurrentHashMap<String, String>()

    @Volatile
    private var bssVersion = 0L

    @Volatile
    private var cacheRead = false

    fun getConfigMap(): Map<String, String> = configs

    fun pullConfig() {
        if (!cacheRead) {
            cacheRead = true
            cacheSource.getConfigs(ConfigRequest(AppConfig.appName), { apply(it) }, null)
        }
        netSource.getConfigs(ConfigRequest(AppConfig.appName, bssVersion), { response ->
            if (response.code != 0) {
                KLog.w(TAG, "config fetch answered ${response.code} ${response.msg}")
                listener?.onConfigUpdate(STATUS_FAIL)
            } else {
                if (apply(response)) cacheSource.updateConfigs(response)
                listener?.onConfigUpdate(STATUS_SUCCESS)
            }
        }, { error ->
            KLog.w(TAG, "config fetch failed $error")
            listener?.onConfigUpdate(STATUS_FAIL)
        })
    }

    /**
     * Takes the response's values, and returns whether any changed.
     */
    @Synchronized
    private fun apply(response: ConfigResponse): Boolean {
        val values = response.data ?: return false
        val changed = values.filter { (k, v) -> configs[k] != v }.keys + configs.keys.filter { it !in values }
        configs.keys.retainAll(values.keys)
        configs.putAll(values)
        bssVersion = response.bssVersion
        if (changed.isNotEmpty()) Sly.postMessage(ConfigChangeMessage(response.bssCode, changed.toList()))
        return changed.isNotEmpty()
    }

    companion object {
        private const val TAG = "ConfigDataProvider"
        const val STATUS_SUCCESS = 5
        const val STATUS_FAIL = 6
    }
}

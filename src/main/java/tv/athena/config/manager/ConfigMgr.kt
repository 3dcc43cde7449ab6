/*
 * Reacts to pull results from dataProvider. A success resets the failure count, and each failure
 * schedules another pullConfig with a growing delay until maxRetry is reached. getConfigs reads
 * straight from the provider.
 */
package tv.athena.config.manager

import tv.athena.config.manager.data.ConfigDataProvider
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

class ConfigMgr : ConfigDataProvider.PullConfigStatusListener {

    lateinit var dataProvider: ConfigDataProvider

    var maxRetry: Int = 0

    private var failCount = 0

    // status 5: update succeeded, status 6: update failed
    override fun onConfigUpdate(status: Int) {
        if (status == ConfigDataProvider.STATUS_SUCCESS) {
            failCount = 0
            KLog.i("AppConfig", "Config update Success ")
        } else if (status == ConfigDataProvider.STATUS_FAIL) {
            failCount++
            KLog.i("AppConfig", "Config update Fail Count: %d ", failCount)
            val fails = failCount
            // The delay is (2 shl fails) seconds, so the first failure waits 4000 ms and the
            // second 8000 ms. With maxRetry left at 0, no retry is ever scheduled.
            if (fails < maxRetry) {
                CoroutinesTask {
                    dataProvider.pullConfig()
                }.runDelay(((2 shl fails) * 1000).toLong())
            }
        }
    }

    fun getConfigs() = dataProvider.getConfigMap()

}

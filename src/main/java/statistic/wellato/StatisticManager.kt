/*
 * Fans each statistics call out to every registered Statistic backend. init appends a
 * WellatoStatistic built from the config's app key and the runtime debuggable flag. Every event,
 * pause and resume overload then loops over the registered list in order. Before init the list is
 * empty, so calls reach no backend.
 */
package statistic.wellato

import android.app.Activity
import android.app.Application
import com.ai.nuwa.common.statistic.Statistic
import tv.athena.util.RuntimeInfo
import java.util.concurrent.CopyOnWriteArrayList

object StatisticManager : Statistic {
    val instance: StatisticManager
        get() = this

    /**
     * Iteration walks a snapshot, so adding a backend while an event is being dispatched does not
     * disturb the loop.
     */
    private val statistics = CopyOnWriteArrayList<Statistic>()

    /**
     * Each call adds another backend, so calling init twice makes every event be reported twice.
     */
    fun init(context: Application, config: StatisticConfig) {
        // Wellato
        statistics.add(WellatoStatistic(context, config.appKey, debuggable = RuntimeInfo.sIsDebuggable))
    }

    override fun onEvent(key: String) {
        for (statistic in statistics) {
            statistic.onEvent(key)
        }
    }

    override fun onEvent(key: String, label: String) {
        for (statistic in statistics) {
            statistic.onEvent(key, label)
        }
    }

    override fun onEvent(key: String, label: String, propertyKey: String, propertyValue: String) {
        for (statistic in statistics) {
            statistic.onEvent(key, label, propertyKey, propertyValue)
        }
    }

    override fun onEvent(key: String, label: String, properties: Map<String, String>) {
        for (statistic in statistics) {
            statistic.onEvent(key, label, properties)
        }
    }

    override fun onPause(activity: Activity) {
        for (statistic in statistics) {
            statistic.onPause(activity)
        }
    }

    override fun onResume(activity: Activity) {
        for (statistic in statistics) {
            statistic.onResume(activity)
        }
    }

    override fun onPause(pageId: String) {
        for (statistic in statistics) {
            statistic.onPause(pageId)
        }
    }

    override fun onResume(pageId: String) {
        for (statistic in statistics) {
            statistic.onResume(pageId)
        }
    }
}

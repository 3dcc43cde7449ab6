package app.update.stat

import app.update.UpdateManager
import tv.athena.util.NetworkUtils

/**
 * Values the update statistics carry besides the event's own.
 */
object StatisValues {
    val instance: StatisValues get() = this

    val channel: String get() = UpdateManager.instance.getChannel()

    fun hdid(): String = UpdateManager.instance.getHdid()

    fun networkType(): String = NetworkUtils.getNetworkType(UpdateManager.instance.getContext())
}

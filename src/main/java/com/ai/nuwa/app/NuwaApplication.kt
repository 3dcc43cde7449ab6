package com.ai.nuwa.app

import android.app.Application
import c.k.b.util.Prefs
import com.dralavo.commonutil.system.RuntimeContext
import statistic.wellato.StatisticConfig
import statistic.wellato.StatisticManager
import tv.athena.util.RuntimeInfo

/**
 * Sets up what the code expects before any screen opens: the runtime context, prefs and
 * statistics.
 */
class NuwaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        RuntimeContext.init(this)
        RuntimeInfo.init(this)
        Prefs.init(this)
        StatisticManager.init(this, StatisticConfig().apply { appKey = getString(R.string.app_statistic_app_key) })
    }
}

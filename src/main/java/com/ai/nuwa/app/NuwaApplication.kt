/*
 * onCreate runs each setup step in a fixed order on the main thread: RuntimeContext, RuntimeInfo
 * and prefs first, then HTTP and network monitoring and the remote config, then images and routes.
 * Last come the services looked up through AxisServices, and each of these is skipped when the
 * lookup returns null. initNetwork creates the config manager and shares it with a broadcast
 * receiver and a refresh scheduler, which pull the config again later.
 */
package com.ai.nuwa.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import app.axis.AxisServices
import app.core.thirdparty.impl.wechat.WeChatLogin
import app.config.refresh.ConfigRefreshScheduler
import app.config.source.ConfigDataSource
import app.core.net.ServiceFactory
import app.http.monitor.CompositeEventListener
import app.http.monitor.ConnectEventMonitor
import app.http.monitor.MetricsConnectEventListener
import app.http.monitor.OkHttpEventLogger
import app.util.CacheCleaner
import c.k.b.util.Prefs
import com.ai.nuwa.common.util.AboutApp
import com.ai.nuwa.feedback.api.FeedbackService
import com.ai.nuwa.pay.api.PayConfig
import com.ai.nuwa.pay.api.PayService
import com.ai.nuwa.share.api.ShareConfig
import com.ai.nuwa.share.api.ShareService
import com.ai.nuwa.upgrade.api.UpgradeService
import com.ai.nuwa.user.api.UserService
import com.bi.basesdk.image.GlideConfiguration
import com.bi.basesdk.netmonitor.NetWorkMonitor
import com.dralavo.commonutil.system.RuntimeContext
import com.yy.mobile.http.OkhttpClientMgr
import okhttp3.EventListener
import statistic.wellato.StatisticConfig
import statistic.wellato.StatisticManager
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.ConfigMgr
import tv.athena.config.manager.data.ConfigCacheSource
import tv.athena.config.manager.data.ConfigDataProvider
import tv.athena.core.sly.Sly
import tv.athena.http.api.IHttpService
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * Sets up what the code expects before any screen opens: the runtime context, prefs,
 * statistics, the network monitors and the remote config, images, routing, upgrade, feedback, the service channel, the user's login and pay.
 */
class NuwaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        RuntimeContext.init(this)
        RuntimeInfo.init(this)
        Prefs.init(this)
        CacheCleaner.clearCache(null)
        // The statistics key comes from a string resource and is set on the config before init
        // receives it.
        StatisticManager.init(this, StatisticConfig().apply { appKey = getString(R.string.app_statistic_app_key) })
        initNetwork()
        GlideConfiguration.init(this)
        registerRoutes(this)
        AxisServices.getService(UpgradeService::class.java)?.init(this, AboutApp.getAppId())
        AxisServices.getService(FeedbackService::class.java)?.init(AboutApp.getAppId())
        WeChatLogin.appId = getString(R.string.app_wechat_app_id)
        // The service channel takes the login app id as a Long, so toLong throws
        // NumberFormatException and stops onCreate if that resource is not a decimal number.
        AxisServices.getService(ISvcService::class.java)?.config()?.setAppId(getString(R.string.app_udb_app_id).toLong())?.apply()
        AxisServices.getService(UserService::class.java)?.init(getString(R.string.app_udb_app_id))
        AxisServices.getService(PayService::class.java)?.init(this, PayConfig(getString(R.string.app_wechat_app_id)))
        AxisServices.getService(ShareService::class.java)?.init(this, ShareConfig(getString(R.string.app_douyin_client_key)))
    }

    private fun initNetwork() {
        // OkHttp asks the factory once per call, so each HTTP call gets its own composite of a
        // logger, a connect monitor and a metrics listener.
        OkhttpClientMgr.getIns().setEventListenerFactory(EventListener.Factory {
            CompositeEventListener().apply {
                listeners = arrayOf(OkHttpEventLogger(), ConnectEventMonitor(), MetricsConnectEventListener())
            }
        })
        NetWorkMonitor(this).also {
            it.doInit()
            registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        // Remote config comes from the app's API host, under the bss code "default".
        AxisServices.getService(IHttpService::class.java)?.config()
            ?.putBaseUrlMapping(CONFIG_HOST_KEY, ServiceFactory.apiHost())
            ?.apply()
        val configMgr = ConfigMgr().apply { maxRetry = 3 }
        configMgr.dataProvider = ConfigDataProvider(ConfigDataSource(), ConfigCacheSource(), configMgr)
        AppConfig.appName = "default"
        AppConfig.mConfigMgr = configMgr
        // AppConfig subscribes to the Sly bus only after its name and manager are set, so any
        // message it gets finds them in place.
        Sly.subscribe(AppConfig)
        // The refresh alarm's broadcast pulls the config anew; its interval follows the config.
        val refreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = configMgr.dataProvider.pullConfig()
        }
        val refreshFilter = IntentFilter(CONFIG_REFRESH_ACTION)
        // From API 33 a receiver registered at runtime must say whether other apps may send to it;
        // older versions have no such flag and take the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(refreshReceiver, refreshFilter, RECEIVER_NOT_EXPORTED) else registerReceiver(refreshReceiver, refreshFilter)
        // The receiver is registered before the scheduler arms its alarm, so a first alarm cannot
        // go unheard.
        ConfigRefreshScheduler().apply {
            registerKeyListener()
            scheduleRefresh(this@NuwaApplication)
        }
        // One pull runs right away, so the config does not wait for the first alarm.
        configMgr.dataProvider.pullConfig()
    }

    companion object {
        /**
         * Key under which the HTTP service maps the config base URL to the API host.
         */
        private const val CONFIG_HOST_KEY = "AppConfig_EnvHost_Key"
        /**
         * The action the refresh receiver above listens for.
         */
        private const val CONFIG_REFRESH_ACTION = "action.com.duowan.config.refresh"
    }
}

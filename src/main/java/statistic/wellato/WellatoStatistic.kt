/*
 * Reports statistics to Wellato. The constructor configures and initializes the IWellatoService
 * found through AxisServices. The overrides then forward events to that service and send page or
 * activity pauses and resumes to WellatoSDK.instance(). Every report carries the uid from
 * uidProvider, which is set to ZeroUidListener, so the uid sent is 0.
 */
package statistic.wellato

import android.app.Activity
import android.content.Context
import app.axis.AxisServices
import app.support.util.AppVersionHelper
import app.support.util.UtilProvider
import app.util.aboutApp
import com.ai.nuwa.common.statistic.Statistic
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.hiidostatis.api.WellatoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME
import com.yy.hiidostatis.api.OnStatisListener
import tv.athena.wellato.api.WellatoConfig
import tv.athena.wellato.api.IWellatoService

internal class WellatoStatistic(
        context: Context,
        appKey: String,
        debuggable: Boolean
) : Statistic {

    /**
     * Also handed to the config as statisListener, so the SDK and the direct report calls below
     * share the same uid source.
     */
    private var uidProvider: OnStatisListener? = null

    init {
        uidProvider = ZeroUidListener
        // Overall options
        val options = WellatoSDK.Options().apply {
            behaviorSendThreshold = if (debuggable) {
                // Debuggable version report event immediate
                0
            } else {
                // Release version accepts some latency
                10
            }
            // Crash monitoring is turned off both here in the options and in the config below.
            isOpenCrashMonitor = false
        }
        // Overall config
        WellatoConfig().apply {
            // Runs before UtilProvider.aboutApp is read for fromChannel at the end of this block.
            UtilProvider.init()
            version = AppVersionHelper.getLocalVersion(context).versionName
            appkey = appKey
            appId = appKey
            isOpenCrashMonitor = false
            statisListener = uidProvider
            fromChannel = UtilProvider.aboutApp.getChannel()
        }?.also { config ->
            AxisServices.getService(IWellatoService::class.java)?.init(context, config, options)
        }
    }

    override fun onEvent(key: String) {
        // The service is looked up on every call, and when it is missing the event is dropped.
        AxisServices.getService(IWellatoService::class.java)?.reportTimesEvent(uidProvider?.currentUid ?: 0, key)
    }

    override fun onEvent(key: String, label: String) {
        AxisServices.getService(IWellatoService::class.java)?.reportTimesEvent(uidProvider?.currentUid ?: 0, key, label)
    }

    override fun onEvent(key: String, label: String, propertyKey: String, propertyValue: String) {
        // The single property pair is wrapped in a one-entry map, which gives the same call shape
        // as the map overload.
        AxisServices.getService(IWellatoService::class.java)?.reportTimesEvent(uidProvider?.currentUid
                ?: 0, key, label, mapOf(propertyKey to propertyValue))
    }

    override fun onEvent(key: String, label: String, properties: Map<String, String>) {
        AxisServices.getService(IWellatoService::class.java)?.reportTimesEvent(uidProvider?.currentUid
                ?: 0, key, label, properties)
    }

    override fun onPause(activity: Activity) {
        // Activity and page tracking call WellatoSDK.instance() directly instead of going through
        // IWellatoService.
        WellatoSDK.instance().onPause(activity, REPORT_ON_FUTURE_RESUME)
    }

    override fun onResume(activity: Activity) {
        WellatoSDK.instance().onResume(uidProvider?.currentUid ?: 0, activity)
    }

    override fun onPause(pageId: String) {
        WellatoSDK.instance().onPause(pageId, REPORT_ON_FUTURE_RESUME)
    }

    override fun onResume(pageId: String) {
        WellatoSDK.instance().onResume(uidProvider?.currentUid ?: 0, pageId)
    }
}

/*
 * Implements the statistics service on top of the WellatoSDK singleton. init sets SDK options and
 * launch settings from a WellatoConfig, then hands a WellatoApiAdapter wrapping this object to
 * StatsReporter. The report methods forward to WellatoSDK.instance(), and some log their arguments
 * first. Their SDK calls sit in try blocks that catch any Throwable and only log it through KLog.
 * Event properties given as a map are converted into a Property and reach the SDK through
 * sendTimesEvent. The hdid and mac getters return an empty string instead of failing.
 */
package app.wellato

import android.content.Context
import android.text.TextUtils
import app.wellato.adapter.WellatoApiAdapter
import app.support.util.ChannelUtils
import app.support.util.StatsReporter
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.api.StatisOption
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.wellato.api.WellatoConfig
import tv.athena.wellato.api.IWellatoService
import tv.athena.klog.api.KLog
import com.yy.mobile.util.FP
import tv.athena.util.RuntimeInfo

class WellatoServiceImpl : IWellatoService {

    /**
     * Log tag used by every KLog call in this class.
     */
    val tag = "WellatoImpl"

    override fun init(context: Context, config: WellatoConfig) {
        // Passes null options, so the three-argument init builds a default WellatoSDK.Options.
        init(context, config, null)
    }

    override fun init(context: Context, config: WellatoConfig, options: WellatoSDK.Options?) {
        try {
            // A caller-supplied Options object is changed in place, because mOptions is the same
            // reference.
            val mOptions = options ?: WellatoSDK.Options()

            // Only a non-empty testServer changes the test settings; otherwise testServer and
            // behaviorSendThreshold keep whatever the options already held.
            if (!TextUtils.isEmpty(config.testServer)) {
                mOptions.behaviorSendThreshold = 0    // 立即发送行为日志
                mOptions.testServer = config.testServer
            }
            mOptions.isOpenCrashMonitor = config.isOpenCrashMonitor

            // The options are set on the SDK instance before the launch call below, and additions
            // here should keep that order.
            WellatoSDK.instance().options = mOptions

            val option = StatisOption().apply {
                this.appId = config.appId
                this.appkey = config.appkey
                // When config.fromChannel is empty, the channel from ChannelUtils is used
                // instead.
                this.from =  if(!FP.empty(config.fromChannel)) config.fromChannel else ChannelUtils.getChannel(context)

                this.ver = config.version
            }

            // The launch and the lifecycle monitor use RuntimeInfo.getContext(), while the channel
            // fallback above uses the context parameter.
            WellatoSDK.instance().appStartLaunchWithAppKey(RuntimeInfo.getContext(), option, config.statisListener)

            if (config.actAdditionListener != null) {
                WellatoSDK.instance().addActAdditionListener(config.actAdditionListener)
            }

            // 监听 Activity 生命周期
            WellatoSDK.instance().registerActivityLifecycleMonitor(RuntimeInfo.getContext())

            // This runs only if every earlier step succeeded. A Throwable anywhere above skips it,
            // so this call does not set StatsReporter's Wellato API, and the failure is only
            // logged.
            StatsReporter.instance.setWellatoApi(WellatoApiAdapter(this))
        } catch (throwable: Throwable) {
            KLog.e(tag, "init", throwable)
        }
    }

    override fun getWellatoSdk(): WellatoSDK {
        return WellatoSDK.instance()
    }

    override fun reportTimesEvent(sCode: Long, eventId: String) {
        KLog.i(tag, "eventId = $eventId")
        try {
            // The cast to String? selects the label-taking SDK overload and passes no label.
            WellatoSDK.instance().reportTimesEvent(sCode, eventId, null as String?)
        } catch (throwable: Throwable) {
            KLog.e(tag, "sendEventStatistic", throwable)
        }

    }

    override fun reportTimesEvent(sCode: Long, eventId: String, label: String) {
        KLog.i(tag, "eventId = %s, label = %s ", eventId, label)
        try {
            WellatoSDK.instance().reportTimesEvent(sCode, eventId, label)
        } catch (throwable: Throwable) {
            KLog.e(tag, "reportTimesEvent", throwable)
        }

    }

    /**
     * Entries with an empty key or a null value are dropped. String values are stored as strings,
     * and Double or any other Number as doubles; values of other types are dropped. For example
     * {a="x", b=3, c=true, ""=1} keeps a as "x" and b as 3.0. Building the Property happens
     * outside any try block, unlike the SDK call.
     */
    override fun reportTimesEvent(sCode: Long, eventId: String, label: String, properties: Map<String, Any?>) {
        val property = Property()
        for ((key, value) in properties) {
            if (!TextUtils.isEmpty(key) && value != null) {
                if (value is String) {
                    property.putString(key, value)
                } else if (value is Double) {
                    property.putDouble(key, value)
                } else if (value is Number) {
                    property.putDouble(key, value.toDouble())
                }
            }
        }
        reportTimesEvent(sCode, eventId, label, property)
    }

    override fun reportTimesEvent(sCode: Long, eventId: String, label: String, properties: Property) {
        sendTimesEvent(sCode, eventId, label, properties)
    }

    /**
     * The log message and the SDK call are both inside the try, so a failure while formatting the
     * properties is also caught and logged.
     */
    private fun sendTimesEvent(sCode: Long, eventId: String, label: String?, properties: Property) {
        try {
            KLog.i(tag, formatEventMessage(eventId, label, properties))
            WellatoSDK.instance().reportTimesEvent(sCode, eventId, label, properties)
        } catch (throwable: Throwable) {
            KLog.e(tag, "_sendStatistic", throwable)
        }

    }

    /**
     * With a property, the message ends with its connectedPropertys text; String.format prints a
     * null label as "null".
     */
    private fun formatEventMessage(eventId: String, label: String?, property: Property?): String {
        val message: String
        if (property != null) {
            message = String.format("event id: %s >> label id: %s >> property: %s", eventId, label,
                property.connectedPropertys)
        } else {
            message = String.format("event id: %s >> label id: %s", eventId, label)
        }
        return message
    }

    /**
     * Forwards the content as given, without the argument logging some other report methods do.
     */
    override fun reportStatisticContent(act: String, content: StatisContent) {
        try {
            WellatoSDK.instance().reportStatisticContent(act, content)
        } catch (throwable: Throwable) {
            KLog.e(tag, "sendStatisticContent", throwable)
        }

    }

    override fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long) {
        KLog.i(tag, "reportMatrixCount() called with: sCode = [" + sCode + "], uri = [" + uri + "], countName = [" + countName + "], count = [" + count + "]")
        try {
            WellatoSDK.instance().reportCount(sCode, uri, countName, count)
        } catch (throwable: Throwable) {
            KLog.e(tag, "reportMatrixCount", throwable)
        }

    }

    override fun getDeviceId(): String {
        return ""
    }

    /**
     * Same as the four-argument overload plus eventInfoKey, but it writes no argument log line.
     */
    override fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long, eventInfoKey: Int) {
        try {
            WellatoSDK.instance().reportCount(sCode, uri, countName, count, eventInfoKey)
        } catch (throwable: Throwable) {
            KLog.e(tag, "reportMatrixCount", throwable)
        }

    }

    override fun reportReturnCode(sCode: Int, uri: String, timeConsumption: Long, retCode: String) {
        KLog.i(tag, "reportMatrixReturnCode() called with: sCode = [" + sCode + "], uri = [" + uri + "], timeConsumption = [" + timeConsumption + "], retCode = [" + retCode + "]")
        try {
            WellatoSDK.instance().reportReturnCode(sCode, uri, timeConsumption, retCode)
        } catch (throwable: Throwable) {
            KLog.e(tag, "reportMatrixReturnCode", throwable)
        }

    }

    /**
     * Returns an empty string when RuntimeInfo.getContext() is null or the SDK throws, and never throws
     * itself.
     */
    override val hdid: String get() {
        var hdid = ""
        try {
            if (RuntimeInfo.getContext() != null) {
                hdid = WellatoSDK.instance().getHdid(RuntimeInfo.getContext())
            }
        } catch (throwable: Throwable) {
            KLog.e(tag, "getHdid", throwable)
        }

        return hdid
    }


    /**
     * Like hdid, this is an empty string when RuntimeInfo.getContext() is null or getMac throws.
     */
    override val mac: String get() {
        var mac = ""
        try {
            if (RuntimeInfo.getContext() != null) {
                mac = WellatoSDK.instance().getMac(RuntimeInfo.getContext())
            }
        } catch (e: Throwable) {
            KLog.e(tag, "WellatoSDK getMac ", e)
        }

        return mac
    }

}

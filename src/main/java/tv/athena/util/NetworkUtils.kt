/*
 * Reports network type, carrier and connectivity from cached system-service snapshots. Loading the
 * object registers a connectivity broadcast receiver. Each broadcast refreshes cachedNetworkInfo,
 * and if the network is then unavailable, a coroutine rechecks it several times with growing
 * waits. Type and availability queries go through getCachedNetworkInfo, which asks the system
 * again only when the cache is empty or stale. The carrier lookup keeps the SIM operator code once
 * a non-empty one has been read.
 */
package tv.athena.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.Logger
import com.yy.mobile.util.FP

object NetworkUtils {

    /**
     * Fixed labels returned by getOperatorName.
     */
    object CarrierNames {

        /**
         * 中国移动
         */
        val cmccName: String = "CMCC"
        /**
         * 中国联通
         */
        val unicomName: String = "UNICOM"
        /**
         * 中国电信
         */
        val ctlName: String = "CTL"
        /**
         * 未知
         */
        val unknownName: String = "Unknown"
    }


    /**
     * 当前网络的上一个状态描述
     */
    @Volatile
    @JvmField
    internal var cachedNetworkInfo: NetworkInfo? = null

    /**
     * 当前网络的运营商信息
     */
    @Volatile
    @JvmField
    internal var cachedSimOperator: String? = null

    /**
     * 监听网络变化的BroadcastReceiver
     */
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Retry coroutine started by the latest broadcast that found no usable network; it is
     * cancelled and replaced on each new broadcast.
     */
    private var netChangeJob: Job? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * The receiver is registered the first time the object is touched, using RuntimeInfo's
     * context.
     */
    init {
        //监听网络变化的BroadcastReceiver
        registerNetWorkReceiver(RuntimeInfo.getContext())
    }

    /**
     * 用当前网络连接type
     */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        // Maps getNetworkTypeCode's numbers to labels; code 5 (other or no network) and any other
        // value become "unknown".
        return when (getNetworkTypeCode(context)) {
            2 -> "2g"
            3 -> "3g"
            4 -> "4g"
            1 -> "wifi"
            else -> "unknown"
        }
    }

    /**
     * 获取网络类型数值
     * 1: wifi, 2: 2g, 3: 3g, 4: 4g, 5: 其他
     */
    @JvmStatic
    fun getNetworkTypeCode(context: Context): Int {
        // Starts at 5, so null network info or an unlisted type or subtype reports "other".
        var networkType: Int = 5

        getCachedNetworkInfo(context)?.let { info ->
            if (info.type == ConnectivityManager.TYPE_WIFI
                || info.type == ConnectivityManager.TYPE_WIMAX) {
                networkType = 1;
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped by generation, e.g. NETWORK_TYPE_HSPA gives 3 and
                // NETWORK_TYPE_LTE gives 4; any subtype not listed keeps 5.
                when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS
                    , TelephonyManager.NETWORK_TYPE_EDGE
                    , TelephonyManager.NETWORK_TYPE_CDMA
                    , TelephonyManager.NETWORK_TYPE_1xRTT
                    , TelephonyManager.NETWORK_TYPE_IDEN -> {
                        networkType = 2
                    }
                    TelephonyManager.NETWORK_TYPE_UMTS
                    , TelephonyManager.NETWORK_TYPE_EHRPD
                    , TelephonyManager.NETWORK_TYPE_EVDO_0
                    , TelephonyManager.NETWORK_TYPE_EVDO_A
                    , TelephonyManager.NETWORK_TYPE_EVDO_B
                    , TelephonyManager.NETWORK_TYPE_HSDPA
                    , TelephonyManager.NETWORK_TYPE_HSPA
                    , TelephonyManager.NETWORK_TYPE_HSPAP
                    , TelephonyManager.NETWORK_TYPE_HSUPA -> {
                        networkType = 3
                    }
                    TelephonyManager.NETWORK_TYPE_LTE -> {
                        networkType = 4
                    }
                }
            }
        }
        return networkType
    }

    /**
     * 获取运营商名称
     */
    @JvmStatic
    fun getOperatorName(context: Context): String {
        // A null or empty cached operator triggers a fresh read on each call, so a failed read,
        // which returns "", is retried next time.
        if (cachedSimOperator.isNullOrEmpty()) {
            cachedSimOperator = getSimOperator(context)
        }
        val simOperator = cachedSimOperator
        return when {
            // Branches are tried in order using contains, so the first match wins; e.g. an
            // operator string containing "46001" yields UNICOM, and one matching no listed code
            // yields Unknown.
            FP.empty(simOperator) -> CarrierNames.unknownName //未知
            simOperator!!.contains("46003") || simOperator.contains("46005") -> CarrierNames.ctlName
            simOperator.contains("46001") || simOperator.contains("46006") -> CarrierNames.unicomName
            simOperator.contains("46000") || simOperator.contains("46002") ||
                (simOperator.contains("46007") || simOperator.contains("46020"))
            -> CarrierNames.cmccName
            else -> CarrierNames.unknownName //未知
        }
    }

    /**
     * Whether the current network is Wi-Fi (or WiMAX).
     */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean = getNetworkTypeCode(context) == 1

    /**
     * 网络是否已经打开
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // Unlike the type queries, this reads the live active network rather than the cache; with
        // no active network it returns false.
        return readActiveNetworkInfo(context)?.isConnected ?: false
    }

    @SuppressLint("MissingPermission")
    private fun readActiveNetworkInfo(context: Context): NetworkInfo? {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    }

    /**
     * Any exception from the telephony lookup is logged and turned into an empty string, which
     * leaves the cache open for another read.
     */
    private fun getSimOperator(context: Context) = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
    } catch (e: Exception) {
        Log.e("NetworkUtils", "getSimOperator error = $e")
        ""
    }


    /**
     * Judges availability from the cached info; a null context returns false at once without
     * logging.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }

        val info = getCachedNetworkInfo(context)
        // Counts as available when connected, or when both available and connecting. In every
        // other case, including no network, the state is logged as an error and false is returned.
        if (info != null && (info.isConnected || (info.isAvailable && info.isConnectedOrConnecting))) {
            return true
        }
        Logger.error(
            "NetworkUtils", "isNetworkAvailable network info" +
                if (info != null) {
                    ("network type = ${info.type}" +
                        ", ${if (info.isAvailable) "available" else "inavailable"}" +
                        ", ${if (info.isConnected) "" else "not"} connected" +
                        ", ${if (info.isConnectedOrConnecting) "" else "not"} isConnectedOrConnecting")
                } else {
                    "no active network"
                },
            null
        )
        return false
    }

    /**
     * Handles a connectivity broadcast. The cache is refreshed first so the availability check
     * below sees the new state, and any earlier retry job is cancelled so at most one runs.
     */
    private fun onNetConnectChanged(context: Context) {
        updateNetworkInfo(context)
        netChangeJob?.cancel()
        if (isNetworkAvailable(context)) {
            Logger.info("NetworkUtils", "Network connected changed, updated NetworkInfo")
        } else {
            // Rechecks up to four times on a background dispatcher. A successful check refreshes
            // the cache and skips the wait, so the remaining iterations run at once; the loop does
            // not stop early. Cancellation is observed through isActive and the cancellable delay.
            netChangeJob = GlobalScope.launch {
                var retryDelay = 5000L
                repeat(4) {
                    if (isActive) {
                        if (isNetworkAvailable(context)) {
                            updateNetworkInfo(context)
                        } else {
                            if (it < 3) {
                                Logger.info("NetworkUtils", "retry after $retryDelay ms")
                            }
                            delay(retryDelay)
                            // Waits grow as 5000, 10000, 15000, 15000 ms: 5000*1+5000=10000, then
                            // 10000*2+5000=25000 capped to 15000, and it stays at the cap. No
                            // retry message is logged before the fourth wait.
                            retryDelay = (retryDelay * (it + 1) + 5000).coerceAtMost(15000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers at most one receiver for CONNECTIVITY_ACTION; later calls do nothing, even with a
     * different context.
     */
    fun registerNetWorkReceiver(context: Context) {
        if (networkReceiver == null) {
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onNetConnectChanged(context)
                }
            }
            context.registerReceiver(
                networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    private fun updateNetworkInfo(context: Context?) {
        if (context == null) {
            return
        }
        // Always overwrites the cache, storing null when no network is active or the query fails.
        cachedNetworkInfo = queryActiveNetworkInfo(context)
    }

    /**
     * Keeps the cached info only while it reports available and connecting; otherwise it asks the
     * system again, so a lost network is queried on every call.
     */
    fun getCachedNetworkInfo(context: Context): NetworkInfo? {
        if (cachedNetworkInfo == null) {
            cachedNetworkInfo = queryActiveNetworkInfo(context)
        } else {
            if (!cachedNetworkInfo!!.isAvailable || !cachedNetworkInfo!!.isConnectedOrConnecting) {
                cachedNetworkInfo = queryActiveNetworkInfo(context)
            }
        }

        return cachedNetworkInfo
    }

    private fun queryActiveNetworkInfo(context: Context?): NetworkInfo? {
        // A null context yields null directly; any throwable from the service lookup is logged and
        // also yields null.
        return try {
            if (null != context) {
                (context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            } else {
                null
            }
        } catch (t: Throwable) {
            Logger.error("NetworkUtils", "error on getActiveNetworkInfo ", t)
            null
        }
    }
}

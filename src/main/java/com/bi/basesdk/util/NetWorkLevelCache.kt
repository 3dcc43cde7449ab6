/*
 * Keeps per-network values in shared preferences, keyed by a prefix naming the current network.
 * The prefix is the Wi-Fi SSID while Wi-Fi is connected, otherwise a mobile-net id with a fixed
 * prefix. The init block reads the Wi-Fi state, builds the prefix and subscribes to Sly, so
 * onNetworkEvent rebuilds it on each network change. Video speed is stored and read under prefix
 * plus "video"; picture slowness is only read here, under prefix plus "is_picture_slow".
 */
package com.bi.basesdk.util

import android.net.wifi.WifiManager
import app.network.event.NetWorkEvent
import tv.athena.util.NetworkUtils
import com.kit.base.util.network.MobileNetIdProvider
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog
import app.prefs.CommonPrefs
import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly
import tv.athena.util.RuntimeInfo

object NetWorkLevelCache {

    // 当前是否有WIFI连接
    private var wifiConnected: Boolean = true
    /**
     * Key prefix for every preference entry here; it is set by refreshSsid in init before any read
     * or write.
     */
    private var ssid: String = ""
    private var videoKeyTag = "video"
    private var pictureSlowKey = "is_picture_slow"

    init {
        wifiConnected = NetworkUtils.isWifiConnected(RuntimeInfo.getContext())
        refreshSsid()
        Sly.subscribe(this)
    }

    fun updateVideoSpeedCache(speed: Long) {
        MLog.info("NetWorkLevelCache", "updateVideoSpeedCache :$speed")
        // Prefix and tag are joined with no separator, so each network gets its own speed entry.
        CommonPrefs.getInstance().putLong("$ssid$videoKeyTag", speed)
    }

    fun getVideoSpeedCache(): Long {
        val videoSpeed = CommonPrefs.getInstance().getLong("$ssid$videoKeyTag")
        MLog.info("NetWorkLevelCache", "getVideoSpeedCache :$videoSpeed")
        return videoSpeed
    }

    /**
     * Reads wifiConnected, so that flag must be updated before this runs, as init and
     * onNetworkEvent both do.
     */
    fun refreshSsid() {
        ssid = if (wifiConnected) {

            var wifiManager =
                BasicConfig.getInstance().appContext.applicationContext.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            connectionInfo.ssid
        } else {
            "biugo_mobile_net_" + MobileNetIdProvider.getMobileNetId()
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onNetworkEvent(event: NetWorkEvent) {
        // Any event other than a connected Wi-Fi one, including a disconnect, switches the prefix
        // to the mobile-net form.
        wifiConnected = (event.isConnected() && event.isWifi())
        refreshSsid()
    }

    fun isPictureSlow(): Boolean {
        // Returns false when the current network has no stored entry.
        val isSlow = CommonPrefs.getInstance().getBoolean("$ssid$pictureSlowKey", false)
        MLog.info("NetWorkLevelCache", "getIsPictureSlow :$isSlow")
        return isSlow
    }
}

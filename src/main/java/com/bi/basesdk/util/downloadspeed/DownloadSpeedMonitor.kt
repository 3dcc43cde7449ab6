/*
 * Reports download speed from a SpeedSampler built with 3000. When the sampler gives nothing, it
 * falls back to the speed NetWorkLevelCache stored for the current network, and it stores each
 * positive sample there. Through its Sly subscription, the sampler is reset when the network is
 * lost or disconnected.
 */
package com.bi.basesdk.util.downloadspeed

import app.network.event.NetWorkEvent
import com.base.core.util.speed.SpeedSampler
import com.bi.basesdk.util.NetWorkLevelCache
import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly

object DownloadSpeedMonitor {

    private var trafficSampler = SpeedSampler(3000)

    init {
        // 创建后未使用的采样器
        SpeedSampler(1000)
        Sly.subscribe(this)
    }

    fun getDownloadSpeed(): Long {
        var ret = trafficSampler.getSpeed(0.5f)
        // A result of zero or less is replaced by the cached value for this network; a positive
        // one overwrites that cache.
        if (ret <= 0) {
            ret = NetWorkLevelCache.getVideoSpeedCache()
        } else {
            NetWorkLevelCache.updateVideoSpeedCache(ret)
        }
        return ret
    }

    @Suppress("unused")
    @Subscribe
    fun onNetworkChanged(event: NetWorkEvent) {
        if (event.isLost() || event.isDisconnected()) {
            trafficSampler.reset()
        }
    }
}

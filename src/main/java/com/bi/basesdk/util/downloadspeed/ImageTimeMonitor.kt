/*
 * Tracks recent image load times in a fixed-size list and counts how many exceed two thresholds
 * taken from the remote config key image_load_time_config_new. The init block reads the config,
 * registers a callback that rereads it and resizes the list, then builds the list.
 * OverTimeList.updateItem receives an added and a removed value and adjusts the two shared atomic
 * counters and lastUpdateTime. The counters live on the object, not on the list, so all updates go
 * through this single list.
 */
package com.bi.basesdk.util.downloadspeed

import androidx.annotation.Keep
import com.bi.basesdk.util.NetWorkLevelCache
import com.yy.mobile.http.download.FixedSizeList
import java.util.concurrent.atomic.AtomicInteger
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.klog.api.KLog

object ImageTimeMonitor {

    /**
     * Counts entries above lowerTime; upperOverTimeCount does the same for upperTime.
     */
    private var lowerOverTimeCount = AtomicInteger(0)
    private var upperOverTimeCount = AtomicInteger(0)
    private var imageLoadTimeConfig = ImageLoadTimeConfig()
    private var mOverTimeList: OverTimeList? =
        null

    private var lastUpdateTime = 0L

    init {
        // A null config falls back to the defaults: list size 6 and both thresholds 1000000.
        imageLoadTimeConfig =
            AppConfig.getObject("image_load_time_config_new", ImageLoadTimeConfig::class.java) ?: ImageLoadTimeConfig()
        AppConfig.addCallBack("image_load_time_config_new", object : ConfigKeyChangedCallBack {
            override fun keyChanged(valuse: String) {
                imageLoadTimeConfig =
                    AppConfig.getObject("image_load_time_config_new", ImageLoadTimeConfig::class.java) ?: ImageLoadTimeConfig()
                // Only the size is pushed to the existing list; counts already taken are not
                // recomputed under the new thresholds.
                mOverTimeList?.updateMaxSize(imageLoadTimeConfig.maxSize)

            }

        })

        // If construction throws, mOverTimeList stays null and the config callback skips resizing.
        try {
            mOverTimeList = OverTimeList(
                imageLoadTimeConfig.maxSize
            )
        } catch (e: Throwable) {
            KLog.e("ImageTimeMonitor", "Create OverTimeList Failed?????", e)
        }
        // The result is not used; the call also runs NetWorkLevelCache's object initialisation if
        // it has not run yet.
        NetWorkLevelCache.isPictureSlow()
    }

    class OverTimeList(maxSize: Int) : FixedSizeList<Long>(maxSize) {
        /**
         * Comparisons are strict. Example: with lowerTime 500 and upperTime 2000, adding 1500
         * while removing 2500 leaves the lower count unchanged and lowers the upper count by one.
         */
        override fun updateItem(added: Long?, removed: Long?) {
            added?.run {
                if (this > imageLoadTimeConfig.lowerTime) {
                    lowerOverTimeCount.incrementAndGet()
                }
            }
            removed?.run {
                if (this > imageLoadTimeConfig.lowerTime) {
                    lowerOverTimeCount.decrementAndGet()
                }
            }
            // Clamped at zero so a removal counted under a different threshold never leaves a
            // negative count.
            if (lowerOverTimeCount.get() < 0) {
                lowerOverTimeCount.set(0)
            }

            added?.run {
                if (this > imageLoadTimeConfig.upperTime) {
                    upperOverTimeCount.incrementAndGet()
                }
            }
            removed?.run {
                if (this > imageLoadTimeConfig.upperTime) {
                    upperOverTimeCount.decrementAndGet()
                }
            }
            if (upperOverTimeCount.get() < 0) {
                upperOverTimeCount.set(0)
            }
            lastUpdateTime = System.currentTimeMillis()
            KLog.d("ImageTimeMonitor", "mLowerOverTimeCount: ${lowerOverTimeCount.get()}  mUpperOverTimeCount: ${upperOverTimeCount.get()}  Add: $added Removed: $removed")


        }

        override fun remove(element: Long): Boolean {
            return super.remove(element)
        }

        override fun removeAt(index: Int): Long {
            return super.removeAt(index)
        }

        override fun lastIndexOf(element: Long): Int {
            return super.lastIndexOf(element)
        }

        override fun indexOf(element: Long): Int {
            return super.indexOf(element)
        }

        override fun contains(element: Long): Boolean {
            return super.contains(element)
        }


    }

    /**
     * Thresholds are compared with the Long values stored in OverTimeList; these defaults apply
     * when no config object is returned.
     */
    @Keep
    data class ImageLoadTimeConfig(
        val maxSize: Int = 6,
        val lowerTime : Int = 1000000,
        val count : Int = 1,
        val upperTime : Int = 1000000
    )
}

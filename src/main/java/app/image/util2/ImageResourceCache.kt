/*
 * Holds process-wide image state: an LRU map from resource path to built URL, and a size config
 * that turns the measured download speed into an index offset for CDN size selection.
 */
package app.image.util2

import androidx.collection.LruCache
import com.bi.basesdk.image.util.ImageSizeConfig
import com.bi.basesdk.util.downloadspeed.DownloadSpeedMonitor
import tv.athena.config.manager.AppConfig
import tv.athena.klog.api.KLog

internal object ImageResourceCache {
    /**
     * LruCache's default sizeOf counts entries, so at most 1024 paths are kept and the least
     * recently used are evicted first.
     */
    private val urlCache = LruCache<String, String>(1024)

    fun getCachedUrl(path: String): String? {
        return urlCache.get(path)
    }

    fun cacheUrl(path: String, url: String) {
        urlCache.put(path, url)
    }

    private var sizeConfig: ImageSizeConfig? = null

    init {
        loadSizeConfig()
    }

    fun loadSizeConfig() {
        sizeConfig = AppConfig.getObject("", ImageSizeConfig::class.java)
        if (sizeConfig == null) {
            sizeConfig = ImageSizeConfig(emptyList(), emptyList())
        }
    }

    fun getQualityRatio(): Float {
        // Fixed at 0.9, so a suggested width of 400 becomes 360.
        return 90 / 100f
    }

    fun getSpeedOffset(): Int {
        val speed = DownloadSpeedMonitor.getDownloadSpeed()
        // A speed of zero or less yields offset 0 without consulting the config.
        val offset = if (speed > 0) {
            sizeConfig?.findQualityOffset(speed) ?: 0
        } else 0

        KLog.d("ImageResourceUtil", "Speed Offset $speed -> $offset")

        return offset;
    }
}

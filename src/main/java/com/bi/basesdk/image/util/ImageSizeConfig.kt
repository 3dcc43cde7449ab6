/*
 * Maps a measured network speed to an image quality offset, using speed thresholds as bucket
 * bounds with one quality entry per bucket.
 */
package com.bi.basesdk.image.util

import androidx.annotation.Keep

/**
 * [speeds]质量对应的网速区间
 * [quality]网速对应的区间的质量
 */
@Keep
data class ImageSizeConfig(
        val speeds: List<Int>?,
        val quality: List<Int>?
) {
    fun findQualityOffset(fastSpeed: Long): Int {
        // 对原质量的偏移量
        val offset = 0

        val speeds = speeds ?: return offset
        val qualities = quality ?: return offset
        // One extra quality entry covers speeds past the last threshold, so mismatched lengths
        // fall back to offset 0.
        if (speeds.size + 1 != qualities.size) return offset

        // The first threshold above fastSpeed wins: with speeds [100,500] and quality [-20,-10,0],
        // speed 300 returns -10, and 800 reaches the final 0.
        for (index in speeds.indices) {
            val speed = speeds[index]
            if (fastSpeed < speed) {
                return qualities[index]
            }
        }
        return qualities[qualities.size - 1]
    }
}

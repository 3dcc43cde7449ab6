package video.crop

import android.graphics.Rect
import app.transcode.Size2

/**
 * What SmartClipVideoTask cuts: the source media paths and the clip lengths (ms) wanted, in output
 * order. scale and cropRect are handed to each probed media; both stay null unless set.
 */
class ClipConfig private constructor(builder: Builder) {
    val paths: List<String> = ArrayList(builder.paths)
    val durations: List<Long> = ArrayList(builder.durations)
    val keepAudio: Boolean = builder.keepAudio
    val smartCrop: Boolean = builder.smartCrop
    val scale: Size2? = builder.scale
    val cropRect: Rect? = builder.cropRect

    class Builder {
        internal var paths: List<String> = emptyList()
        internal var durations: List<Long> = emptyList()
        internal var keepAudio = false
        internal var smartCrop = false
        internal var scale: Size2? = null
        internal var cropRect: Rect? = null

        fun setVideoPaths(paths: List<String>) = apply { this.paths = paths }

        fun setSegments(durations: List<Long>) = apply { this.durations = durations }

        fun setKeepAudio(keepAudio: Boolean) = apply { this.keepAudio = keepAudio }

        fun setSmartCrop(smartCrop: Boolean) = apply { this.smartCrop = smartCrop }

        fun build() = ClipConfig(this)
    }
}

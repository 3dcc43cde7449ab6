package video.crop

import android.graphics.Rect
import app.transcode.Size2
import com.yy.bi.videoeditor.cropper.SmartClipVideoTask

/**
 * A probed source of SmartClipVideoTask: its size (as displayed), duration in ms (0 for an image)
 * and the clip lengths given to it. Sorting puts shorter media first, so the longest comes last.
 */
class MediaInfo(
        val path: String,
        val scale: Size2?,
        val cropRect: Rect?,
        val duration: Long,
        val width: Int,
        val height: Int,
        val type: SmartClipVideoTask.InputMediaType
) : Comparable<MediaInfo> {
    /** Clip lengths (ms) to cut from this media. */
    val segments = ArrayList<Long>()
    /** Cut with the transcoder (true) or by copying samples with the muxer. */
    var useHardware = true
    /** Keep the audio track in the clips. */
    var audio = true

    override fun compareTo(other: MediaInfo) = duration.compareTo(other.duration)

    override fun toString() =
            "MediaInfo(path=$path, type=$type, duration=$duration, size=${width}x$height, segments=$segments)"
}

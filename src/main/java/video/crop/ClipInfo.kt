package video.crop

import com.ai.nuwa.common.api.bean.InputBean

/**
 * One clip to cut: range (start, end) in ms of media, written to outputPath; effect and its
 * directory for an image clip with an effect. index counts from 1 in output order, of total.
 */
class ClipInfo(
        val media: MediaInfo,
        val range: Pair<Long, Long>,
        val outputPath: String,
        val effect: InputBean.ImageEffect?,
        val directory: String?,
        var index: Int,
        val total: Int
) {
    override fun toString() =
            "ClipInfo(index=$index/$total, range=$range, output=$outputPath, media=$media, directory=$directory)"
}

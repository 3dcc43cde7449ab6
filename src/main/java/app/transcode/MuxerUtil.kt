/*
 * Copies a time range of an MP4 into a new MP4 sample by sample, without decoding. One extractor
 * reads the kept audio and video tracks and one muxer writes them, and both are released whatever
 * happens. Every track is added and the orientation hint is set before the muxer starts, because
 * MediaMuxer accepts neither once it has started.
 */
package app.transcode

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import io.reactivex.ObservableEmitter
import java.io.IOException
import java.nio.ByteBuffer

/** Cuts MP4 files without re-encoding, by copying samples between MediaExtractor and MediaMuxer. */
object MuxerUtil {

    object Clipper {
        /**
         * Copies the samples of [startMs, endMs) of src to dst. The video starts at the key frame at
         * or before startMs. noAudio drops the audio track; rebase moves the times so the clip
         * starts at 0. Stops early when emitter is disposed.
         */
        @Throws(IOException::class)
        fun clip(src: String, dst: String, startMs: Int, endMs: Int, noAudio: Boolean, rebase: Boolean,
                 emitter: ObservableEmitter<*>?) {
            val extractor = MediaExtractor()
            var muxer: MediaMuxer? = null
            try {
                extractor.setDataSource(src)
                muxer = MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                // Maps an extractor track index to its muxer track index. Samples from a track
                // with no entry here are read but not written.
                val tracks = HashMap<Int, Int>()
                // The copy buffer is at least 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE
                // among the kept tracks.
                var maxSize = 1024 * 1024
                for (i in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                    if (mime.startsWith("audio/") && noAudio) continue
                    if (!mime.startsWith("audio/") && !mime.startsWith("video/")) continue
                    if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                    extractor.selectTrack(i)
                    tracks[i] = muxer.addTrack(format)
                }
                // A file with no audio or video track, or with only audio when noAudio is set,
                // fails here before the muxer starts.
                if (tracks.isEmpty()) throw IOException("no track to clip in $src")
                val startUs = startMs * 1000L
                val endUs = endMs * 1000L
                // For example, startMs 1500 seeks to the key frame at or before 1 500 000 µs, say
                // 1 000 000. With rebase, base becomes 1 000 000 and a sample at 1 200 000 is
                // written at 200 000. The max with 0 covers sampleTime being -1 when no sample is
                // left.
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                val base = if (rebase) Math.max(0L, extractor.sampleTime) else 0L
                muxer.start()
                val buffer = ByteBuffer.allocate(maxSize)
                val info = MediaCodec.BufferInfo()
                // A null emitter never ends the loop early. A disposed one ends it, and the
                // samples written so far are still closed into a file by stop.
                while (emitter?.isDisposed != true) {
                    val track = extractor.sampleTrackIndex
                    if (track < 0) break
                    val time = extractor.sampleTime
                    if (time >= endUs) break
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    val out = tracks[track]
                    // Samples earlier than base are dropped, so no written time is negative.
                    if (out != null && time >= base) {
                        val sync = extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
                        info.set(0, size, time - base, if (sync) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
                        muxer.writeSampleData(out, buffer, info)
                    }
                    extractor.advance()
                }
                muxer.stop()
            } catch (e: IllegalStateException) {
                throw IOException("clip $src failed: ${e.message}", e)
            } finally {
                extractor.release()
                muxer?.release()
            }
        }
    }
}

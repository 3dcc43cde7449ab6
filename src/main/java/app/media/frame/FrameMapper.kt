/*
 * Reads the frame at time zero from a video with MediaMetadataRetriever and saves it as JPEG or
 * PNG at quality 100, then returns the output path. The retriever is released even if reading or
 * saving throws.
 */
package app.media.frame

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import c.k.b.util.FileUtil2
import io.reactivex.functions.Function

class FrameMapper(private val isJpeg: Boolean, private val output: String) : Function<String, String> {

    override fun apply(videoPath: String): String {
        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(videoPath)
        val bitmap = retriever.getFrameAtTime(0)
        if (isJpeg) {
            FileUtil2.saveBitmap(bitmap, output, Bitmap.CompressFormat.JPEG, 100)
        } else {
            FileUtil2.saveBitmap(bitmap, output, Bitmap.CompressFormat.PNG, 100)
        }
        } finally {
            retriever.release()
        }
        return output
    }
}

package app.media.frame

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.dralavo.commonutil.util.BitmapUtil
import io.reactivex.functions.Function

class FrameMapper(private val isJpeg: Boolean, private val output: String) : Function<String, String> {

    override fun apply(videoPath: String): String {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        // Asks for the frame at 0 microseconds, the start of the video.
        val bitmap = retriever.getFrameAtTime(0)
        if (isJpeg) {
            // Quality 100 is maximum; PNG is lossless and ignores it.
            BitmapUtil.saveBitmap(bitmap, output, 100, Bitmap.CompressFormat.JPEG)
        } else {
            BitmapUtil.saveBitmap(bitmap, output, 100, Bitmap.CompressFormat.PNG)
        }
        retriever.release()
        return output
    }
}

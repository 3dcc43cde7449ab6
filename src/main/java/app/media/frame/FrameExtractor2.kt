/*
 * Saves the first frame of a video as an image file on a background thread and delivers the saved
 * path on the Android main thread. extractFrame builds a timestamped file name and hands off to
 * extractFrameTo. That method creates the parent directory and runs FrameMapper inside a one-item
 * Flowable.
 */
package app.media.frame

import android.os.Environment
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class FrameExtractor2 {

    fun extractFrame(type: String, videoPath: String): Flowable<String> {
        val isJpeg = type.endsWith("jpg") || type.endsWith("jpeg")
        // The suffix of type picks the extension: "image/jpeg" gives .jpg, and anything else gives
        // .png. extractFrameTo then works out the format again from this path's suffix.
        val targetPath = Environment.getExternalStorageDirectory().toString() + "/biugo/.output/record/temp_image_" + System.currentTimeMillis() + if (isJpeg) ".jpg" else ".png"
        return extractFrameTo(type, videoPath, targetPath)
    }

    fun extractFrameTo(type: String, videoPath: String, output: String): Flowable<String> {
        val isJpeg = output.endsWith("jpg") || output.endsWith("jpeg")
        File(output).apply { if (!parentFile.exists()) parentFile.mkdirs() }
        return Flowable.just(videoPath).map(FrameMapper(isJpeg, output)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Copies each camera clip named in the input bean's multi-camera entries to its resource output
 * path before the edit chain continues. `process` pairs each entry with the video path at the same
 * index. It sends a pair through `convertJpgToPng` when the names mark a jpg-to-png change and the
 * entry needs alpha, and through `copyOrReportError` otherwise. The first error reported to the
 * listener stops further entries, and `forwardToNext` runs only when every pair succeeds.
 */
package app.videoedit.input

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import app.transcode.FFmpegHelper
import app.transcode.FileUtils2
import c.k.b.util.FileUtil2
import com.ai.nuwa.common.api.bean.InputBean
import com.dralavo.mediaprocessing.bean.VideoEditException
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.bean.VideoEditOptions
import com.yy.bi.videoeditor.component.OnHandleListener
import tv.athena.klog.api.KLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class CameraInputHandler(
    private val context: Context,
    private val inputResourcePath: String
) : EditHandler<MultiCameraInput>() {

    companion object {
        private const val TAG = "InputOpenCameraHandler"
    }

    internal val mainHandler = Handler(Looper.getMainLooper())
    internal var pipeline: FFmpegHelper? = null

    override fun process(from: MultiCameraInput, listener: OnHandleListener) {
        val inputBean = from.getInputBean()
        val paths = from.videoPaths
        // With no paths or no multi-camera entries, nothing is copied and the input passes
        // straight to the next handler.
        if (paths.isEmpty()) {
            forwardToNext(from, listener)
            return
        }

        val multiCameraInfos = from.getInputBean().multiCameraInfo
        if (multiCameraInfos == null) {
            forwardToNext(from, listener)
            return
        }

        // Once set, this flag turns every later iteration into a no-op, because the return below
        // only leaves the current lambda call and does not break the loop.
        var failed = false
        multiCameraInfos.forEachIndexed { index, multiCameraInfo ->
            if (failed) return@forEachIndexed

            val outputFile = File(VideoEditOptions.getResAbsolutePath(inputResourcePath, multiCameraInfo.outputPath))
            // The old output is deleted before the path check, so an entry with no matching path
            // ends with no file at its output path.
            FileUtil2.deleteFile(outputFile)

            val path = paths.getOrNull(index)
            if (path.isNullOrEmpty()) {
                return@forEachIndexed
            } else {
                //直接拷贝视频或者直接拷贝jpg视频
                val inputFile = File(path)
                // Both conditions must hold: a jpg-to-png name pair whose entry has needAlpha
                // false is copied byte for byte.
                if (needsJpgToPng(inputFile, outputFile) && multiCameraInfo.needAlpha) {
                    // jpg视频，需要进行处理转换为png视频
                    try {
                        convertJpgToPng(inputFile, outputFile)
                    } catch (e: IOException) {
                        listener.onError(
                            from, VideoEditException(
                                context.getString(R.string.video_ex_copy_video_fail),
                                e
                            )
                        )
                        failed = true
                    }
                } else {
                    failed = !copyOrReportError(from, listener, inputFile, outputFile)
                }
            }
        }
        if (!failed) {
            forwardToNext(from, listener)
        }
    }

    fun copyResource(
        from: MultiCameraInput, listener: OnHandleListener, inputBean: InputBean,
        inputFile: File, outputFile: File
    ) {
        // Forwards only on a successful copy, because a failure has already been reported to the
        // listener.
        if (copyOrReportError(from, listener, inputFile, outputFile)) {
            forwardToNext(from, listener)
        }
    }

    private fun copyOrReportError(
        from: MultiCameraInput, listener: OnHandleListener, inputFile: File, outputFile: File
    ): Boolean {
        try {
            FileUtils2.copyFile(inputFile, outputFile)
            return true
        } catch (e: FileNotFoundException) {
            listener.onError(
                from, VideoEditException(
                    context.getString(R.string.video_ex_copy_video_fail) + "(1)",
                    e
                )
            )
        } catch (e: IOException) {
            listener.onError(
                from, VideoEditException(
                    context.getString(R.string.video_ex_copy_video_fail) + "(2)",
                    e
                )
            )
        } catch (e: Exception) {
            listener.onError(
                from, VideoEditException(
                    context.getString(R.string.video_ex_copy_video_fail) + "(3)",
                    e
                )
            )
        }
        return false
    }

    fun convertJpgToPng(inputFile: File, outputFile: File) {
        val options = BitmapFactory.Options()
        val bitmap = BitmapFactory.decodeFile(inputFile.absolutePath, options)

        // If the file cannot be decoded as an image, it is copied unchanged.
        if (bitmap == null) {
            FileUtils2.copyFile(inputFile, outputFile)
            return
        }

        // A new ARGB_8888 bitmap starts fully transparent, so any pixel left unset stays
        // transparent.
        val pngBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until pngBitmap.width) {
            for (y in 0 until pngBitmap.height) {
                val color = bitmap.getPixel(x, y)
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)

                // Each channel must be strictly above 240: (250,245,241) becomes transparent, but
                // (250,240,255) is kept.
                if (red > 240 && green > 240 && blue > 240) {
                    // 白色，将像素透明化
                } else {
                    pngBitmap.setPixel(x, y, color)
                }
            }
        }

        var out: OutputStream? = null
        try {
            out = FileOutputStream(outputFile)
            pngBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } catch (e: Exception) {
            // If encoding fails, the original bytes are written in place of the png, and the error
            // is logged rather than thrown.
            FileUtils2.copyFile(inputFile, outputFile)
            KLog.e(TAG, "jpg2Png fail", e)
        } finally {
            out?.close()
        }
    }

    fun needsJpgToPng(inputFile: File, outputFile: File): Boolean {
        val inputExtension = getFileExtension(inputFile.absolutePath)
        val outputExtension = getFileExtension(outputFile.absolutePath)
        // Only the exact extension "jpg" matches, in any letter case, so ".jpeg" inputs are
        // copied. A null extension never equals either string.
        return (inputExtension.equals("jpg", ignoreCase = true)
                && outputExtension.equals("png", ignoreCase = true))
    }

    fun getFileExtension(filePath: String): String? {
        val lastDotIndex = filePath.lastIndexOf(".")
        // A dot at index 0 yields null, and a trailing dot yields an empty string.
        return if (lastDotIndex > 0) {
            filePath.substring(lastDotIndex + 1)
        } else {
            null
        }
    }

}

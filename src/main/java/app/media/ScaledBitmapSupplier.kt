/*
 * Loads an image file as a Glide bitmap, center-cropped to a size that fits within 0.6 of the
 * screen's width and height. readImageOptions and computeBounds work out that size. file must be
 * assigned before get() is called.
 */
package app.media

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.base.Supplier
import app.image.util.ScreenUtil
import tv.athena.util.RuntimeInfo
import java.io.File

class ScaledBitmapSupplier<T>: Supplier<Bitmap?> {
    lateinit var file: File
    override fun get(): Bitmap? {
        val options = readImageOptions(file)
        // 最大尺寸为屏幕宽高的 0.6 倍
        val bounds = computeBounds(
                file,
                options,
                (0.6 * ScreenUtil.getScreenWidth(RuntimeInfo.getContext())).toInt(),
                (0.6 * ScreenUtil.getScreenHeight(RuntimeInfo.getContext())).toInt()
        )
        // submit(...).get() blocks the calling thread until Glide finishes, and a load failure
        // surfaces as an exception from get().
        return Glide.with(RuntimeInfo.getContext()).asBitmap().load(file).apply(RequestOptions.centerCropTransform()).submit(
                bounds.width(), bounds.height()
        ).get()

    }

}

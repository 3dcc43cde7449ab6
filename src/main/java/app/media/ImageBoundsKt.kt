/*
 * Reads an image file's pixel size without decoding its pixels, then scales that size down to fit
 * a maximum box while keeping the aspect ratio. computeBounds takes the Options filled by
 * readImageOptions and returns an origin-based Rect whose width and height are the fitted size.
 */
package app.media

import android.graphics.BitmapFactory
import android.graphics.Rect
import com.yy.mobile.util.YYImageUtils
import java.io.File

/**
 *  图片工具
 */
fun readImageOptions(file: File): BitmapFactory.Options {
    BitmapFactory.Options().apply {
        // A bounds-only decode fills outWidth and outHeight without allocating a bitmap.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, this)
        return this
    }
}

fun computeBounds(
        file: File,
        options: BitmapFactory.Options,
        maxWidth: Int,
        maxHeight: Int
): Rect {
    // A zero limit turns fitting off, and the raw decoded size is returned without the rotation
    // swap.
    if (maxWidth == 0 || maxHeight == 0) {
        return Rect(0, 0, options.outWidth, options.outHeight)
    }
    var actualWidth: Int
    var actualHeight: Int
    var scaleFactor = 1f
    val rotation = YYImageUtils.getRotate(file.absolutePath)
    // A quarter-turn rotation (90 or 270) swaps width and height.
    actualWidth = if (rotation % 180 == 0) options.outWidth else options.outHeight
    actualHeight = if (rotation % 180 == 0) options.outHeight else options.outWidth
    // Example: a 4000x3000 image with a 1000x1000 box gives ratios 3 and 4; the larger ratio, 4,
    // is used, so the result is 1000x750.
    if (actualHeight > maxHeight || actualWidth > maxWidth) {
        // 先看宽和高谁大，谁大谁用
        scaleFactor =
            if ((actualHeight.toFloat() / maxHeight) > (actualWidth.toFloat() / maxWidth)) {
                actualHeight.toFloat() / maxHeight
            } else {
                actualWidth.toFloat() / maxWidth
            }
        actualWidth = (actualWidth / scaleFactor).toInt()
        actualHeight = (actualHeight / scaleFactor).toInt()
    }
    return Rect(0, 0, actualWidth, actualHeight)
}

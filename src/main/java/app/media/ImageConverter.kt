package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Re-encodes images as PNG or JPEG at a given size. With limit, size caps the longer side (images
 * are only shrunk); without it, the image is scaled to width = size, keeping its aspect ratio.
 */
object ImageConverter {

    /** PNG when the file starts with the PNG signature, else JPEG; null when it can't be read. */
    fun getFormat(path: String): Bitmap.CompressFormat? {
        val head = ByteArray(8)
        val read = try {
            FileInputStream(path).use { it.read(head) }
        } catch (e: Exception) {
            return null
        }
        if (read < 8) return null
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
        return if (head.contentEquals(png)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    }

    fun compressToPng(src: String, dst: String, size: Int, limit: Boolean = false) =
            compress(src, dst, size, limit, Bitmap.CompressFormat.PNG)

    fun compressToJpeg(src: String, dst: String, size: Int, limit: Boolean = false) =
            compress(src, dst, size, limit, Bitmap.CompressFormat.JPEG)

    private fun compress(src: String, dst: String, size: Int, limit: Boolean, format: Bitmap.CompressFormat): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(src, bounds)
        val w = bounds.outWidth
        val h = bounds.outHeight
        if (w <= 0 || h <= 0 || size <= 0) return false
        val scale = if (limit) Math.min(1f, size.toFloat() / Math.max(w, h)) else size.toFloat() / w
        val outW = Math.max(1, Math.round(w * scale))
        val outH = Math.max(1, Math.round(h * scale))
        var sample = 1
        while (w / (sample * 2) >= outW && h / (sample * 2) >= outH) sample *= 2
        val decoded = BitmapFactory.decodeFile(src, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return false
        val bitmap = if (decoded.width == outW && decoded.height == outH) decoded
        else Bitmap.createScaledBitmap(decoded, outW, outH, true)
        return try {
            File(dst).parentFile?.mkdirs()
            FileOutputStream(dst).use { bitmap.compress(format, 90, it) }
        } catch (e: Exception) {
            false
        } finally {
            if (bitmap !== decoded) bitmap.recycle()
            decoded.recycle()
        }
    }
}

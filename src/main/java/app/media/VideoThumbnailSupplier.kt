/*
 * Supplies a small thumbnail bitmap for the video at file through ThumbnailUtils; file must be
 * assigned before get().
 */
package app.media

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.google.common.base.Supplier
import java.io.File

class VideoThumbnailSupplier<T>: Supplier<Bitmap?> {

    lateinit var file: File
    override fun get(): Bitmap? {
        return ThumbnailUtils.createVideoThumbnail(this.file.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)
    }
}

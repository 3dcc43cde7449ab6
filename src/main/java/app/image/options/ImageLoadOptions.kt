/*
 * Image-load settings: an enabled flag (default false) and a Glide DiskCacheStrategy (default
 * DATA).
 */
package app.image.options

import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageLoadOptions(
        val enabled: Boolean = false,
        val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.DATA
)

/*
 * Adds loadAvatar to ImageLoader, which loads url into imageView through loadCircle with the
 * common default avatar drawable.
 */
package app.util

import android.widget.ImageView
import com.ai.nuwa.common.R
import com.ai.nuwa.imageloader.ImageLoader

fun ImageLoader<ImageView>.loadAvatar(imageView: ImageView, url: String) {
    loadCircle(
        imageView,
        url,
        R.drawable.common_default_avatar
    )
}

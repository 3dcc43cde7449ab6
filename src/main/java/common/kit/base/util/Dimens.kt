package common.kit.base.util

import android.content.res.Resources

/**
 * Density-independent pixels to pixels with the system display density: `3f.dp` is whole
 * pixels, `4f.dpF` keeps the fraction.
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Float.dpF: Float
    get() = this * Resources.getSystem().displayMetrics.density

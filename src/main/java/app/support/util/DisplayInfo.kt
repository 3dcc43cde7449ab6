/*
 * Caches the display density, read once from the runtime context on first access.
 */
package app.support.util

import tv.athena.util.RuntimeInfo

object DisplayInfo {
    val size = RuntimeInfo.getContext().resources.displayMetrics.density

}

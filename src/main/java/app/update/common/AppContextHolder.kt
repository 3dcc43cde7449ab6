package app.update.common

import android.content.Context

/**
 * The application context the update flow runs in.
 */
object AppContextHolder {
    @JvmStatic
    fun instance(): AppContextHolder = this

    var context: Context? = null
        private set

    fun setContext(context: Context) {
        this.context = context
    }
}

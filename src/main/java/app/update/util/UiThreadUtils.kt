/*
 * Queues each runnable on the main thread's looper after delayMillis; 0 runs it at the next turn.
 */
package app.update.util

import android.os.Handler
import android.os.Looper

object UiThreadUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }
}

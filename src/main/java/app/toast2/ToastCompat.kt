/*
 * Builds a toast through the platform's Toast.makeText with the given context, text and duration.
 */
package app.toast2

import android.content.Context
import android.widget.Toast

/**
 * Makes toasts for ToastUtil.
 */
object ToastCompat {
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast {
        return Toast.makeText(context, text, duration)
    }
}

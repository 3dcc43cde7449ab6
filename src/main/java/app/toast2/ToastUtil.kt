/*
 * Builds and shows long, centred toasts through ToastCompat, either from a string resource or from
 * a plain message. Both paths use the application context from RuntimeInfo.
 */
package app.toast2

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import kotlin.jvm.JvmStatic
import tv.athena.util.RuntimeInfo

//做了解耦 具体的实现放到别的 地方
object ToastUtil {

    /**
     * Read again on each access instead of being stored, so each call uses whatever
     * RuntimeInfo.sAppContext holds at that moment.
     */
    private val context: Context
        get() = RuntimeInfo.sAppContext;

    @JvmStatic
    fun showToast(resID: Int) {
        makeToast(resID).show()
    }

    fun makeToast(resID: Int): Toast {
        val string = context.getString(resID)
        return makeToast(string)
    }

    private fun makeToast(message: String): Toast {
        val toast = ToastCompat.makeText(context, message, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0) //居中
        return toast
    }
    @JvmStatic
    fun showToast(message: String) {
        makeToast(message).show()
    }
}

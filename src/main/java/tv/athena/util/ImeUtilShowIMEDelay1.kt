/*
 * Shows the soft keyboard for a view after an optional delay. The call runs on the main dispatcher
 * inside GlobalScope, so it is not cancelled when the activity ends.
 */
package tv.athena.util

import android.app.Activity
import android.view.View
import com.yy.mobile.util.ImeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun ImeUtil.showIMEDelay(activity: Activity, view: View, delayMS: Long = 0) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayMS)
        ImeUtil.showIME(activity, view)
    }
}

/*
 * Forwards onActivityResult to the added callbacks in the order they were added and stops at the
 * first that returns true; on destroy it tells each one, then forgets them all.
 */
package tv.athena.platform.components

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.athena.core.interceptor.ActivityResultCallback

/** An activity that hands its results (and its end) to the callbacks added to it. */
open class AeFragmentActivity : FragmentActivity() {
    /**
     * A LinkedHashSet keeps the order of adding and ignores a callback added twice.
     */
    private val resultCallbacks = LinkedHashSet<ActivityResultCallback>()

    fun addActivityResultCallback(callback: ActivityResultCallback) {
        resultCallbacks.add(callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is replaced by an empty Intent, because the callbacks take a non-null one.
        val intent = data ?: Intent()
        // Iterating over a copy lets a callback add others while the results are being handed out.
        for (callback in resultCallbacks.toList()) {
            if (callback.onActivityResult(requestCode, resultCode, intent)) break
        }
    }

    /**
     * Callbacks hear of the end before the set is cleared and before the framework's onDestroy
     * runs.
     */
    override fun onDestroy() {
        for (callback in resultCallbacks.toList()) {
            callback.onDestroy()
        }
        resultCallbacks.clear()
        super.onDestroy()
    }
}

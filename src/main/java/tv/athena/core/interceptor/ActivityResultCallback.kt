package tv.athena.core.interceptor

import android.content.Intent

/** Told of an activity's results (true when it took the result) and of its end. */
interface ActivityResultCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    fun onDestroy()
}

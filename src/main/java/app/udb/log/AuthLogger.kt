/*
 * Writes auth messages to KLog under one tag, at info level, or at error level with a throwable.
 */
package app.udb.log

import tv.athena.klog.api.KLog

object AuthLogger {
    private const val TAG = "AuthLogger"

    @JvmStatic
    fun log(msg: String) {
        KLog.i(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String, throwable: Throwable?) {
        KLog.e(TAG, msg, throwable)
    }
}

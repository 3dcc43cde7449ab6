/*
 * Maps each level to its android Log priority and passes tag, format and arguments to
 * LogUtil.print as an array. The error overload with a Throwable puts it first in that array,
 * ahead of the format arguments.
 */
package tv.athena.klog.api

import android.util.Log
import c.k.b.util.LogUtil

/**
 * The athena log facade, written to android Log through LogUtil.
 */
object KLog {

    @JvmStatic
    fun v(tag: String?, format: String?, vararg args: Any?) = LogUtil.print(Log.VERBOSE, tag, format, arrayOf(*args))

    @JvmStatic
    fun d(tag: String?, format: String?, vararg args: Any?) = LogUtil.print(Log.DEBUG, tag, format, arrayOf(*args))

    @JvmStatic
    fun i(tag: String?, format: String?, vararg args: Any?) = LogUtil.print(Log.INFO, tag, format, arrayOf(*args))

    @JvmStatic
    fun w(tag: String?, format: String?, vararg args: Any?) = LogUtil.print(Log.WARN, tag, format, arrayOf(*args))

    /**
     * A plain message goes with an empty argument array.
     */
    @JvmStatic
    fun e(tag: String?, message: String?) = LogUtil.print(Log.ERROR, tag, message, arrayOf())

    @JvmStatic
    fun e(tag: String?, format: String?, error: Throwable?, vararg args: Any?) =
        LogUtil.print(Log.ERROR, tag, format, arrayOf(error, *args))
}

package app.log

import android.util.Log
import app.format.StringFormat
import tv.athena.util.log.UILog

object Logger {

    /**
     * While this is null, messages are formatted here and written to android Log.
     */
    private var logger: UILog? = null

    @JvmStatic
    fun verbose(tag: String, format: String, vararg args: Any?) {
        logger?.run {
            v(tag, format, *args)
        } ?: Log.v(tag, StringFormat.format(format, *args))
    }

    @JvmStatic
    fun info(tag: String, format: String, vararg args: Any?) {
        logger?.run {
            i(tag, format, *args)
        } ?: Log.i(tag, StringFormat.format(format, *args))
    }

    @JvmStatic
    fun error(tag: String, format: String, e: Throwable? = null, vararg args: Any?) {
        logger?.run {
            e(tag, format, e, *args)
        } ?: Log.e(tag, e?.run {
            StringFormat.format(
                "$format \n" +
                        "Exception occurs at ${Log.getStackTraceString(e)}", *args
            )
        } ?: StringFormat.format(format, *args)
        )
    }

    fun setLogger(logger: UILog?) {
        Logger.logger = logger
    }
}

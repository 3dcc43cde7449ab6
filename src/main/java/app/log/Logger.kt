/*
 * A static logging facade. Each level method, under its short name or its long name, funnels into
 * write. write turns the tag into a name. It then sends the call to LogUtil.print while no UILog
 * is installed, or to the UILog set through setLogger. When it sends to UILog, the first Throwable
 * in the arguments travels as a separate error only at ERROR level.
 */
package app.log

import android.util.Log
import c.k.b.util.LogUtil
import tv.athena.util.log.UILog

object Logger {

    /**
     * While this is null, messages are formatted and written to android Log by LogUtil.
     */
    private var logger: UILog? = null

    @JvmStatic
    fun verbose(tag: Any?, format: String?, vararg args: Any?) = write(Log.VERBOSE, tag, format, args)

    @JvmStatic
    fun v(tag: Any?, format: String?, vararg args: Any?) = write(Log.VERBOSE, tag, format, args)

    @JvmStatic
    fun debug(tag: Any?, format: String?, vararg args: Any?) = write(Log.DEBUG, tag, format, args)

    @JvmStatic
    fun d(tag: Any?, format: String?, vararg args: Any?) = write(Log.DEBUG, tag, format, args)

    @JvmStatic
    fun info(tag: Any?, format: String?, vararg args: Any?) = write(Log.INFO, tag, format, args)

    @JvmStatic
    fun i(tag: Any?, format: String?, vararg args: Any?) = write(Log.INFO, tag, format, args)

    /**
     * log is a further alias at INFO level.
     */
    @JvmStatic
    fun log(tag: Any?, format: String?, vararg args: Any?) = write(Log.INFO, tag, format, args)

    @JvmStatic
    fun warn(tag: Any?, format: String?, vararg args: Any?) = write(Log.WARN, tag, format, args)

    @JvmStatic
    fun w(tag: Any?, format: String?, vararg args: Any?) = write(Log.WARN, tag, format, args)

    /** A Throwable among [args] is logged with its stack trace. */
    @JvmStatic
    fun error(tag: Any?, format: String?, vararg args: Any?) = write(Log.ERROR, tag, format, args)

    @JvmStatic
    fun e(tag: Any?, format: String?, vararg args: Any?) = write(Log.ERROR, tag, format, args)

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        // Passes the message as the format, with no arguments.
        fun e(message: String?) = error(tag, message)
    }

    fun setLogger(logger: UILog?) {
        Logger.logger = logger
    }

    private fun write(level: Int, tag: Any?, format: String?, args: Array<out Any?>) {
        // A tag may be the calling object; its class name stands for it.
        val name = tag as? String ?: tag?.javaClass?.simpleName ?: "null"
        // Read once into a local, so the null check and the calls below use the same instance.
        val ui = logger
        if (ui == null) {
            LogUtil.print(level, name, format, arrayOf(*args))
            return
        }
        // Only the first Throwable is singled out; any later ones stay in the arguments.
        val error = args.firstOrNull { it is Throwable } as Throwable?
        val rest = args.filter { level <= Log.WARN || it !== error || error == null }.map { it ?: "null" }.toTypedArray()
        val message = format ?: "null"
        // Any level above WARN, ASSERT included, goes to ui.e together with the extracted
        // throwable.
        when (level) {
            Log.VERBOSE -> ui.v(name, message, *rest)
            Log.DEBUG -> ui.d(name, message, *rest)
            Log.INFO -> ui.i(name, message, *rest)
            Log.WARN -> ui.w(name, message, *rest)
            else -> ui.e(name, message, error, *rest)
        }
    }
}

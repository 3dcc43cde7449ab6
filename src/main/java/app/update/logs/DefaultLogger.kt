package app.update.logs

import app.log.Logger
import com.duowan.appupdatelib.logs.ILogger

/**
 * The update flow's logger until the app sets its own: the app's Logger.
 */
class DefaultLogger : ILogger {
    override fun d(tag: String, msg: String?) = Logger.d(tag, msg)
    override fun e(tag: String, msg: String?, e: Throwable) = Logger.e(tag, msg, e)
    override fun e(tag: String, e: Throwable) = Logger.e(tag, null, e)
    override fun e(tag: String, msg: String?) = Logger.e(tag, msg)
    override fun i(tag: String, msg: String?) = Logger.i(tag, msg)
    override fun v(tag: String, msg: String?) = Logger.v(tag, msg)
    override fun w(tag: String, msg: String?) = Logger.w(tag, msg)
}

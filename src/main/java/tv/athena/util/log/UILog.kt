package tv.athena.util.log

/**
 * 日志接口
 */
interface UILog {

    /**
     * Verbose日志
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param format 格式化数据内容
     */
    fun v(tag: String, msg: String, vararg format: Any)

    /**
     * Verbose日志
     * @param tag 日志Tag
     * @param msg 日志内容
     */
    fun v(tag: String, msg: () -> Any)

    /**
     * Debug日志
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param format 格式化数据内容
     */
    fun d(tag: String, msg: String, vararg format: Any)

    /**
     * Debug日志
     * @param tag 日志Tag
     * @param msg 日志内容
     */
    fun d(tag: String, msg: () -> Any)

    /**
     * Info日志
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param format 格式化数据内容
     */
    fun i(tag: String, msg: String, vararg format: Any)

    /**
     * Info日志
     * @param tag 日志Tag
     * @param msg 日志内容
     */
    fun i(tag: String, msg: () -> Any)

    /**
     * Warning日志
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param format 格式化数据内容
     */
    fun w(tag: String, msg: String, vararg format: Any)

    /**
     * Warning日志
     * @param tag 日志Tag
     * @param msg 日志内容
     */
    fun w(tag: String, msg: () -> Any)

    /**
     * Error日志
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param e 异常对象
     * @param format 格式化数据内容
     */
    fun e(tag: String, msg: String, e: Throwable? = null, vararg format: Any)

    /**
     * Error日志
     * @param tag 日志Tag
     * @param msg 日志内容
     * @param e 异常对象
     */
    fun e(tag: String, msg: () -> Any, e: Throwable? = null)

    /**
     * Empty companion object lets extension members be declared on UILog.Companion and called as
     * UILog.name(...) without an instance.
     */
    companion object
}

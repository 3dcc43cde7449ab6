/*
 * Logging interface with debug, info, verbose, warn and three error overloads, taking a message, a
 * Throwable, or both.
 */
package com.duowan.appupdatelib.logs

interface ILogger {
    /**
     * debug log
     */
    fun d(
        tag: String,
        msg: String?
    )

    fun e(
        tag: String,
        msg: String?,
        e: Throwable
    )

    fun e(
        tag: String,
        e: Throwable
    )

    fun e(
        tag: String,
        msg: String?
    )

    fun i(
        tag: String,
        msg: String?
    )

    fun v(
        tag: String,
        msg: String?
    )

    fun w(
        tag: String,
        msg: String?
    )
}

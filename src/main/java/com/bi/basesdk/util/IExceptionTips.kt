package com.bi.basesdk.util

/**
 * An error that names the string resource telling the user about it.
 */
interface IExceptionTips {
    /** The tip's string resource, [default] when the error has none of its own. */
    fun getExceptionTips(default: Int): Int
}

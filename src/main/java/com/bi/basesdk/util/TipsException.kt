/*
 * Exception that carries a string-resource id for a user-facing tip. getExceptionTips returns the
 * stored id, or else derives one from the cause and stores it.
 */
package com.bi.basesdk.util

import androidx.annotation.StringRes
import kotlin.jvm.JvmOverloads

open class TipsException @JvmOverloads constructor(
    cause: Throwable? = null,
    @param:StringRes @field:StringRes
    @JvmField var mExceptionTips: Int = 0
) : Exception(cause), IExceptionTips {

    @StringRes
    override fun getExceptionTips(@StringRes default: Int): Int {
        // Only a positive id counts as set, so the default of zero always goes on to derivation.
        if (mExceptionTips > 0) {
            return mExceptionTips
        }
        // With a cause, subclasses can map it through parseException, whose base version returns
        // default. Without a cause, default is stored. Once a positive id is stored, later calls
        // return it whatever default they pass.
        cause?.run {
            mExceptionTips = parseException(this, default)
        } ?: kotlin.run {
            mExceptionTips = default
        }
        return mExceptionTips
    }

    @StringRes
    open fun parseException(e : Throwable, @StringRes default: Int) = default
}

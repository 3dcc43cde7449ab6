package com.bi.basesdk.util

import b.b.q0
import kotlin.jvm.JvmOverloads

open class TipsException @JvmOverloads constructor(
    cause: Throwable? = null,
    @param:q0 @field:q0
    @JvmField var mExceptionTips: Int = 0
) : Exception(cause), IExceptionTips {

    @q0
    override fun getExceptionTips(@q0 default: Int): Int {
        // A positive value is cached. Zero or a negative value is recomputed on every call.
        if (mExceptionTips > 0) {
            return mExceptionTips
        }
        // With a cause, subclasses map it through parseException. Without one, the caller's
        // default is stored.
        cause?.run {
            mExceptionTips = parseException(this, default)
        } ?: kotlin.run {
            mExceptionTips = default
        }
        return mExceptionTips
    }

    @q0
    open fun parseException(e : Throwable, @q0 default: Int) = default
}

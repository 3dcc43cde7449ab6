package com.duowan.appupdatelib.listener

/**
 * Told before the check request goes out and after its answer is handled.
 */
interface ICheckListener {
    fun beforeCheck()

    fun afterCheck()
}

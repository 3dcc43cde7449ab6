package com.kit.base.util.network

import android.content.Context
import android.telephony.TelephonyManager
import tv.athena.util.RuntimeInfo

/**
 * Names the mobile network the device is on, so values can be kept per network.
 */
object MobileNetIdProvider {
    /** The SIM's operator code (MCC + MNC, e.g. "46000"), or "" when there is none. */
    @JvmStatic
    fun getMobileNetId(): String {
        val tm = RuntimeInfo.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return tm?.simOperator ?: ""
    }
}

/*
 * Adds an isNetworkAvailable property to NetworkUtils that checks connectivity with the runtime
 * context, logging any thrown error and returning false.
 */
@file:JvmName("NetworkUtilsKt")

package app.media

import tv.athena.klog.api.KLog
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

val NetworkUtils.isNetworkAvailable: Boolean
    get() = try {
        isNetworkAvailable(RuntimeInfo.getContext())
    } catch (error: Throwable) {
        KLog.e("NetworkUtils", "isNetworkAvailable Error!", error)
        false
    }

/*
 * Runs a one-shot location lookup when an RxJava Single is subscribed, delegating provider work to
 * LocationHelper. With useLastKnown it first tries cached fixes in the order network, passive, GPS
 * and stops at the first hit. Otherwise, or when none has a cache, it registers live listeners for
 * each of those three providers found in providers. If none was registered it fails at once with
 * DISABLE; otherwise it schedules a 15-second timeout that removes the listeners and fails with
 * TIMEOUT. The timeout handle is stored in LocationHelper so a fix arriving first cancels it.
 */
package com.bi.basesdk.location

import android.location.Location
import android.location.LocationManager
import app.task.createTask
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

class RequestLocationSubscriber(
    private val useLastKnown: Boolean,
    private val locationManager: LocationManager,
    private val providers: List<String>
) :
    SingleOnSubscribe<Location?> {

    override fun subscribe(emitter: SingleEmitter<Location?>) {
        if (useLastKnown) {
            // 尝试获取最后已知的位置信息
            if (LocationHelper.tryLastKnownLocation(
                    locationManager,
                    emitter,
                    LocationManager.NETWORK_PROVIDER,
                    providers
                )
            ) {
                // A true result means onSuccess was already called, so returning here keeps live
                // updates from being requested for a finished Single.
                return
            }
            if (LocationHelper.tryLastKnownLocation(
                    locationManager,
                    emitter,
                    LocationManager.PASSIVE_PROVIDER,
                    providers
                )
            ) {
                return
            }
            if (LocationHelper.tryLastKnownLocation(
                    locationManager,
                    emitter,
                    LocationManager.GPS_PROVIDER,
                    providers
                )
            ) {
                return
            }
        }

        // 如果没有之前的位置信息或未启用获取最后已知位置信息功能，则尝试请求新的位置更新
        val isNetListenerAdd = LocationHelper.requestLocationUpdates(
            locationManager,
            emitter,
            LocationManager.NETWORK_PROVIDER,
            providers
        )

        // 请求被动位置更新，根据设备支持情况尝试
        val isPassiveListenerAdd = LocationHelper.requestLocationUpdates(
            locationManager,
            emitter,
            LocationManager.PASSIVE_PROVIDER,
            providers
        )

        // 请求GPS位置更新
        val isGPSListenerAdd = LocationHelper.requestLocationUpdates(
            locationManager,
            emitter,
            LocationManager.GPS_PROVIDER,
            providers
        )

        // 如果网络、被动和GPS提供者均未添加，则抛出错误
        if (!isNetListenerAdd && !isPassiveListenerAdd && !isGPSListenerAdd) {
            // The three requests run independently, so every listed provider gets its own
            // listener; reaching here means providers held none of network, passive or GPS, for
            // example an empty list.
            emitter.onError(
                LocationHelper.LocationException(
                    LocationHelper.LocationException.DISABLE,
                    "location timeout"
                )
            )
            // Returns before scheduling a timeout, since there is no listener to remove.
            return
        }

        // 设置定时任务，如果在指定时间内未获取到位置信息，则触发超时错误
        val callback = createTask {
            // Runs on the coroutine default context after 15,000 ms unless removeLocationListeners
            // cancelled it first.
            KLog.e(TAG, "requestLocation timeout 15000")
            LocationHelper.removeLocationListeners(locationManager)
            // Skips the error when the Single already succeeded or the subscriber disposed it.
            if (!emitter.isDisposed) emitter.onError(
                LocationHelper.LocationException(
                    LocationHelper.LocationException.TIMEOUT,
                    "location timeout"
                )
            )
        }.setWorkContext(CoroutinesTask.defaultContext)
        // Storing the handle is what lets a later fix cancel this timeout through LocationHelper.
        LocationHelper.timeoutTask = callback.runDelay(15_000)
    }

    companion object {
        /**
         * Same tag string as LocationHelper, so both classes log under one tag.
         */
        private const val TAG = "LocationHelper"
    }
}

/*
 * Routes Sly messages to DownloadSpeedMonitor: messages() registers interest in NetWorkEvent, and
 * handlerMessage passes each such event to onNetworkChanged. The monitor is held through a weak
 * reference, so messages that arrive after it is gone are dropped, and other payload types are
 * ignored.
 */
package com.bi.basesdk.util.downloadspeed

import android.os.Message
import app.network.event.NetWorkEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference
import java.util.ArrayList

open class `DownloadSpeedMonitor$$SlyBinder`(monitor: DownloadSpeedMonitor, @JvmField var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    @JvmField
    var target = WeakReference(monitor)

    override fun handlerMessage(msg: Message) {
        val monitor = target.get() ?: return
        when (val data = msg.obj) {
            is NetWorkEvent -> monitor.onNetworkChanged(data)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val messages = ArrayList<SlyBridge.MessageDef>()
        messages.add(SlyBridge.MessageDef(NetWorkEvent::class.java, true, false, 0))
        return messages
    }
}

/*
 * Routes Sly messages to NetWorkLevelCache: messages() registers interest in NetWorkEvent, and
 * handlerMessage passes each such event to onNetworkEvent. The cache is held through a weak
 * reference, so messages that arrive after it is collected are dropped, and objects of other types
 * are ignored.
 */
package com.bi.basesdk.util

import android.os.Message
import app.network.event.NetWorkEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference
import java.util.ArrayList

open class `NetWorkLevelCache$$SlyBinder`(cache: NetWorkLevelCache, @JvmField var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    @JvmField
    var target = WeakReference(cache)

    override fun handlerMessage(msg: Message) {
        val networkLevelCache = target.get() ?: return
        when (val data = msg.obj) {
            is NetWorkEvent -> networkLevelCache.onNetworkEvent(data)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val messages = ArrayList<SlyBridge.MessageDef>()
        messages.add(SlyBridge.MessageDef(NetWorkEvent::class.java, true, false, 0))
        return messages
    }

}

/*
 * Routes Sly messages to an UploadMusicActivity held only through a weak reference, so the binder
 * does not keep the activity alive. An InfoDataMessage payload goes to onMusicClipResponse. Other
 * payloads are ignored, and so is every message once the activity has been collected.
 */
package com.bi.musicstore.music.ui

import android.os.Message
import c.d.h.b.message.InfoDataMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

open class `UploadMusicActivity$$SlyBinder`(activity: UploadMusicActivity, var messageDispatcher: SlyBridge) :
        SlyBridge.IMessageHandler {
    var target: WeakReference<UploadMusicActivity>

    init {
        target = WeakReference(activity)
    }

    override fun handlerMessage(message: Message) {
        val activity = target.get() ?: return
        when (val data = message.obj) {
            is InfoDataMessage -> activity.onMusicClipResponse(data)
        }
    }

    /**
     * Declares one message definition, for InfoDataMessage, the type handlerMessage dispatches.
     */
    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val list = arrayListOf<SlyBridge.MessageDef>()
        list.add(SlyBridge.MessageDef(InfoDataMessage::class.java, true, false, 0L))
        return list
    }
}

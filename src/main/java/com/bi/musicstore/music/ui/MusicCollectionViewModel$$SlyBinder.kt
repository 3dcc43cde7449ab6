/*
 * Routes Sly messages to a MusicCollectionViewModel held only through a weak reference, so the
 * binder does not keep the model alive. A message whose obj is a MusicCollectEvent is passed to
 * onMusicCollectionEvent. Other payloads are ignored, and so is every message once the model has
 * been collected.
 */
package com.bi.musicstore.music.ui

import android.os.Message
import app.music.list.MusicCollectEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

open class `MusicCollectionViewModel$$SlyBinder`(model: MusicCollectionViewModel, var messageDispatcher: SlyBridge) :
        SlyBridge.IMessageHandler {
    var target: WeakReference<MusicCollectionViewModel>

    init {
        target = WeakReference(model)
    }

    override fun handlerMessage(message: Message) {
        val model = target.get() ?: return
        when (val data = message.obj) {
            is MusicCollectEvent -> model.onMusicCollectionEvent(data)
        }
    }

    /**
     * Declares one message definition, for MusicCollectEvent, the same type handlerMessage
     * dispatches.
     */
    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val list = arrayListOf<SlyBridge.MessageDef>()
        list.add(SlyBridge.MessageDef(MusicCollectEvent::class.java, true, false, 0L))
        return list
    }
}

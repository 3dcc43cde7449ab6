/*
 * Connects a MusicCollectionFragment to a SlyBridge. messages() declares the three event classes
 * the fragment wants. handlerMessage() passes each delivered Message whose obj is one of those
 * classes to the matching fragment method. The fragment is held only through a weak reference, so
 * the binder does not keep it alive.
 */
package com.bi.musicstore.music.ui

import android.os.Message
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import c.d.h.b.message.PlayStateMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `MusicCollectionFragment$$SlyBinder`(fragment: MusicCollectionFragment, bridge: SlyBridge) :
    SlyBridge.IMessageHandler {
    var messageDispatcher: SlyBridge
    var target: WeakReference<MusicCollectionFragment>

    init {
        target = WeakReference(fragment)
        messageDispatcher = bridge
    }

    override fun handlerMessage(message: Message) {
        // If the weak reference has been cleared, the message is dropped and no handler runs.
        val fragment = target.get() ?: return
        var obj: Any?

        obj = message.obj
        if (obj is LoginSuccessEvent) {
            fragment.onLoginSuccess(obj)
        }
        obj = message.obj
        if (obj is PlayStateMessage) {
            fragment.tryStopAllMusic(obj)
        }
        obj = message.obj
        if (obj is LogoutEvent) {
            fragment.onLogout(obj)
        }

    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val array = ArrayList<SlyBridge.MessageDef>()
        array.add(SlyBridge.MessageDef(LoginSuccessEvent::class.java, true, false, 0L))
        array.add(SlyBridge.MessageDef(PlayStateMessage::class.java, true, false, 0L))
        array.add(SlyBridge.MessageDef(LogoutEvent::class.java, true, false, 0L))
        return array
    }

}

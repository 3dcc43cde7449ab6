/*
 * Delivers Sly messages to a MaterialEditViewModel. messages() declares the two event classes to
 * receive, and handlerMessage checks the type of each message's payload and calls the matching
 * view model method. The view model is held only weakly, so once it has been collected, messages
 * are dropped.
 */
package com.ai.nuwa.material.edit.edit

import android.os.Message
import com.ai.nuwa.pay.api.PayResultEvent
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge

class `MaterialEditViewModel$$SlyBinder`(model: MaterialEditViewModel,
                                         @JvmField var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<MaterialEditViewModel>

    init {
        target = WeakReference(model)
    }

    override fun handlerMessage(message: Message) {

        // Both type checks run independently, and a payload that matches neither type does
        // nothing.
        target.get()?.also {

            if (message.obj is PayResultEvent) {
                it.onPayResult(message.obj as PayResultEvent)
            }

            if (message.obj is LoginSuccessEvent) {
                it.onLoginSuccessEvent(message.obj as LoginSuccessEvent)
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val msgs = ArrayList<SlyBridge.MessageDef>()
        msgs.add(SlyBridge.MessageDef(PayResultEvent::class.java, true, false, 0L))
        msgs.add(SlyBridge.MessageDef(LoginSuccessEvent::class.java, true, false, 0L))
        return msgs
    }
}

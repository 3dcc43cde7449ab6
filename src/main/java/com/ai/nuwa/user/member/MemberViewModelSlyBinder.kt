/*
 * Bridges Sly messages to MemberViewModel. messages() declares the five event classes the model
 * handles. handlerMessage routes a delivered Message, by the runtime type of its obj, to the
 * matching handler. The model is held through a WeakReference, so the binder does not keep it
 * alive.
 */
package com.ai.nuwa.user.member

import android.os.Message
import com.ai.nuwa.pay.api.PayResultEvent
import app.auth.message.EmptyAuthMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge

class `MemberViewModel$$SlyBinder`(model: MemberViewModel, @JvmField var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<MemberViewModel> = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val list = ArrayList<SlyBridge.MessageDef>()
        list.add(SlyBridge.MessageDef(LoginSuccessEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageDef(LogoutEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageDef(PayResultEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageDef(KickOutEvent::class.java, true, false, 0L))
        list.add(SlyBridge.MessageDef(EmptyAuthMessage::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(message: Message) {
        // Once the model has been collected there is nowhere to deliver, so the message is
        // dropped.
        val model = target.get() ?: return


        val msgObj = message.obj

        // Each type is tested in its own if rather than an else-if chain. An obj of none of these
        // types causes no call.
        if (msgObj is LoginSuccessEvent) {
            model.onLoginSuccessEvent(  msgObj )
        }

        if (msgObj is LogoutEvent) {
            model.onLogoutEvent(  msgObj )
        }

        if (msgObj is PayResultEvent) {
            model.onPayResult(  msgObj )
        }

        if (msgObj is KickOutEvent) {
            model.onKickOutEvent(  msgObj )
        }

        if (msgObj is EmptyAuthMessage) {
            model.onUserInfoChange(  msgObj )
        }

    }

}

/*
 * Routes Sly bus messages to UserMainViewModel. messages() declares the four event types to
 * deliver, and handlerMessage checks msg.obj against each type and calls the matching handler.
 */
package com.ai.nuwa.user

import android.os.Message

import app.auth.message.EmptyAuthMessage

import java.lang.ref.WeakReference
import java.util.ArrayList

import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge

/**
 * Keeps the SlyBridge in messageDispatcher. Only the ViewModel is held weakly, through target.
 */
class `UserMainViewModel$$SlyBinder`(viewModel: UserMainViewModel, var messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    var target: WeakReference<UserMainViewModel> = WeakReference(viewModel)

    override fun handlerMessage(msg: Message) {
        // Once the ViewModel has been garbage collected, messages are dropped silently.
        val viewModel = target.get() ?: return
        val message = msg.obj

        // These are independent if checks rather than else-if, so one object matching several
        // types would reach every matching handler.
        if (message is KickOutEvent) {
            viewModel.onKickOutEvent(message)
        }
        if (message is LogoutEvent) {
            viewModel.onLogoutEvent(message)
        }
        if (message is EmptyAuthMessage) {
            viewModel.onUserInfoChange(message)
        }
        if (message is LoginSuccessEvent) {
            viewModel.onLoginSuccessEvent(message)
        }
    }

    /**
     * Each MessageDef names one of the four event classes handled above, all with the same flag
     * and 0L arguments.
     */
    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        return ArrayList<SlyBridge.MessageDef>().apply {
            add(SlyBridge.MessageDef(KickOutEvent::class.java, true, false, 0L))
            add(SlyBridge.MessageDef(LogoutEvent::class.java, true, false, 0L))
            add(SlyBridge.MessageDef(EmptyAuthMessage::class.java, true, false, 0L))
            add(SlyBridge.MessageDef(LoginSuccessEvent::class.java, true, false, 0L))
        }
    }
}

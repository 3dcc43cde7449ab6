/*
 * Routes Sly messages to LoginViewModel: it declares AuthFailMessage as its only message type and
 * forwards each such payload to onThirdLoginResult, ignoring anything else.
 */
package com.ai.nuwa.user.login

import android.os.Message

import app.auth.message.AuthFailMessage

import java.lang.ref.WeakReference

import tv.athena.core.sly.SlyBridge

open class `LoginViewModel$$SlyBinder`(viewModel: LoginViewModel, @JvmField var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so this binder does not keep the view model alive; once it is collected,
     * messages are dropped.
     */
    @JvmField
    var target = WeakReference<LoginViewModel>(viewModel)

    override fun handlerMessage(msg: Message) {
        val viewModel = target.get() ?: return

        when (val payload = msg.obj) {
            is AuthFailMessage -> viewModel.onThirdLoginResult(payload)
            else -> { }
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val list = ArrayList<SlyBridge.MessageDef>()

        list.add(SlyBridge.MessageDef(AuthFailMessage::class.java, true, false, 0L))

        return list
    }
}

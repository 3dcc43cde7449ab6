/*
 * Bridges Sly messages to UserProfileViewModel. messages() declares only EmptyAuthMessage, and
 * handlerMessage passes such messages to onUserInfoChange. The model is held weakly, so once it is
 * collected messages are dropped.
 */
package com.ai.nuwa.user.profile

import android.os.Message
import app.auth.message.EmptyAuthMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `UserProfileViewModel$$SlyBinder`(model: UserProfileViewModel, @JvmField var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<UserProfileViewModel> = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val list = ArrayList<SlyBridge.MessageDef>()
        list.add(SlyBridge.MessageDef(EmptyAuthMessage::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(message: Message) {
        val model = target.get() ?: return


        val msgObj = message.obj

        // An obj of any other type is ignored.
        if (msgObj is EmptyAuthMessage) {
            model.onUserInfoChange(  msgObj )
        }

    }

}

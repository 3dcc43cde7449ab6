/*
 * Routes each SvcStateEvent posted on the Sly bus to AuthImpl.serviceStateChange; SlyBridge builds
 * this binder reflectively when an AuthImpl subscribes.
 */
package tv.athena.auth.impl

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.SvcStateEvent
import java.lang.ref.WeakReference

internal class `AuthImpl$$SlyBinder`(auth: AuthImpl, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Held weakly: once the AuthImpl is collected, handlerMessage returns without effect.
     */
    var target: WeakReference<AuthImpl> = WeakReference(auth)
    var messageDispatcher: SlyBridge = messageDispatcher

    override fun handlerMessage(msg: Message) {
        val auth = target.get() ?: return
        when (msg.obj) {
            is SvcStateEvent -> auth.serviceStateChange(msg.obj as SvcStateEvent)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        return arrayListOf<SlyBridge.MessageDef>().apply {
            // SvcStateEvent is delivered on the main thread, not synchronously, with no delay.
            add(SlyBridge.MessageDef(SvcStateEvent::class.java, true, false, 0L))
        }
    }
}

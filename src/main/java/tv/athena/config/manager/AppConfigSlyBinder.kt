/*
 * Forwards ConfigChangeMessage objects delivered through SlyBridge to
 * AppConfig.onRefreshConfigEvent. It holds AppConfig only through a weak reference, so once the
 * target is collected, messages are silently dropped.
 */
package tv.athena.config.manager

import android.os.Message
import app.config.message.ConfigChangeMessage
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `AppConfig$$SlyBinder`(config: AppConfig, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    var target: WeakReference<AppConfig> = WeakReference(config)
    var messageDispatcher: SlyBridge = messageDispatcher

    override fun handlerMessage(msg: Message) {
        val realApp = target.get() ?: return
        when (msg.obj) {
            is ConfigChangeMessage -> {
                realApp.onRefreshConfigEvent(msg.obj as ConfigChangeMessage)
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        return arrayListOf<SlyBridge.MessageDef>().apply {
            // Declares ConfigChangeMessage as the only message type this binder handles.
            add(SlyBridge.MessageDef(ConfigChangeMessage::class.java, true, false, 0L))
        }
    }
}

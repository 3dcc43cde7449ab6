/*
 * Delivers bus messages to a LocalMusicSelectFragment. messages() declares the three message
 * classes this binder accepts, and handlerMessage checks the payload type of each delivered
 * Message and calls the matching fragment method. The fragment is held only weakly, so once it has
 * been collected, incoming messages are silently dropped.
 */
package com.bi.musicstore.music.ui

import android.os.Message
import c.d.h.b.message.FlagMessage
import c.d.h.b.message.InfoListMessage
import c.d.h.b.message.PlayStateMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `LocalMusicSelectFragment$$SlyBinder` constructor(
    fragment: LocalMusicSelectFragment,
    var messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    var target: WeakReference<LocalMusicSelectFragment>
    override fun handlerMessage(message: Message) {
        val fragment: LocalMusicSelectFragment = target.get() ?: return

        // These are separate ifs rather than else-ifs, so a payload that is an instance of more
        // than one listed type would reach every matching handler.
        if (message.obj is PlayStateMessage) {
            fragment.resetMusicPlayState(message.obj as PlayStateMessage)
        }
        if (message.obj is FlagMessage) {
            fragment.refreshMusicInfoState(message.obj as FlagMessage)
        }
        if (message.obj is InfoListMessage) {
            fragment.onRequestLocalMusicList(message.obj as InfoListMessage)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        val mMessages: ArrayList<SlyBridge.MessageDef> = ArrayList()
        // 播放状态
        mMessages.add(SlyBridge.MessageDef(PlayStateMessage::class.java, true, false, 0))
        // 状态刷新
        mMessages.add(SlyBridge.MessageDef(FlagMessage::class.java, false, true, 0))
        // 列表刷新
        mMessages.add(SlyBridge.MessageDef(InfoListMessage::class.java, true, false, 0))
        return mMessages
    }

    init {
        target = WeakReference(fragment)
    }
}

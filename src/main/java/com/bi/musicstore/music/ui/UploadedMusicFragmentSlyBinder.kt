/*
 * Routes Sly messages to an UploadedMusicFragment held only through a WeakReference, so the binder
 * does not keep the fragment alive. messages() declares the two handled types, FlagMessage and
 * PlayStateMessage. handlerMessage checks each message object's type and calls
 * refreshMusicInfoState or resetMusicPlayState; once the fragment has been collected, messages are
 * dropped.
 */
package com.bi.musicstore.music.ui

import android.os.Message
import c.d.h.b.message.FlagMessage
import c.d.h.b.message.PlayStateMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `UploadedMusicFragment$$SlyBinder` : SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<UploadedMusicFragment>

    @JvmField
    var messageDispatcher: SlyBridge

    constructor(host: UploadedMusicFragment, msgDispatcher: SlyBridge) {
        target = WeakReference(host)
        messageDispatcher = msgDispatcher
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> {
        var msgList = ArrayList<SlyBridge.MessageDef>()

        msgList.add(SlyBridge.MessageDef(FlagMessage::class.java, false, true, 0L))
        msgList.add(SlyBridge.MessageDef(PlayStateMessage::class.java, true, false, 0L))

        return msgList
    }

    override fun handlerMessage(msg: Message) {
        target.get()?.let {
            if (msg.obj is FlagMessage) {
                it.refreshMusicInfoState(msg.obj as FlagMessage)
            }

            if (msg.obj is PlayStateMessage) {
                it.resetMusicPlayState(msg.obj as PlayStateMessage)
            }
        }
    }
}

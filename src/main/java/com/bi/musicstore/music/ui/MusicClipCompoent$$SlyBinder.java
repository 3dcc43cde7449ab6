/*
 * Routes SlyBridge messages to a MusicClipCompoent. messages() declares SelectedInfoMessage as the
 * one type handled, and handlerMessage passes each such payload to playMusicRefresh. The component
 * is held through a WeakReference, so the binder does not keep it alive, and messages that arrive
 * after it has been collected are dropped.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import c.d.h.b.message.SelectedInfoMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicClipCompoent$$SlyBinder implements SlyBridge.IMessageHandler {
    public SlyBridge messageDispatcher;
    public WeakReference<MusicClipCompoent> target;

    public MusicClipCompoent$$SlyBinder(MusicClipCompoent component, SlyBridge sly) {
        this.target = new WeakReference<>(component);
        this.messageDispatcher = sly;
    }

    @Override // tv.athena.core.sly.SlyBridge.IMessageHandler
    public void handlerMessage(Message msg) {
        MusicClipCompoent component = this.target.get();
        if (component != null) {
            Object arg = msg.obj;
            if (arg instanceof SelectedInfoMessage) {
                component.playMusicRefresh((SelectedInfoMessage) arg);
            }
        }
    }

    @Override // tv.athena.core.sly.SlyBridge.IMessageHandler
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> msgList = new ArrayList<>();
        msgList.add(new SlyBridge.MessageDef(SelectedInfoMessage.class, false, true, 0L));
        return msgList;
    }
}

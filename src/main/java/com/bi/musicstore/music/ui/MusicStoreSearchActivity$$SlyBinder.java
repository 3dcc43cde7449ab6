/*
 * Routes Sly messages to a MusicStoreSearchActivity. It registers one message type,
 * InfoDataMessage, and forwards each one to the activity's onMusicClipResponse. The activity is
 * held weakly, so the binder does not keep it alive.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import c.d.h.b.message.InfoDataMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

/**
 * Dispatches Sly messages to {@link MusicStoreSearchActivity}.
 */
public class MusicStoreSearchActivity$$SlyBinder implements SlyBridge.IMessageHandler {

    public WeakReference<MusicStoreSearchActivity> target;
    public SlyBridge messageDispatcher;

    public MusicStoreSearchActivity$$SlyBinder(MusicStoreSearchActivity target, SlyBridge messageDispatcher) {
        this.target = new WeakReference<>(target);
        this.messageDispatcher = messageDispatcher;
    }


    @Override
    public void handlerMessage(Message msg) {
        MusicStoreSearchActivity owner = target.get();
        // Once the activity has been collected, incoming messages are dropped.
        if (owner == null) {
            return;
        }

        Object eventArgs = msg.obj;
        if (eventArgs instanceof InfoDataMessage) {
            owner.onMusicClipResponse((InfoDataMessage) eventArgs);
            return;
        }
    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> registers = new ArrayList<>();
        // InfoDataMessage is the only type this binder asks to receive, matching the one branch in
        // handlerMessage.
        registers.add(new SlyBridge.MessageDef(InfoDataMessage.class, true, false, 0L));
        return registers;
    }
}

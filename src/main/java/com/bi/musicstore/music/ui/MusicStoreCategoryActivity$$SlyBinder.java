/*
 * Routes bus messages to a MusicStoreCategoryActivity, held through a weak reference so this
 * object does not keep the activity alive. messages() declares InfoDataMessage as the only
 * accepted type, and handlerMessage hands those payloads to onMusicClipResponse.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import c.d.h.b.message.InfoDataMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicStoreCategoryActivity$$SlyBinder implements SlyBridge.IMessageHandler {
    public WeakReference<MusicStoreCategoryActivity> target;
    public SlyBridge messageDispatcher;

    public MusicStoreCategoryActivity$$SlyBinder(MusicStoreCategoryActivity target, SlyBridge messageDispatcher) {
        this.target = new WeakReference(target);
        this.messageDispatcher = messageDispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Once the activity is collected, the reference yields null and the message is dropped.
        MusicStoreCategoryActivity target = this.target.get();
        if(target == null) {
            return;
        } else {
            // Payloads of any other type are ignored.
            if(msg.obj instanceof InfoDataMessage) {
                target.onMusicClipResponse((InfoDataMessage)msg.obj);
            }

        }
    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList list = new ArrayList();
        list.add(new SlyBridge.MessageDef(InfoDataMessage.class, true, false, 0L));
        return list;
    }
}

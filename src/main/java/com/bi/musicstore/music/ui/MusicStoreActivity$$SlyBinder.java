/*
 * Forwards bus messages to a MusicStoreActivity. messages() declares the two payload types it
 * accepts, and handlerMessage sends each incoming Message to the matching activity callback based
 * on the type of its obj. The activity is held only weakly, so once it has been collected every
 * message is dropped.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import c.d.h.b.message.InfoDataMessage;
import c.d.h.b.message.NavInfoMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicStoreActivity$$SlyBinder implements SlyBridge.IMessageHandler {
    public WeakReference<MusicStoreActivity> target;
    public SlyBridge messageDispatcher;

    public MusicStoreActivity$$SlyBinder(MusicStoreActivity target, SlyBridge messageDispatcher) {
        this.target = new WeakReference(target);
        this.messageDispatcher = messageDispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
        // A null result means the activity has been garbage-collected, so the message is ignored.
        MusicStoreActivity target = this.target.get();
        if(target == null) {
            return;
        } else {
            // Both type checks run independently; a payload of neither type passes through with no
            // effect.
            if(msg.obj instanceof InfoDataMessage) {
                target.onMusicClipResponse((InfoDataMessage)msg.obj);
            }

            if(msg.obj instanceof NavInfoMessage) {
                target.onOpenMusicNavTab((NavInfoMessage)msg.obj);
            }

        }
    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList list = new ArrayList();
        list.add(new SlyBridge.MessageDef(InfoDataMessage.class, true, false, 0L));
        list.add(new SlyBridge.MessageDef(NavInfoMessage.class, true, false, 0L));
        return list;
    }
}

/*
 * Routes Sly bus messages to a LocalMusicFragment. messages() declares the two message types it
 * accepts, and handlerMessage dispatches each message object by type to the matching fragment
 * handler.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import c.d.h.b.message.InfoListMessage;
import c.d.h.b.message.FlagMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class LocalMusicFragment$$SlyBinder implements SlyBridge.IMessageHandler{

    public WeakReference<LocalMusicFragment> target;

    public SlyBridge messageDispatcher;

    public LocalMusicFragment$$SlyBinder(LocalMusicFragment fragment, SlyBridge dispatcher) {
                this.target = new WeakReference(fragment);
                this.messageDispatcher = dispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
                LocalMusicFragment fragment = target.get();
                // The fragment is held weakly, so a message that arrives after the fragment is
                // collected is dropped instead of keeping it alive.
                if (fragment == null) return;

                if (msg.obj instanceof FlagMessage) {
                fragment.refreshMuiscInfoState((FlagMessage) msg.obj);
    }
        // The two type checks are independent, so an object matching both types would reach both
        // handlers.
        if (msg.obj instanceof InfoListMessage) {
                fragment.onRequestLocalMusicList((InfoListMessage) msg.obj);
    }
    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
                ArrayList messageDeclare = new ArrayList();
                messageDeclare.add(new SlyBridge.MessageDef(FlagMessage.class, false, true, 0));
                messageDeclare.add(new SlyBridge.MessageDef(InfoListMessage.class, true, false, 0));
                return messageDeclare;
    }
    }

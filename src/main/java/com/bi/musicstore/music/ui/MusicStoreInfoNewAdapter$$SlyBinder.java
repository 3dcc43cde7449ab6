/*
 * Routes event-bus messages to a `MusicStoreInfoNewAdapter` through a weak reference, so the
 * binder never keeps the adapter alive. `messages()` declares the three payload classes this
 * binder receives. `handlerMessage` checks the class of `msg.obj` and calls the matching adapter
 * handler.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import app.music.list.ClipState;

import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
import com.bi.musicstore.music.api.MusicPrepareEventArgs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicStoreInfoNewAdapter$$SlyBinder implements SlyBridge.IMessageHandler {
    /**
     * Weak so a subscribed binder does not pin the adapter, and through it the hosting Activity
     * context.
     */
    public WeakReference<MusicStoreInfoNewAdapter> target;
    public SlyBridge messageDispatcher;

    public MusicStoreInfoNewAdapter$$SlyBinder(MusicStoreInfoNewAdapter target, SlyBridge messageDispatcher) {
        this.target = new WeakReference(target);
        this.messageDispatcher = messageDispatcher;
    }

    public void handlerMessage(Message msg) {
        // Once the adapter has been collected, `get()` returns null and the message is dropped
        // without error.
        MusicStoreInfoNewAdapter adapter = this.target.get();
        if (adapter != null) {
            if (msg.obj instanceof ClipState) {
                adapter.onMusicFavoriteEvent((ClipState)msg.obj);
            }

            if (msg.obj instanceof IMusicStoreClient_refreshMusicDownloadState_EventArgs ) {
                adapter.refreshMusicDownloadState((IMusicStoreClient_refreshMusicDownloadState_EventArgs )msg.obj);
            }

            if (msg.obj instanceof MusicPrepareEventArgs) {
                adapter.onMusicPrepareState((MusicPrepareEventArgs)msg.obj);
            }
        }

    }

    /**
     * Each entry must match one `instanceof` branch in `handlerMessage`; a class left out here
     * never reaches the adapter.
     */
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> ret = new ArrayList();
        ret.add(new SlyBridge.MessageDef(ClipState.class, true, false, 0L));
        ret.add(new SlyBridge.MessageDef(IMusicStoreClient_refreshMusicDownloadState_EventArgs .class, true, false, 0L));
        ret.add(new SlyBridge.MessageDef(MusicPrepareEventArgs.class, true, false, 0L));
        return ret;
    }
}

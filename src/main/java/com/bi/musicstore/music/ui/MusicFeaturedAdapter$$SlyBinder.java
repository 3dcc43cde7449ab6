/*
 * Delivers Sly messages to a MusicFeaturedAdapter: messages() lists the three event classes it
 * registers for, and handlerMessage picks the adapter method by the runtime type of msg.obj. The
 * adapter is held through a WeakReference, so once it has been collected, messages are dropped
 * instead of keeping it alive.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import app.music.list.ClipState;

import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
import com.bi.musicstore.music.api.MusicPrepareEventArgs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicFeaturedAdapter$$SlyBinder implements SlyBridge.IMessageHandler {
    public WeakReference<MusicFeaturedAdapter> target;
    public SlyBridge messageDispatcher;

    public MusicFeaturedAdapter$$SlyBinder(MusicFeaturedAdapter adapter, SlyBridge messageDispatcher) {
        this.target = new WeakReference<>(adapter);
        this.messageDispatcher = messageDispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
        MusicFeaturedAdapter adapter = this.target.get();
        if (adapter != null) {
            // These are separate if checks rather than else-if, so an object that is an instance
            // of more than one of these types is passed to each matching handler in turn.
            if (msg.obj instanceof IMusicStoreClient_refreshMusicDownloadState_EventArgs) {
                adapter.refreshMusicDownloadState((IMusicStoreClient_refreshMusicDownloadState_EventArgs)msg.obj);
            }

            if (msg.obj instanceof MusicPrepareEventArgs) {
                adapter.onMusicPrepareState((MusicPrepareEventArgs)msg.obj);
            }

            if (msg.obj instanceof ClipState) {
                adapter.onMusicFavoriteEvent((ClipState)msg.obj);
            }

        }
    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> methodConfigs = new ArrayList<>();
        methodConfigs.add(new SlyBridge.MessageDef(IMusicStoreClient_refreshMusicDownloadState_EventArgs.class, true, false, 0L));
        methodConfigs.add(new SlyBridge.MessageDef(MusicPrepareEventArgs.class, true, false, 0L));
        methodConfigs.add(new SlyBridge.MessageDef(ClipState.class, true, false, 0L));
        return methodConfigs;
    }
}

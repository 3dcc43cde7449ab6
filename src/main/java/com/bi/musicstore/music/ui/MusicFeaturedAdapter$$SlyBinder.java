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

    public MusicFeaturedAdapter$$SlyBinder(MusicFeaturedAdapter mTarget, SlyBridge mMessageDispatcher) {
        // Held weakly, so the binder does not keep the adapter alive. Once it is collected,
        // messages are dropped.
        this.target = new WeakReference<>(mTarget);
        this.messageDispatcher = mMessageDispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Each message is checked against all three types, so a payload reaches every handler
        // whose type it matches.
        MusicFeaturedAdapter mTarget = this.target.get();
        if (mTarget != null) {
            if (msg.obj instanceof IMusicStoreClient_refreshMusicDownloadState_EventArgs) {
                mTarget.refreshMusicDownloadState((IMusicStoreClient_refreshMusicDownloadState_EventArgs)msg.obj);
            }

            if (msg.obj instanceof MusicPrepareEventArgs) {
                mTarget.onMusicPrepareState((MusicPrepareEventArgs)msg.obj);
            }

            if (msg.obj instanceof ClipState) {
                mTarget.onMusicFavoriteEvent((ClipState)msg.obj);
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

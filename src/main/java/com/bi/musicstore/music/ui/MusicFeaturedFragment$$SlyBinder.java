/*
 * Routes messages posted through SlyBridge to handler methods on a MusicFeaturedFragment. The
 * bridge learns from messages() which nine message classes to deliver, and handlerMessage then
 * picks the fragment method by the runtime type of msg.obj. The fragment is held only through a
 * WeakReference, so the binder does not keep it reachable.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import tv.athena.auth.api.event.LoginSuccessEvent;
import tv.athena.auth.api.event.LogoutEvent;
import app.music.list.MusicCollectEvent;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.IndexMessage;
import c.d.h.b.message.ListPageMessage;
import c.d.h.b.message.NavListMessage;
import c.d.h.b.message.PlayStateMessage;

import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicFeaturedFragment$$SlyBinder implements SlyBridge.IMessageHandler {
    /**
     * Cleared by the garbage collector once nothing else references the fragment; after that,
     * handlerMessage drops every message.
     */
    public WeakReference<MusicFeaturedFragment> target;
    public SlyBridge messageDispatcher;

    public MusicFeaturedFragment$$SlyBinder(MusicFeaturedFragment target, SlyBridge messageDispatcher) {
        this.target = new WeakReference<>(target);
        this.messageDispatcher = messageDispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
        MusicFeaturedFragment target = this.target.get();
        // A collected fragment means there is no one to deliver to, so the message is ignored
        // without error.
        if (target == null) {
            return;
        }

        // The checks are independent ifs rather than else-ifs, so an object matching several
        // listed types would reach each matching handler. A null msg.obj fails every instanceof
        // and reaches none.
        if (msg.obj instanceof NavListMessage) {
            target.onRequestMusicStoreNavInfo((NavListMessage)msg.obj);
        }
        if (msg.obj instanceof MusicCollectEvent) {
            target.onMusicCollectionEvent((MusicCollectEvent)msg.obj);
        }
        if (msg.obj instanceof IndexMessage) {
            target.onMusicStoreInfoDataError((IndexMessage)msg.obj);
        }
        if (msg.obj instanceof FlagMessage) {
            target.refreshMuiscInfoState((FlagMessage)msg.obj);
        }
        if (msg.obj instanceof LoginSuccessEvent) {
            target.onLoginSuccess((LoginSuccessEvent)msg.obj);
        }
        if (msg.obj instanceof IMusicStoreClient_refreshMusicDownloadState_EventArgs) {
            target.refreshMusicDownloadState((IMusicStoreClient_refreshMusicDownloadState_EventArgs)msg.obj);
        }
        if (msg.obj instanceof PlayStateMessage) {
            target.resetMusicPlayState((PlayStateMessage)msg.obj);
        }
        if (msg.obj instanceof LogoutEvent) {
            target.onLogout((LogoutEvent)msg.obj);
        }
        if (msg.obj instanceof ListPageMessage) {
            target.onRequestMusicStoreInfoData((ListPageMessage)msg.obj);
        }

    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> msg = new ArrayList<>();
        // Each MessageDef pairs a message class with two flags and an int. FlagMessage is the only
        // entry whose two boolean arguments differ from the rest.
        msg.add(new SlyBridge.MessageDef(NavListMessage.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(MusicCollectEvent.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(IndexMessage.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(FlagMessage.class, false, true, 0));
        msg.add(new SlyBridge.MessageDef(LoginSuccessEvent.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(IMusicStoreClient_refreshMusicDownloadState_EventArgs.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(PlayStateMessage.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(LogoutEvent.class, true, false, 0));
        msg.add(new SlyBridge.MessageDef(ListPageMessage.class, true, false, 0));
        return msg;
    }

}

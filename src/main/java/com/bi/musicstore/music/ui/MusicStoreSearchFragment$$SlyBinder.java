/*
 * Routes messages delivered through SlyBridge to a MusicStoreSearchFragment. messages() declares
 * the eight message classes this binder accepts. handlerMessage tests the message's obj against
 * each of those classes and calls the matching fragment method. The fragment is reached only
 * through a weak reference, so once it has been garbage-collected, incoming messages are dropped
 * without effect.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import tv.athena.auth.api.event.LogoutEvent;
import tv.athena.auth.api.event.LoginSuccessEvent;
import app.music.search.SearchMusicListEvent;
import c.d.h.b.message.KeywordMessage;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.PlayStateMessage;
import app.music.list.MusicCollectEvent;

import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicStoreSearchFragment$$SlyBinder implements SlyBridge.IMessageHandler {

    /**
     * Weak so that a registered binder does not keep a destroyed fragment in memory.
     */
    public WeakReference<MusicStoreSearchFragment> target;
    public SlyBridge messageDispatcher;

    public MusicStoreSearchFragment$$SlyBinder( MusicStoreSearchFragment object, SlyBridge dispatcher ) {
        target = new WeakReference<>(object);
        this.messageDispatcher = dispatcher;
    }

    @Override
    public void handlerMessage( Message message ) {
        // A null referent means the fragment was collected, and the message is discarded.
        MusicStoreSearchFragment host = target.get();
        if (host == null) {
            return;
        }
        // Each class is tested in its own if rather than an else-if chain, so an obj that passed
        // several instanceof tests would reach several handlers. Re-reading message.obj before
        // each test yields the same object every time.
        Object obj = message.obj;
        if (obj instanceof PlayStateMessage) {
            host.resetMusicPlayState((PlayStateMessage) obj );
        }

        obj = message.obj;
        if (obj instanceof IMusicStoreClient_refreshMusicDownloadState_EventArgs) {
            host.refreshMusicDownloadState((IMusicStoreClient_refreshMusicDownloadState_EventArgs) obj );
        }

        obj = message.obj;
        if (obj instanceof SearchMusicListEvent) {
            host.onRequestMusicStoreSearchInfo((SearchMusicListEvent) obj );
        }

        obj = message.obj;
        if (obj instanceof KeywordMessage) {
            host.onRequestMusicStoreSearchInfoError((KeywordMessage) obj );
        }

        obj = message.obj;
        if (obj instanceof FlagMessage) {
            host.refreshMuiscInfoState((FlagMessage) obj );
        }

        obj = message.obj;
        if (obj instanceof MusicCollectEvent) {
            host.onMusicCollectionEvent((MusicCollectEvent) obj );
        }

        obj = message.obj;
        if (obj instanceof LoginSuccessEvent) {
            host.onLoginSuccess((LoginSuccessEvent) obj );
        }

        obj = message.obj;
        if (obj instanceof LogoutEvent) {
            host.onLogout((LogoutEvent) obj );
        }

    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        // Has one MessageDef per class handled above, in the same order. SlyBridge interprets the
        // two booleans and the long; the download-state and FlagMessage entries pass false,true
        // and the other six pass true,false.
        ArrayList<SlyBridge.MessageDef> res = new ArrayList<SlyBridge.MessageDef>();
        res.add( new SlyBridge.MessageDef(PlayStateMessage.class,true,false,0L) );
        res.add( new SlyBridge.MessageDef(IMusicStoreClient_refreshMusicDownloadState_EventArgs.class,false,true,0L) );
        res.add( new SlyBridge.MessageDef(SearchMusicListEvent.class,true,false,0L) );
        res.add( new SlyBridge.MessageDef(KeywordMessage.class,true,false,0L) );
        res.add( new SlyBridge.MessageDef(FlagMessage.class,false,true,0L) );
        res.add( new SlyBridge.MessageDef(MusicCollectEvent.class,true,false,0L) );
        res.add( new SlyBridge.MessageDef(LoginSuccessEvent.class,true,false,0L) );
        res.add( new SlyBridge.MessageDef(LogoutEvent.class,true,false,0L) );
        return res;
    }

}

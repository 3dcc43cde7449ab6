/*
 * Routes messages from the SlyBridge dispatcher to a MusicStoreTypeFragment. messages() declares
 * the seven message classes the fragment listens for. handlerMessage passes each incoming payload
 * to the fragment method that matches its runtime type. The fragment is held only through a weak
 * reference, so the binder does not keep it alive, and once it is gone every message is dropped.
 */
package com.bi.musicstore.music.ui;

import android.os.Message;

import tv.athena.auth.api.event.LogoutEvent;
import tv.athena.auth.api.event.LoginSuccessEvent;
import c.d.h.b.message.IndexMessage;
import c.d.h.b.message.ListPageMessage;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.PlayStateMessage;
import app.music.list.MusicCollectEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class MusicStoreTypeFragment$$SlyBinder implements SlyBridge.IMessageHandler { 
    public WeakReference<MusicStoreTypeFragment> target;
    public SlyBridge messageDispatcher;

    public MusicStoreTypeFragment$$SlyBinder(MusicStoreTypeFragment target, SlyBridge dispatcher) {
        this.target = new WeakReference<>(target);
        this.messageDispatcher = dispatcher;
    }

    @Override
    public void handlerMessage(Message message) {
        MusicStoreTypeFragment t;
        // Returns without dispatching anything once the referenced fragment has been garbage
        // collected.
        if ((t = target.get()) == null) return;
        Object obj = message.obj;
        // Each check re-reads message.obj and tests it on its own, so a payload of one of these
        // types reaches its handler. FlagMessage reaches refreshMuiscInfoState even though that
        // method carries no @Subscribe.
        if (obj instanceof MusicCollectEvent) { t.onMusicCollectionEvent((MusicCollectEvent)obj); }
        obj = message.obj;
        if (obj instanceof FlagMessage) { t.refreshMuiscInfoState((FlagMessage)obj); }
        obj = message.obj;
        if (obj instanceof IndexMessage) { t.onMusicStoreInfoDataError((IndexMessage)obj); }
        obj = message.obj;
        if (obj instanceof LogoutEvent) { t.onLogout((LogoutEvent)obj); }
        obj = message.obj;
        if (obj instanceof PlayStateMessage) { t.resetMusicPlayState((PlayStateMessage)obj); }
        obj = message.obj;
        if (obj instanceof ListPageMessage) { t.onRequestMusicStoreInfoData((ListPageMessage)obj); }
        obj = message.obj;
        if (obj instanceof LoginSuccessEvent) { t.onLoginSuccess((LoginSuccessEvent)obj); }}

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> messageList = new ArrayList<>();
         // Each entry pairs a class with two booleans and a 0L value for the dispatcher.
         // FlagMessage is the one entry registered with the two booleans the other way round.
         messageList.add(new SlyBridge.MessageDef(MusicCollectEvent.class, true, false, 0L));
         messageList.add(new SlyBridge.MessageDef(FlagMessage.class, false, true, 0L));
         messageList.add(new SlyBridge.MessageDef(IndexMessage.class, true, false, 0L));
         messageList.add(new SlyBridge.MessageDef(LogoutEvent.class, true, false, 0L));
         messageList.add(new SlyBridge.MessageDef(PlayStateMessage.class, true, false, 0L));
         messageList.add(new SlyBridge.MessageDef(ListPageMessage.class, true, false, 0L));
         messageList.add(new SlyBridge.MessageDef(LoginSuccessEvent.class, true, false, 0L));
         return messageList;
    }
}

/*
 * Routes Sly bus messages to a VideoEditFragment: messages() declares RecordStartEvent as the one
 * message type this binder handles, and handlerMessage passes each matching payload to the
 * fragment's onRecordStart.
 */
package com.yy.bi.videoeditor;

import android.os.Message;

import app.video.edit.preview.event.RecordStartEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.athena.core.sly.SlyBridge;

public class VideoEditFragment$$SlyBinder implements SlyBridge.IMessageHandler {

    public SlyBridge messageDispatcher;
    /**
     * Held weakly so the binder does not keep the fragment alive; once the fragment is collected,
     * handlerMessage drops every message.
     */
    public WeakReference<VideoEditFragment> target;

    public VideoEditFragment$$SlyBinder(VideoEditFragment target, SlyBridge dispatcher) {
        this.target = new WeakReference<>(target);
        messageDispatcher = dispatcher;
    }

    @Override
    public void handlerMessage(Message msg) {
        VideoEditFragment fragment = target.get();
        if (fragment == null) return;

        Object o = msg.obj;
        if (o instanceof RecordStartEvent)
            fragment.onRecordStart((RecordStartEvent)o);
    }

    @Override
    public ArrayList<SlyBridge.MessageDef> messages() {
        ArrayList<SlyBridge.MessageDef> list = new ArrayList<>();
        list.add(new SlyBridge.MessageDef(RecordStartEvent.class, true, false, 0L));
        return list;
    }
}

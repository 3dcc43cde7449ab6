/*
 * A shared singleton: one side registers listeners, and the other delivers an Inform carrying a
 * code and typed data such as VerifyBean or BindPhoneBean. Each listener fires at most once,
 * because send hands the inform to the oldest listener and removes it, and sendAll drains them
 * all.
 */
package com.yy.platform.loginlite;

import java.util.ArrayList;
import java.util.List;

/** Hands the verification page's outcome to the flow waiting for it (one-shot listeners). */
public class Event {
    private static final Event INSTANCE = new Event();
    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onInform(Inform<?> inform);
    }

    public static class Inform<T> {
        public int code;
        public T data;

        /**
         * Code -1 marks failure, and data stays null.
         */
        public static Inform failOf() {
            Inform inform = new Inform();
            inform.code = -1;
            return inform;
        }
    }

    public static class VerifyBean {
        public String dynCode;
    }

    public static class BindPhoneBean {
        public String uid;
        public String credit;
        public String json;
    }

    public static Event getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Listener listener) {
        listeners.add(listener);
    }

    /** To the listener that waits longest; it is then done. */
    public void send(Inform<?> inform) {
        Listener l;
        synchronized (this) {
            if (listeners.isEmpty()) return;
            // The listener is removed under the lock and called outside it, so other threads can
            // add or send while the callback runs.
            l = listeners.remove(0);
        }
        l.onInform(inform);
    }

    /** To every waiting listener. */
    public void sendAll(Inform<?> inform) {
        List<Listener> all;
        synchronized (this) {
            all = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener l : all) {
            l.onInform(inform);
        }
    }
}

// Stand-in for the media SDK's worker thread (com.zalsaza.toolbox.thread.YMRThread): a named looper thread that
// hands the messages sent to it (by what, now or after a delay) to its callback; the callback hears when the
// thread starts and stops.
package com.zalsaza.toolbox.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class YMRThread {
    public interface Callback {
        void handleMessage(Message msg);

        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    private final HandlerThread thread;
    private Handler handler;
    private volatile Callback callback;

    public YMRThread(String name) {
        thread = new HandlerThread(name);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public synchronized void start() {
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                YMRThread.Callback cb = callback;
                if (cb != null) {
                    cb.handleMessage(msg);
                }
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                Callback cb = callback;
                if (cb != null) {
                    cb.onStart();
                }
            }
        });
    }

    public synchronized void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public synchronized void sendMessageDelayed(int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public synchronized void quit() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        Callback cb = callback;
        if (cb != null) {
            cb.onStop();
        }
        thread.quitSafely();
    }
}

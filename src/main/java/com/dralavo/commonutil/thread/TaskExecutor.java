package com.dralavo.commonutil.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A main-thread handler for delayed UI work and one background pool for the rest.
 */
public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static Handler sMainHandler;

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TaskExecutor instance() {
        return INSTANCE;
    }

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        getMainHandler().post(task);
    }

    public interface Callback3 {
        void onCallback(Object arg1, Object arg2, Object arg3);
    }
}

/*
 * Runs background work on a shared cached pool of daemon threads, posts work to the Android main
 * thread through one Handler, and delays pool work with a single scheduler thread. A delayed task
 * goes to the scheduler first and is handed to the pool when its delay ends. DELAYED maps each
 * pending delayed Runnable to its scheduled Future, so removeTask can cancel the task before it
 * reaches the pool.
 */
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's background threads, and posting back to the main thread.
 */
public class YYTaskExecutor {
    /**
     * Daemon threads never hold the JVM open, and a cached pool reuses idle threads and adds one
     * when all are busy.
     */
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "yy-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ScheduledExecutorService DELAYER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "yy-delay");
        thread.setDaemon(true);
        return thread;
    });

    private static final Map<Runnable, Future<?>> DELAYED = new ConcurrentHashMap<>();

    public static ExecutorService getIOThreadPool() {
        return IO_POOL;
    }

    public static void execute(Runnable runnable) {
        IO_POOL.execute(runnable);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void postToMainThread(Runnable task) {
        MAIN.post(task);
    }

    public static void postToMainThread(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeRunnableFromMainThread(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** Drops the task if it is still waiting for a pool thread; a running task is not stopped. */
    public static void removeTask(Runnable task) {
        // Cancelling with false stops a delay that has not fired yet. Once the delay has fired,
        // the lambda has already removed the entry, and the task can only be taken from the pool's
        // queue.
        Future<?> delayed = DELAYED.remove(task);
        if (delayed != null) {
            delayed.cancel(false);
        }
        ((ThreadPoolExecutor) IO_POOL).remove(task);
    }

    /**
     * Runs runnable on the pool after delayMs. All tasks share one pool, so priority is not
     * used.
     */
    public static void execute(Runnable runnable, long delayMs, int priority) {
        // A zero or negative delay skips the scheduler, so execute(r, 0, 5) runs r on the pool at
        // once.
        if (delayMs <= 0L) {
            IO_POOL.execute(runnable);
        } else {
            DELAYED.put(runnable, DELAYER.schedule(() -> {
                DELAYED.remove(runnable);
                IO_POOL.execute(runnable);
            }, delayMs, TimeUnit.MILLISECONDS));
        }
    }
}

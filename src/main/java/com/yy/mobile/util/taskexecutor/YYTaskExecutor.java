package com.yy.mobile.util.taskexecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's background threads.
 */
public class YYTaskExecutor {
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "yy-io");
        thread.setDaemon(true);
        return thread;
    });

    private static final ScheduledExecutorService DELAYER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "yy-delay");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService getIOThreadPool() {
        return IO_POOL;
    }

    public static void execute(Runnable runnable) {
        IO_POOL.execute(runnable);
    }

    /**
     * Runs runnable on the pool after delayMs. All tasks share one pool, so priority is not
     * used.
     */
    public static void execute(Runnable runnable, long delayMs, int priority) {
        if (delayMs <= 0L) {
            IO_POOL.execute(runnable);
        } else {
            DELAYER.schedule(() -> IO_POOL.execute(runnable), delayMs, TimeUnit.MILLISECONDS);
        }
    }
}

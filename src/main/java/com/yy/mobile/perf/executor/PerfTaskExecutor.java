/*
 * Queues perf tasks on one daemon thread, which runs them one at a time in the order their delays
 * end.
 */
package com.yy.mobile.perf.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One background thread for the perf reports.
 */
public final class PerfTaskExecutor {
    private static final PerfTaskExecutor INSTANCE = new PerfTaskExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "perf-task");
        thread.setDaemon(true);
        return thread;
    });

    public static PerfTaskExecutor instance() {
        return INSTANCE;
    }

    /** Runs command after delayMs milliseconds. */
    public void execute(Runnable command, long delayMs) {
        // A zero or negative delay runs the task as soon as the thread is free.
        executor.schedule(command, delayMs, TimeUnit.MILLISECONDS);
    }
}

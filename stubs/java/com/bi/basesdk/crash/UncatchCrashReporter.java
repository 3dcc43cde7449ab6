// Stand-in for the crash-report SDK's reporter of uncaught exceptions (com.bi.basesdk.crash.UncatchCrashReporter):
// there is no crash server here, so it keeps the reports it is given.
package com.bi.basesdk.crash;

import java.util.ArrayList;
import java.util.List;

public final class UncatchCrashReporter {
    private static final List<Throwable> reports = new ArrayList<>();

    private UncatchCrashReporter() {
    }

    /** Records one uncaught exception of the given kind. */
    public static synchronized void report(int type, Throwable t) {
        reports.add(t);
    }

    public static synchronized List<Throwable> reports() {
        return new ArrayList<>(reports);
    }
}

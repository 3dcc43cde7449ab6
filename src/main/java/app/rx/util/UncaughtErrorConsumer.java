/*
 * Sorts Rx errors by type after unwrapping an UndeliverableException to its cause. IO, socket and
 * interrupt errors are dropped; null-pointer, illegal-argument and illegal-state errors go to the
 * current thread's uncaught exception handler; any other type falls through and is dropped too.
 */
package app.rx.util;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;

public final class UncaughtErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        Throwable e = throwable;
        if (e instanceof UndeliverableException) {
            // Only one level is unwrapped; a null cause matches no check and is dropped.
            e = e.getCause();
        }
        if ((e instanceof IOException) || (e instanceof SocketException)) {
            // network errors are ignored
            return;
        }
        if (e instanceof InterruptedException) {
            // interruptions are ignored
            return;
        }
        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
            // passed on to the thread's uncaught exception handler
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
            return;
        }
        if (e instanceof IllegalStateException) {
            // passed on to the thread's uncaught exception handler
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
            return;
        }
    }
}

/*
 * Error consumer that prints each received Throwable's stack trace to standard error.
 */
package app.rx.util;

import io.reactivex.functions.Consumer;

public final class PrintStackConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}

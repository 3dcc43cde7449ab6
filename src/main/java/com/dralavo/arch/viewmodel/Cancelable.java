package com.dralavo.arch.viewmodel;

/**
 * A running call that can be stopped.
 */
public interface Cancelable {
    void cancel();

    boolean isCanceled();

    boolean isDone();
}

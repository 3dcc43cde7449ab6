package com.dralavo.arch.viewmodel;

import app.cache.viewmodel.CacheResult;

/**
 * Receives each result of a call a view model enqueued.
 */
public interface ViewModelCallback<T> {
    void onCallback(CacheResult<T> result);
}

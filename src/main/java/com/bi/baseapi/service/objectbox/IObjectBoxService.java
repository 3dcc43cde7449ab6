package com.bi.baseapi.service.objectbox;

import io.objectbox.BoxStore;

/**
 * The app's ObjectBox store: opened once by init(); listeners hear each time the store changes.
 */
public interface IObjectBoxService {
    void init();

    void addStoreListener(StoreListener listener);

    interface StoreListener {
        void onStoreChanged(BoxStore boxStore, boolean debugMode);
    }
}

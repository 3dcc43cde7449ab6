package com.bi.basesdk.service;

import app.axis.AxisServices;

/**
 * Looks services up in the app's service registry (AxisServices).
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> serviceClass) {
        return AxisServices.Companion.getService(serviceClass);
    }
}

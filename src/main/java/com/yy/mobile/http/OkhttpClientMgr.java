package com.yy.mobile.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.http.HostRewriteInterceptor;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * The app's OkHttp clients, one per use (callers pass 3 for images, 4 and 7 for API services, 5
 * for downloads). They share one connection pool and dispatcher, and report their calls to the
 * event listener factory the app sets (see {@link #setEventListenerFactory}).
 */
public final class OkhttpClientMgr {

    private static final OkhttpClientMgr INS = new OkhttpClientMgr();

    private final OkHttpClient base = new OkHttpClient.Builder().addInterceptor(new HostRewriteInterceptor()).build();
    private final Map<Integer, OkHttpClient> clients = new ConcurrentHashMap<>();
    private volatile EventListener.Factory eventListenerFactory;

    public static OkhttpClientMgr getIns() {
        return INS;
    }

    /** Clients made after this call report to the factory. */
    public void setEventListenerFactory(EventListener.Factory factory) {
        eventListenerFactory = factory;
        clients.clear();
    }

    public OkHttpClient getOkHttpClient(int type) {
        return clients.computeIfAbsent(type, t -> {
            OkHttpClient.Builder builder = base.newBuilder();
            EventListener.Factory factory = eventListenerFactory;
            if (factory != null) {
                builder.eventListenerFactory(factory);
            }
            return builder.build();
        });
    }
}

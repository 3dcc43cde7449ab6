package com.yy.mobile.http;

/**
 * Hears a request's answer, on the main thread.
 */
public interface ResponseListener<T> {
    void onResponse(T response);
}

package com.yy.mobile.http;

import com.duowan.appupdatelib.exception.RequestError;

/**
 * Hears a request's failure (no answer, or an answer other than 2xx), on the main thread.
 */
public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}

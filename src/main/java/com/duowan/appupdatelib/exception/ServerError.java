package com.duowan.appupdatelib.exception;

import j.d0;

/**
 * RequestError for server-side failures; unlike its parent it has no constructors taking a cause.
 */
public class ServerError extends RequestError {

    public ServerError(d0 responseData) {
        super(responseData);
    }

    public ServerError(String message) {
        super(message);
    }

    public ServerError() {
    }
}

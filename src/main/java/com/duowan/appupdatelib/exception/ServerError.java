/*
 * Marks request failures as server-side while reusing RequestError's response and detail fields.
 */
package com.duowan.appupdatelib.exception;

import okhttp3.Response;

public class ServerError extends RequestError {

    public ServerError(Response responseData) {
        super(responseData);
    }

    public ServerError(String message) {
        super(message);
    }

    public ServerError() {
    }
}

/*
 * Generic HTTP result carrying an int code, a message and a typed data payload, where success
 * means the code is 0.
 */
package com.bi.baseapi.http;

import androidx.annotation.Keep;

@Keep
public class HttpResult<T> implements IHttpResult {

    public int code;
    public String message;
    public T data;

    public HttpResult() {
    }

    public HttpResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return message;
    }

    /**
     * Any nonzero code, positive or negative, counts as a failure.
     */
    public boolean isReqSuccess() {
        return code == 0;
    }

    /**
     * Only the code and message are printed; the data payload is left out.
     */
    @Override
    public String toString() {
        return "code = " + code + ", message = " + message;
    }
}

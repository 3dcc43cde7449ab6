/*
 * Holds a backend response body: an integer code where zero means success, a text message that may
 * arrive in either the message or msg field, and a typed data payload.
 */
package com.bi.basesdk.http;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bi.baseapi.http.IHttpResult;

/**
 * 后台返回的数据
 */
@Keep
public class HttpResult<T> implements IHttpResult {
    //default code = 0, SUCCESS
    public int code;
    public String message;
    public String msg;
    public T data;
    public HttpResult() {
    }
    /**
     * Both text fields get the same message, so getMsg returns it whichever field it reads.
     */
    public HttpResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.msg = message;
        this.data = data;
    }
    @Override
    public int getCode() {
        return code;
    }
    @Override
    public String getMsg() {
        // Prefers msg and falls back to message when msg is null or empty.
        return TextUtils.isEmpty(msg) ? message : msg;
    }
    public boolean isSuccess() {
        return code == 0;
    }
    public T getData() {
        return data;
    }
    @NonNull
    @Override
    public String toString() {
        return "code = " + code + ", message = " + message;
    }
}

package com.bi.baseapi.http;

/**
 * A server answer with a result code (0 for success) and a message.
 */
public interface IHttpResult {
    int getCode();

    String getMsg();
}

package com.bi.basesdk.http.exception;

/**
 * A server answer whose result code is not 0.
 */
public class ServerException extends Exception {
    public final int code;

    public ServerException(int code) {
        super("server result code " + code);
        this.code = code;
    }
}

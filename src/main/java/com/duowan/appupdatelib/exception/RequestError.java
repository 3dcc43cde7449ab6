/*
 * Exception for update-request failures. It can carry the HTTP response and a map of network
 * details, and toString appends those details.
 */
package com.duowan.appupdatelib.exception;

import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

public class RequestError extends Exception {
    /**
     * Non-null only when built from the Response constructor; every other constructor sets null.
     */
    public final Response responseData;

    /**
     * Keys into extendMsg. toString reads exactly these four and prints null for any key that was
     * never put.
     */
    public static final String localIP = "localIP";
    public static final String localDNS = "localDNS";
    public static final String serverIP = "serverIP";
    public static final String requestUrl = "requestUrl";

    /**
     * Public and mutable, so callers fill it after construction; it starts empty.
     */
    public Map<String, Object> extendMsg = new HashMap();

    public String toString() {
        return "error:" + super.toString() + " localIP:" + extendMsg.get(localIP) + " localDNS:" + extendMsg.get(localDNS)
                + " serverIP:" + extendMsg.get(serverIP) + " requestUrl" + extendMsg.get(requestUrl) + " ";
    }

    /**
     * Leaves message and cause unset, so getMessage returns null for errors built this way.
     */
    public RequestError(Response responseData) {
        this.responseData = responseData;
    }

    public RequestError(String message) {
        super(message);
        this.responseData = null;
    }

    public RequestError(Throwable cause) {
        super(cause);
        this.responseData = null;
    }

    public RequestError(String message, Throwable cause) {
        super(message, cause);
        this.responseData = null;
    }

    public RequestError() {
        this.responseData = null;
    }
}

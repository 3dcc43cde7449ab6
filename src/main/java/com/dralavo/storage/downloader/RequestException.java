/*
 * A checked exception that gives a network request failure a negative error code and a message.
 * transformException maps any Throwable onto one of the fixed codes, first checking connectivity
 * through the Downloader singleton's context and then testing the exception type from most
 * specific to the general IOException.
 */
package com.dralavo.storage.downloader;

import core.kit.download.api.NetworkUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

public class RequestException extends Exception {

    public static final int CODE_ERROR_SOCKET_EXCEPTION = -10000;
    public static final int CODE_ERROR_CONNECT_TIME_OUT = -10001;
    public static final int CODE_ERROR_SOCKET_TIMEOUT = -10002;
    public static final int CODE_ERROR_SSL_EXCEPTION = -10003;
    public static final int CODE_ERROR_IO_EXCEPTION = -10004;
    public static final int CODE_ERROR_NO_NETWORK = -10005;
    public static final int CODE_ERROR_CANCELED = -10006;
    public static final int CODE_ERROR_UNKNOWN_HOST = -10007;
    public static final int CODE_ERROR_OTHER_EXCEPTION = -10008;


    /**
     * Code, message and cause are kept in these fields; no super constructor receives them, so
     * Throwable's getMessage and getCause do not return these values.
     */
    public final int code;
    public final String message;
    public final Throwable cause;

    public RequestException(int code, String message) {
        this.code = code;
        this.message = message;
        this.cause = null;
    }

    public RequestException(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static RequestException transformException(Throwable throwable) {
        // When there is no connection, the result is always CODE_ERROR_NO_NETWORK, even if the
        // throwable is already a RequestException with another code.
        if (!NetworkUtils.isNetworkConnected(Downloader.getInstance().getContext())) {
            return new RequestException(CODE_ERROR_NO_NETWORK, "No Network");
        }

        // An existing RequestException is returned as is, keeping its code.
        if (throwable instanceof RequestException) {
            return (RequestException) throwable;
        } else if (throwable instanceof ConnectTimeoutException) {
            return new RequestException(CODE_ERROR_CONNECT_TIME_OUT, "Connect TimeOut!" + "Msg:" + throwable.getMessage(), throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            return new RequestException(CODE_ERROR_SOCKET_TIMEOUT, "Socket TimeOut!" + "Msg:" + throwable.getMessage(), throwable);
        } else if (throwable instanceof SocketException) {
            return new RequestException(CODE_ERROR_SOCKET_EXCEPTION, "Socket Exception!" + " Msg:" + throwable.getMessage(), throwable);
        } else if (throwable instanceof SSLException) {
            return new RequestException(CODE_ERROR_SSL_EXCEPTION, "SSL Exception!" + " Msg:" + throwable.getMessage(), throwable);
        } else if (throwable instanceof UnknownHostException) {
            return new RequestException(CODE_ERROR_UNKNOWN_HOST, "Unknown Host!" + " Msg: " + throwable.getMessage(), throwable);
        } else if (throwable instanceof IOException) {
            return new RequestException(CODE_ERROR_IO_EXCEPTION, "IOException!" + " Msg:" + throwable.getMessage(), throwable);
        } else {
            // Errors that are not IOExceptions get CODE_ERROR_OTHER_EXCEPTION; a null throwable
            // gives an empty message.
            return new RequestException(CODE_ERROR_OTHER_EXCEPTION, "Other Exception!" + " Msg:" + ((throwable != null) ? throwable.getMessage() : ""), throwable);
        }
    }

}

/*
 * Declares the RPC call contract: three rpcCall overloads that send a TraceRequestBody with Bundle
 * headers, plus default headers and route arguments set through maps. Results come back through
 * one of three callback interfaces, which differ in what onFail receives.
 */
package com.yy.platform.baseservice;

import android.os.Bundle;
import android.os.Handler;

import rpc.request.TraceRequest;

import java.util.Map;

public interface IRPCChannel {

    public interface RPCCallback<T> {
        public void onSuccess(int requestType, T body);
        public void onFail(int errorCode, int requestType, int local_errcode, Exception exception);
    }

    /**
     * Same as RPCCallback, except that onFail also gets the response headers as a map.
     */
    public interface RPCCallbackRespHeaders<T> {
        public void onSuccess(int requestType, T body);
        public void onFail(int errorCode, int requestType, int local_errcode, Map<String, String> responseHeaders, Exception exception);
    }

    /**
     * Reports the package sequence and uri instead of a request type, and onFail also gets the
     * retry count.
     */
    public interface RPCCallbackWithTrace<T> {
        public void onSuccess(int pkg_seq, String uri, T body);
        public void onFail(int pkg_seq, String uri, int local_errcode, int retry_count, Exception exception);
    }

    /**
     * The overloads taking a Handler add a callbackHandler parameter; only the last one uses
     * RPCCallbackWithTrace.
     */
    public int rpcCall(TraceRequest.TraceRequestBody requestBody, Bundle header, RPCCallback<TraceRequest.TraceResponse> callback);
    public int rpcCall(TraceRequest.TraceRequestBody requestBody, Bundle header, Handler callbackHandler, RPCCallback<TraceRequest.TraceResponse> callback);
    public int rpcCall(TraceRequest.TraceRequestBody requestBody, Bundle header, Handler callbackHandler, RPCCallbackWithTrace<TraceRequest.TraceResponse> callback);
    public void setDefaultHeaders(Map<String, String> defaultHeaders);
    public void setDefaultRouteArgs(Map<String, String> defaultRouteArgs);
}

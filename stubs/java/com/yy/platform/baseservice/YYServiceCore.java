// Stand-in for the maker's service channel core (com.yy.platform.baseservice.YYServiceCore), which
// can't be had here. There is no connection: each RPC body (server name, function name, protobuf
// bytes) is carried on a background thread to the in-process sign-in stand-in (signin.SignInServer),
// and its answer or failure goes back through the project's TraceRequest, which posts the caller's
// callback to the caller's Handler (the main thread when none is given).
package com.yy.platform.baseservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import rpc.request.TraceRequest;
import signin.SignInServer;

public class YYServiceCore implements IRPCChannel {
    public static final String TAG = "YYServiceCore";

    private static final AtomicLong sId = new AtomicLong();
    private static volatile YYServiceCore sInstance;

    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "YYServiceCore");
            t.setDaemon(true);
            return t;
        }
    });
    private final AtomicInteger mPending = new AtomicInteger();
    private final Map<String, String> mDefaultHeaders = new ConcurrentHashMap<>();
    private final Map<String, String> mDefaultRouteArgs = new ConcurrentHashMap<>();

    public static YYServiceCore getInstance() {
        if (sInstance == null) {
            synchronized (YYServiceCore.class) {
                if (sInstance == null) {
                    sInstance = new YYServiceCore();
                }
            }
        }
        return sInstance;
    }

    public static long increaseId() {
        return sId.incrementAndGet();
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Test hook: waits until every call made so far has been answered, i.e. its callback has been
     * posted to its Handler. Returns false on timeout.
     */
    public static boolean awaitIdle(long timeoutMs) throws InterruptedException {
        YYServiceCore core = getInstance();
        long end = System.currentTimeMillis() + timeoutMs;
        while (core.mPending.get() > 0) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(5);
        }
        return true;
    }

    /** No network optimisation runs in the stand-in: the switch reads as off. */
    public int getNetOptimizeSwitch() {
        return 0;
    }

    @Override
    public int rpcCall(TraceRequest.TraceRequestBody requestBody, Bundle header, RPCCallback<TraceRequest.TraceResponse> callback) {
        return rpcCall(requestBody, header, null, callback);
    }

    @Override
    public int rpcCall(TraceRequest.TraceRequestBody requestBody, Bundle header, Handler callbackHandler, RPCCallback<TraceRequest.TraceResponse> callback) {
        int seq = (int) increaseId();
        return send(requestBody, new TraceRequest(seq, requestBody, callback, header, handler(callbackHandler)));
    }

    @Override
    public int rpcCall(TraceRequest.TraceRequestBody requestBody, Bundle header, Handler callbackHandler, RPCCallbackWithTrace<TraceRequest.TraceResponse> callback) {
        int seq = (int) increaseId();
        return send(requestBody, new TraceRequest(seq, requestBody, callback, header, handler(callbackHandler)));
    }

    @Override
    public void setDefaultHeaders(Map<String, String> defaultHeaders) {
        mDefaultHeaders.putAll(defaultHeaders);
    }

    @Override
    public void setDefaultRouteArgs(Map<String, String> defaultRouteArgs) {
        mDefaultRouteArgs.putAll(defaultRouteArgs);
    }

    private static Handler handler(Handler given) {
        return given != null ? given : new Handler(Looper.getMainLooper());
    }

    private int send(final TraceRequest.TraceRequestBody body, final TraceRequest request) {
        final int seq = request.seqId;
        body.setTraceId(UUID.randomUUID().toString().replace("-", ""));
        if (body.clientHeaders == null) {
            body.clientHeaders = new HashMap<>();
        }
        for (Map.Entry<String, String> e : mDefaultHeaders.entrySet()) {
            if (!body.clientHeaders.containsKey(e.getKey())) {
                body.clientHeaders.put(e.getKey(), e.getValue());
            }
        }
        mPending.incrementAndGet();
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                TraceRequest.TraceResponse rsp = new TraceRequest.TraceResponse();
                rsp.mBusinessContext = body.businessContext;
                rsp.mServerName = body.serverName;
                rsp.mFuncName = body.funcName;
                rsp.mProtoType = body.protoType;
                rsp.mTraceId = body.traceId;
                rsp.mServerHeaders = new HashMap<>();
                request.response = rsp;
                try {
                    rsp.mResponseData = SignInServer.call(body.serverName, body.funcName, body.requestData);
                    rsp.mResCode = 0;
                    rsp.mResMsg = "";
                    log("rpc " + seq + " " + body.serverName + "." + body.funcName + " answered");
                    request.onResponseSuccess(seq, 0);
                } catch (SignInServer.Failure f) {
                    rsp.mResponseData = new byte[0];
                    rsp.mResCode = f.srvCode;
                    rsp.mResMsg = f.getMessage();
                    log("rpc " + seq + " " + body.serverName + "." + body.funcName + " failed: sdk " + f.sdkCode + ", srv " + f.srvCode);
                    request.onResponseFail(seq, f.sdkCode);
                } finally {
                    mPending.decrementAndGet();
                }
            }
        });
        return seq;
    }
}

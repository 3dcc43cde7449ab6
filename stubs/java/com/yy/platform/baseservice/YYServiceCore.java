// Stand-in for the maker's service channel core (com.yy.platform.baseservice.YYServiceCore), which
// can't be had here. There is no connection: each RPC body (server name, function name, protobuf
// bytes) is carried on a background thread to the in-process sign-in stand-in (signin.SignInServer),
// and its answer or failure goes back through the project's TraceRequest, which posts the caller's
// callback to the caller's Handler (the main thread when none is given). init() opens the channel (its
// status goes to connected at once); bind checks the uid's one-time password with the sign-in
// stand-in and moves the status to bound; unbind back to connected. Broadcast subscriptions are kept,
// but no unicast or broadcast ever arrives.
package com.yy.platform.baseservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import base.service.channel.impl.route.RouteEntry;
import base.service.channel.impl.route.RouteInfo;
import com.yy.platform.baseservice.profile.ServiceProfileFactory;
import rpc.request.ListRequest;
import rpc.request.SetRequest;
import rpc.request.SimpleRequest;
import rpc.request.TimedRequest;
import rpc.request.TraceRequest;
import signin.SignInServer;

/**
 * Every call takes its sequence number from one shared counter. Bind and rpcCall hand their work
 * to a single daemon worker, so those calls run one at a time in the order they were made.
 * mPending counts each of them from hand-off until its callback is posted. Unbind and the
 * subscribe calls answer before they return and are not counted. Each status change is posted to
 * the init listener on the main thread and to every registered status listener on its own Handler.
 */
public class YYServiceCore implements IChannel {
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

    /** Channel status codes, in the order the app's ConnectStatus lists them. */
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_BINDING = 3;
    public static final int STATUS_BINDED = 4;
    /** The sign the app's bind token providers put into the one-time password. */
    public static final String BIND_SIGN = "signap";

    private volatile int mStatus;
    private volatile long mAppId;
    private volatile long mBoundUid;
    private volatile IChannelListener.IChannelStatusNotify mStatusListener;
    private final Map<IChannelListener.IChannelStatusNotify, Handler> mStatusListeners = new ConcurrentHashMap<>();
    private final Map<Object, Handler> mNotifyListeners = new ConcurrentHashMap<>();
    private final Set<String> mGroups = ConcurrentHashMap.newKeySet();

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
        // Polls every 5 ms and counts only worker calls, so a bind or rpcCall made during the wait
        // extends it.
        while (core.mPending.get() > 0) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(5);
        }
        return true;
    }

    /**
     * Opens the channel for appId (the app the bind tokens are made for). There is no server
     * address to reach: the status goes to connecting, then connected, on the main thread.
     */
    public static IChannel init(Context context, long appId, String areaCode, ServiceProfileFactory profile,
                                IChannelListener.IChannelStatusNotify listener) {
        YYServiceCore core = getInstance();
        core.mAppId = appId;
        core.mStatusListener = listener;
        log("init appId " + appId + ", area " + areaCode);
        core.setStatus(STATUS_CONNECTING);
        core.setStatus(STATUS_CONNECTED);
        return core;
    }

    private void setStatus(final int status) {
        mStatus = status;
        Handler main = handler(null);
        main.post(new Runnable() {
            @Override
            public void run() {
                IChannelListener.IChannelStatusNotify l = mStatusListener;
                if (l != null) {
                    l.onStatus(status);
                }
            }
        });
        for (final Map.Entry<IChannelListener.IChannelStatusNotify, Handler> e : mStatusListeners.entrySet()) {
            e.getValue().post(new Runnable() {
                @Override
                public void run() {
                    e.getKey().onStatus(status);
                }
            });
        }
    }

    @Override
    public int bind(long uid, int channelType, IChannelListener.ITokenProvider tokenProvider, RPCCallback<SimpleRequest.SimpleResponse> callback) {
        int seq = (int) increaseId();
        return bind(uid, tokenProvider, new SimpleRequest(seq, new SimpleRequest.SimplePayload(uid, new byte[0], channelType), callback, null, handler(null)));
    }

    @Override
    public int bind(long uid, int channelType, IChannelListener.ITokenProvider tokenProvider, RPCCallbackRespHeaders<SimpleRequest.SimpleResponse> callback) {
        int seq = (int) increaseId();
        return bind(uid, tokenProvider, new SimpleRequest(seq, new SimpleRequest.SimplePayload(uid, new byte[0], channelType), callback, null, handler(null)));
    }

    /** The token is asked for and checked on the worker; the status is bound before the answer. */
    private int bind(final long uid, final IChannelListener.ITokenProvider provider, final SimpleRequest request) {
        final SimpleRequest.SimpleResponse rsp = new SimpleRequest.SimpleResponse();
        rsp.mContext = "";
        rsp.mServerHeaders = new HashMap<>();
        request.response = rsp;
        // A core that init has not run on still has status 0, which is below STATUS_CONNECTED (2),
        // so bind fails at once with code 3 and queues no worker task.
        if (mStatus < STATUS_CONNECTED) {
            rsp.mResMsg = "channel not connected";
            request.onResponseFail(request.seqId, 3);
            return request.seqId;
        }
        setStatus(STATUS_BINDING);
        mPending.incrementAndGet();
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SignInServer.verifyOtp(uid, provider == null ? null : provider.getToken(uid), String.valueOf(mAppId), BIND_SIGN);
                    rsp.mResCode = 0;
                    rsp.mResMsg = "";
                    mBoundUid = uid;
                    setStatus(STATUS_BINDED);
                    log("bind " + uid + " done");
                    request.onResponseSuccess(request.seqId, 0);
                } catch (SignInServer.Failure f) {
                    rsp.mResCode = f.srvCode;
                    rsp.mResMsg = f.getMessage();
                    setStatus(STATUS_CONNECTED);
                    log("bind " + uid + " failed: sdk " + f.sdkCode + ", srv " + f.srvCode);
                    request.onResponseFail(request.seqId, f.sdkCode);
                } finally {
                    mPending.decrementAndGet();
                }
            }
        });
        return request.seqId;
    }

    @Override
    public int unBind(RPCCallback<TimedRequest.TimedResponse> callback) {
        int seq = (int) increaseId();
        TimedRequest request = new TimedRequest(seq, new TimedRequest.TimedPayload("", 0L), callback, null, handler(null));
        TimedRequest.TimedResponse rsp = new TimedRequest.TimedResponse();
        rsp.mContext = "";
        rsp.mResMsg = "";
        request.response = rsp;
        // Fails with code 1 when no bind has succeeded since the last unbind.
        if (mBoundUid == 0L) {
            rsp.mResCode = 1;
            rsp.mResMsg = "not bound";
            request.onResponseFail(seq, 1);
            return seq;
        }
        mBoundUid = 0L;
        setStatus(STATUS_CONNECTED);
        request.onResponseSuccess(seq, 0);
        return seq;
    }

    @Override
    public int subscribeBroadcast(ArrayList<RouteInfo> routes, RPCCallback<ListRequest.ListResponse> callback) {
        return listAnswer(routes, true, callback);
    }

    @Override
    public int unSubscribeBroadcast(ArrayList<RouteInfo> routes, RPCCallback<ListRequest.ListResponse> callback) {
        return listAnswer(routes, false, callback);
    }

    private int listAnswer(ArrayList<RouteInfo> routes, boolean add, RPCCallback<ListRequest.ListResponse> callback) {
        int seq = (int) increaseId();
        ListRequest request = new ListRequest(seq, new ListRequest.ListPayload("", routes, (byte) (add ? 1 : 0)), callback, null, handler(null));
        for (RouteInfo r : routes) {
            // Typed groups are kept as groupType:groupId, so type 2 and id 100 give 2:100. A key
            // added twice is kept once, so a single unsubscribe removes it.
            String key = r.groupType + ":" + r.groupId;
            if (add) {
                mGroups.add(key);
            } else {
                mGroups.remove(key);
            }
        }
        ListRequest.ListResponse rsp = new ListRequest.ListResponse();
        rsp.mContext = "";
        request.response = rsp;
        request.onResponseSuccess(seq, 0);
        return seq;
    }

    @Override
    public int subscribeStrBroadcast(Set<RouteEntry> routes, RPCCallback<SetRequest.SetResponse> callback) {
        return setAnswer(routes, true, callback);
    }

    @Override
    public int unSubscribeStrBroadcast(Set<RouteEntry> routes, RPCCallback<SetRequest.SetResponse> callback) {
        return setAnswer(routes, false, callback);
    }

    private int setAnswer(Set<RouteEntry> routes, boolean add, RPCCallback<SetRequest.SetResponse> callback) {
        int seq = (int) increaseId();
        SetRequest request = new SetRequest(seq, new SetRequest.SetPayload("", routes, (byte) (add ? 1 : 0)), callback, null, handler(null));
        for (RouteEntry r : routes) {
            if (add) {
                // String groups share mGroups with the typed ones, so a name equal to a typed key
                // such as 2:100 counts as the same subscription.
                mGroups.add(r.groupName);
            } else {
                mGroups.remove(r.groupName);
            }
        }
        SetRequest.SetResponse rsp = new SetRequest.SetResponse();
        rsp.mContext = "";
        request.response = rsp;
        request.onResponseSuccess(seq, 0);
        return seq;
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceBroadcastNotify notifyCB) {
        registBroadcastListener(notifyCB, null);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceBroadcastNotify notifyCB, Handler handler) {
        // A null handler is replaced by a new main-looper Handler, and registering the same
        // listener again replaces its Handler.
        mNotifyListeners.put(notifyCB, handler(handler));
    }

    @Override
    public void unregistBroadcastListener(IChannelListener.IServiceBroadcastNotify notifyCB) {
        mNotifyListeners.remove(notifyCB);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify notifyCB) {
        registBroadcastListener(notifyCB, null);
    }

    @Override
    public void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify notifyCB, Handler handler) {
        mNotifyListeners.put(notifyCB, handler(handler));
    }

    @Override
    public void unregistBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify notifyCB) {
        mNotifyListeners.remove(notifyCB);
    }

    @Override
    public void registUnicastListener(IChannelListener.IServiceUnicastNotify notifyCB) {
        registUnicastListener(notifyCB, null);
    }

    @Override
    public void registUnicastListener(IChannelListener.IServiceUnicastNotify notifyCB, Handler handler) {
        mNotifyListeners.put(notifyCB, handler(handler));
    }

    @Override
    public void unregistUnicastListener(IChannelListener.IServiceUnicastNotify notifyCB) {
        mNotifyListeners.remove(notifyCB);
    }

    @Override
    public void registChannelStatusListener(IChannelListener.IChannelStatusNotify notifyCB, Handler handler) {
        mStatusListeners.put(notifyCB, handler(handler));
    }

    @Override
    public void unregistChannelStatusListener(IChannelListener.IChannelStatusNotify notifyCB) {
        mStatusListeners.remove(notifyCB);
    }

    @Override
    @Deprecated
    public void registTokenVerifyNotify(IChannelListener.ITokenVerifyNotify tokenListener, Handler handler) {
        mNotifyListeners.put(tokenListener, handler(handler));
    }

    @Override
    @Deprecated
    public void unregistTokenVerifyNotify(IChannelListener.ITokenVerifyNotify tokenListener) {
        mNotifyListeners.remove(tokenListener);
    }

    @Override
    public void registBindVerifyErrNotify(IChannelListener.IBindVerifyErrNotify listener, Handler handler) {
        mNotifyListeners.put(listener, handler(handler));
    }

    @Override
    public void unregistBindVerifyErrNotify(IChannelListener.IBindVerifyErrNotify listener) {
        mNotifyListeners.remove(listener);
    }

    @Override
    public int getChannelStatus() {
        return mStatus;
    }

    /** No packets go over a wire here, so none can be bad: there is nothing to report. */
    @Override
    public void setReportPktApi(IChannelListener.IReportPktApi reportPktApi) {
    }

    /** The stand-in gathers no channel metrics. */
    @Override
    public void setWellatoMetricsApi(String apiName, IChannelListener.IServiceWellatoMetricsStatisApi wellatoMetricsApi) {
    }

    /** Nothing kicks a bound user out of the stand-in. */
    @Override
    public void setForceUnBindListener(IChannelListener.IForceUnBindNotify forceUnBindListener) {
    }

    /** The stand-in server runs in process, on the same clock. */
    @Override
    public long getServerTimeStampDiff() {
        return 0L;
    }

    @Override
    public long getAlignmentServerTS() {
        return System.currentTimeMillis();
    }

    @Override
    public long getLastSyncServerTS() {
        return System.currentTimeMillis();
    }

    @Override
    public int getInstId() {
        return 0;
    }

    /** No network optimisation runs in the stand-in: the switch reads as off. */
    @Override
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
        // Every call gets a fresh trace id, replacing any the body carried. Default headers fill
        // only the keys the caller has not set, so the caller's value wins.
        body.setTraceId(UUID.randomUUID().toString().replace("-", ""));
        if (body.clientHeaders == null) {
            body.clientHeaders = new HashMap<>();
        }
        for (Map.Entry<String, String> e : mDefaultHeaders.entrySet()) {
            if (!body.clientHeaders.containsKey(e.getKey())) {
                body.clientHeaders.put(e.getKey(), e.getValue());
            }
        }
        // Counted before the task is queued and uncounted in finally, so awaitIdle waits until the
        // success or failure callback has been posted.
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

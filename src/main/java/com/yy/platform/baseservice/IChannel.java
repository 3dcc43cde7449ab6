/*
 * Extends the RPC channel contract with channel binding, broadcast route subscription, listener
 * registration and server-time queries. A caller binds with an app id, channel type and token
 * provider, and unBind releases the binding; both report through RPCCallback. Broadcast routes
 * come in two forms: a list of RouteInfo answered with a ListResponse, and a set of RouteEntry
 * answered with a SetResponse. Each notify kind has a register method and an unregister method
 * that takes the same notify object.
 */
package com.yy.platform.baseservice;

import android.os.Handler;

import rpc.request.ListRequest;
import rpc.request.SetRequest;
import rpc.request.SimpleRequest;
import rpc.request.TimedRequest;
import base.service.channel.impl.route.RouteEntry;
import base.service.channel.impl.route.RouteInfo;

import java.util.ArrayList;
import java.util.Set;

/**
 * Most operations return an int or void, and their outcomes arrive through the callbacks passed
 * in.
 */
public interface IChannel extends IRPCChannel {
    public long getServerTimeStampDiff();
    public long getAlignmentServerTS();
    public long getLastSyncServerTS();
    public int getInstId();
    public int unBind(RPCCallback<TimedRequest.TimedResponse> callback);
    /**
     * These two overloads differ only in callback type; with RPCCallbackRespHeaders the failure
     * callback also receives the response headers.
     */
    public int bind(long appId, int channelType, IChannelListener.ITokenProvider tokenProvider, RPCCallback<SimpleRequest.SimpleResponse> callback );
    public int bind(long appId, int channelType, IChannelListener.ITokenProvider tokenProvider, RPCCallbackRespHeaders<SimpleRequest.SimpleResponse> callback );

    /**
     * Subscription and unsubscription take the same RouteInfo list type and report through the
     * same ListResponse callback type.
     */
    public int subscribeBroadcast(ArrayList<RouteInfo> route_lst, RPCCallback<ListRequest.ListResponse> callback);
    public int unSubscribeBroadcast(ArrayList<RouteInfo> route_lst, RPCCallback<ListRequest.ListResponse> callback);
    /**
     * String-keyed routes use a Set, so a RouteEntry that appears twice is passed only once.
     */
    public int subscribeStrBroadcast(Set<RouteEntry> route_lst, RPCCallback<SetRequest.SetResponse> callback);
    public int unSubscribeStrBroadcast(Set<RouteEntry> route_lst, RPCCallback<SetRequest.SetResponse> callback);

    /**
     * The notify overloads have the same name and are told apart only by parameter type; the
     * two-argument form also takes a Handler.
     */
    public void registBroadcastListener(IChannelListener.IServiceBroadcastNotify notifyCB);
    public void registBroadcastListener(IChannelListener.IServiceBroadcastNotify notifyCB, Handler handler);
    public void unregistBroadcastListener(IChannelListener.IServiceBroadcastNotify notifyCB);

    public void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify notifyCB);
    public void registBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify notifyCB, Handler handler);
    public void unregistBroadcastListener(IChannelListener.IServiceStrGroupBroadcastNotify notifyCB);

    public void registUnicastListener(IChannelListener.IServiceUnicastNotify notifyCB);
    public void registUnicastListener(IChannelListener.IServiceUnicastNotify notifyCB, Handler handler);
    public void unregistUnicastListener(IChannelListener.IServiceUnicastNotify notifyCB);

    /**
     * Unlike the broadcast and unicast listeners, channel status registration has only the form
     * that takes a Handler.
     */
    public void registChannelStatusListener(IChannelListener.IChannelStatusNotify notifyCB, Handler handler);
    public void unregistChannelStatusListener(IChannelListener.IChannelStatusNotify notifyCB);

    /**
     * Deprecated, together with its unregister counterpart below.
     */
    @Deprecated
    public void registTokenVerifyNotify(IChannelListener.ITokenVerifyNotify tokenListener, Handler handler);
    @Deprecated
    public void unregistTokenVerifyNotify(IChannelListener.ITokenVerifyNotify tokenListener);

    public int getChannelStatus();
    public void setReportPktApi(IChannelListener.IReportPktApi reportPktApi);
    /**
     * Each metrics API object is passed along with an apiName string.
     */
    public void setWellatoMetricsApi(String apiName, IChannelListener.IServiceWellatoMetricsStatisApi wellatoMetricsApi);
    public void setForceUnBindListener(IChannelListener.IForceUnBindNotify forceUnBindListener);
    public void registBindVerifyErrNotify(IChannelListener.IBindVerifyErrNotify BindVerifyErrListener, Handler handler);
    public void unregistBindVerifyErrNotify(IChannelListener.IBindVerifyErrNotify BindVerifyErrListener);
    public int getNetOptimizeSwitch();
}

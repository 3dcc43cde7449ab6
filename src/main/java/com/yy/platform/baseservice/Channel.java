/*
 * Bridges Java callers to a native connection that carries RPC requests and server pushes. Each
 * outgoing request gets a sequence id, is stored in mRequests under that id, is marshalled and is
 * handed to the native request(). The success and failure callbacks later remove the entry by the
 * same id and let the request unmarshall and dispatch its own result. Status, unicast, broadcast,
 * token and bind-error events go to listeners by posting runnables, either to mMainHandler or to a
 * Handler stored per listener. Every operation that touches the connection first checks
 * mInitSuccess and returns -100 when it is false. The class also keeps server clock offsets under
 * one lock and forwards parsed statistics to the StatisManager singleton.
 */
package com.yy.platform.baseservice;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import base.service.channel.impl.message.AuthStateHolder;
import base.service.channel.impl.message.BindVerifyErrMessage;
import base.service.channel.impl.message.BroadcastMessage;
import base.service.channel.impl.message.ForceOutMessage;
import base.service.channel.impl.message.StatisCounter;
import base.service.channel.impl.message.StatisData.StatisEntry;
import base.service.channel.impl.message.StatisEvent;
import base.service.channel.impl.message.StatisInit;
import base.service.channel.impl.message.StatisMetric;
import base.service.channel.impl.message.StrGroupBroadcastMessage;
import base.service.channel.impl.message.UnicastMessage;
import rpc.request.BaseRpcRequest;
import rpc.request.ConfigRequest;
import rpc.request.ListRequest;
import rpc.request.ListRequest.ListPayload;
import rpc.request.SetRequest;
import rpc.request.SimpleRequest;
import rpc.request.SimpleRequest.SimplePayload;
import rpc.request.TimedRequest;
import rpc.request.TimedRequest.TimedPayload;
import rpc.request.TimedRequest.TimedResponse;
import rpc.request.TraceRequest;
import rpc.request.TraceRequest.TraceRequestBody;
import rpc.request.TraceRequest.TraceResponse;
import base.service.channel.impl.route.RouteEntry;
import base.service.channel.impl.route.RouteInfo;
import rpc.core.channel.proto.message.RpcMessage;
import base.service.channel.impl.statis.StatisManager;

import com.yy.platform.baseservice.IChannelListener.IBindVerifyErrNotify;
import com.yy.platform.baseservice.IChannelListener.IChannelStatusNotify;
import com.yy.platform.baseservice.IChannelListener.IForceUnBindNotify;
import com.yy.platform.baseservice.IChannelListener.IReportPktApi;
import com.yy.platform.baseservice.IChannelListener.IServiceBroadcastNotify;
import com.yy.platform.baseservice.IChannelListener.IServiceWellatoMetricsStatisApi;
import com.yy.platform.baseservice.IChannelListener.IServiceStrGroupBroadcastNotify;
import com.yy.platform.baseservice.IChannelListener.IServiceUnicastNotify;
import com.yy.platform.baseservice.IChannelListener.ITokenProvider;
import com.yy.platform.baseservice.IChannelListener.ITokenVerifyNotify;
import com.yy.platform.baseservice.IRPCChannel.RPCCallback;
import com.yy.platform.baseservice.IRPCChannel.RPCCallbackRespHeaders;
import com.yy.platform.baseservice.IRPCChannel.RPCCallbackWithTrace;
import com.yy.platform.baseservice.metrics.WellatoMetrics;
import com.yy.platform.baseservice.profile.LogProfile.ILog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements IChannel on top of the native methods declared below and keeps all listener
 * registries and pending requests as fields.
 */
public class Channel implements IChannel
{
	/**
	 * Only the init flag and status are set here, so mMainHandler, mLogger, mRequests and the
	 * handler-keyed listener maps stay null; the list fields are still built by their own
	 * initialisers.
	 */
	public Channel()
    {
        mInitSuccess = false;
        mChannelStatus = 0;
    }
	
    /**
     * Builds every registry but leaves mInitSuccess false, so gated calls such as startConnect
     * return -100 until the public flag is set true.
     */
    public Channel(Handler handler, ILog log)
    {
    	mLogger = log;
        mInitSuccess = false;
        mChannelStatus = 0;
        mMainHandler = handler;
        
        mListener = null;
        mRequests = new ConcurrentHashMap<Integer, BaseRpcRequest>();
        mOtherListener = new ConcurrentHashMap<IChannelStatusNotify, Handler>();
        mOtherBroadListener = new ConcurrentHashMap<IServiceBroadcastNotify, Handler>();
        mOtherStrBroadListener = new ConcurrentHashMap<IServiceStrGroupBroadcastNotify, Handler>();
        mOtherUniListener = new ConcurrentHashMap<IServiceUnicastNotify, Handler>();
        mTokenVerifyListener = new ConcurrentHashMap<ITokenVerifyNotify, Handler>();
        mBindVerifyErrListener = new ConcurrentHashMap<IBindVerifyErrNotify, Handler>();
    }
    
    /**
     * Same as the two-argument constructor, except that bInit true marks the channel ready at
     * once; false gives exactly the two-argument result.
     */
    public Channel(Handler handler, ILog log, boolean bInit)
    {
    	mLogger = log;
        mInitSuccess = false;
        mChannelStatus = 0;
        mMainHandler = handler;
        if( bInit == true ){
        	mInitSuccess = bInit;
        }
        
        mListener = null;
        mRequests = new ConcurrentHashMap<Integer, BaseRpcRequest>();
        mOtherListener = new ConcurrentHashMap<IChannelStatusNotify, Handler>();
        mOtherBroadListener = new ConcurrentHashMap<IServiceBroadcastNotify, Handler>();
        mOtherStrBroadListener = new ConcurrentHashMap<IServiceStrGroupBroadcastNotify, Handler>();
        mOtherUniListener = new ConcurrentHashMap<IServiceUnicastNotify, Handler>();
        mTokenVerifyListener = new ConcurrentHashMap<ITokenVerifyNotify, Handler>();
        mBindVerifyErrListener = new ConcurrentHashMap<IBindVerifyErrNotify, Handler>();
    }

    /**
     * Only clears the ready flag; it neither closes the native connection nor drops entries still
     * waiting in mRequests.
     */
    public void release(){
    	if( mInitSuccess == false ){
    		return;
    	}
    	mInitSuccess = false;
    }

    public boolean mInitSuccess;

    /**
     * Gate used by every connection-facing method; the "not inited" message is written only when a
     * logger exists, and logcat gets it in that case too.
     */
    private boolean initsuccess(){
    	
    	if( mInitSuccess == false  ){
    		if( mLogger != null ){
    			mLogger.outputLog( "not inited" );
    			Log.i(YYServiceCore.TAG, "not inited");
    		}
    		return false;
    	}
    	
    	return true;
    }
    
    public ILog mLogger = null;
    
    private native int networkChange(int networkType);
    public int mChannelStatus;
    
    /**
     * Stores the status before posting anything, so getChannelStatus returns the new value even
     * before the listeners run on their handlers.
     */
    private void onChannelStatus(final int status)
    {
        mChannelStatus = status;
        mMainHandler.post(new Runnable(){

			@Override
			public void run() {
				// The null check runs inside the posted runnable, so it sees whichever listener
				// startConnect has stored by the time the main handler runs it.
				if (mListener == null) {
	    			return;
	    		}
				
                synchronized (mListener) {
                    mListener.onStatus(status);
                }			
		}});
        
        // The do/while(false) body runs exactly once; each registered listener gets its own
        // runnable on the Handler it was registered with.
        synchronized( mOtherListener ){
        	final Iterator<Entry<IChannelStatusNotify, Handler>> iter = mOtherListener.entrySet().iterator();
        	do {
	
	    		while (iter.hasNext()) {
	    			final Map.Entry<IChannelStatusNotify, Handler> entry = iter.next();
	    			
	    			Handler h = entry.getValue();
		    		h.post(new Runnable(){
						@Override
						public void run() {
							// The key is read from the captured entry only when the runnable runs,
							// on that listener's handler thread.
							IChannelStatusNotify l = entry.getKey();
							l.onStatus(status);
			    		}
		    		});
	    		}
    		}while(false);
        }
    }

    /**
     * Reads mProvider once into a local so that a concurrent bind replacing it cannot change the
     * provider between the null check and getToken; a missing provider or a null token yields an
     * empty byte array.
     */
    private byte[] requestToken(long uid)
    {
        ITokenProvider provider = mProvider;
        if( provider == null ){
        	return "".getBytes();
        }
        
        synchronized (provider) {

	        byte []buf = provider.getToken(uid);
	        if (buf == null) {
	            return "".getBytes();
	        }
	
	        return buf;
        }
    }
    
    private native int instId();
    private native int connect(byte []url, int port);
    private native int close();
    private native int connectNative(byte []url, int port);
    private native int request(byte []buffer);
    private native int setDefaultArgs(byte []buffer);
    private native int getNetOptimize();

    /**
     * Removing by seq means each request is completed at most once, and a seq that is unknown or
     * already completed is ignored; the buffer is unmarshalled into the request before its failure
     * path runs.
     */
    private void onResponseFail(final int seq, final int resultCode, final byte []buffer)
    {
        synchronized (mRequests) {
            RpcMessage rpc = mRequests.remove(seq);
            if (rpc != null) {
                BaseRpcRequest responseRequest = (BaseRpcRequest)rpc;
                responseRequest.unmarshall(buffer);
                responseRequest.onResponseFail(seq, resultCode);
            }
        }
    }

    /**
     * Mirror of onResponseFail. Because it locks mRequests, a response that arrives while a sender
     * still holds the lock waits until the entry has been put and the send has returned.
     */
    private void onResponseSuccess(final int seq, final int resultCode, final byte []buffer)
    {
        synchronized (mRequests) {
            RpcMessage rpc = mRequests.remove(seq);
            if (rpc != null) {
                BaseRpcRequest responseRequest = (BaseRpcRequest)rpc;
                responseRequest.unmarshall(buffer);
                responseRequest.onResponseSuccess(seq, resultCode);
            }
        }
    }

    /**
     * op comes from the public wrappers as 1 for subscribe and 0 for unsubscribe. The result is
     * the seq on success, -1 when the native send returns non-zero (its entry is removed again),
     * or -100 when not initialised.
     */
    private int subOrUnSubBroadCast(byte op, String token, ArrayList<RouteInfo> arg, RPCCallback<ListRequest.ListResponse> cb)
    {
        if ( initsuccess() == false ) {
            return -100;
        }

        synchronized (mRequests) {
        	// The long id is narrowed to int, keeping its low 32 bits; for example 4294967297
        	// becomes 1.
        	int seq = (int) YYServiceCore.increaseId();
            ListRequest req = new ListRequest(seq, new ListPayload(token, arg, op), cb, null, mMainHandler);

            // The entry is stored before request() is called, so a response on another thread can
            // always find it by seq.
            mRequests.put(seq, req);
            byte []buffer = req.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
    }

    /**
     * Same register, send and roll-back sequence as subOrUnSubBroadCast, but it carries a Set of
     * RouteEntry in a SetRequest instead of a list of RouteInfo.
     */
    private int subOrUnSubStrBroadCast(byte op, String token, Set<RouteEntry> routes, RPCCallback<SetRequest.SetResponse> cb )
    {
        if ( initsuccess() == false ){
            return -100;
        }

        synchronized (mRequests) {
            int seq = (int) YYServiceCore.increaseId();
            SetRequest req = new SetRequest(seq, new SetRequest.SetPayload(token, routes, op), cb, null, mMainHandler);

            mRequests.put(seq, req);
            byte []buffer = req.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
    }

    /**
     * Passes the type to native code only after initialisation; the native return value is
     * dropped.
     */
    public void onNetworkChange(int networkType){
    	
    	if( initsuccess() == false  ){
    		return ;
    	}
    	
    	networkChange(networkType);
    }

    /**
     * The listener is stored before connect so status changes raised during connecting reach it. A
     * null url is sent as empty bytes, and once initialised this always returns 0 whatever connect
     * returns.
     */
    public int startConnect(String url, int port, IChannelStatusNotify listener){
    	
    	if( initsuccess() == false  ){
    		return -100;
    	}
    	
    	mListener = listener;
    	connect((url == null ? "" : url).getBytes(), port);
    	return 0;
    }

    /**
     * Returns the native close result directly, or -100 when not initialised.
     */
    public int stopConnect(){
    	
    	if( initsuccess() == false  ){
    		return -100;
    	}
    	
    	return close();
    }
    
    /**
     * Not gated: before any status event it returns the initial 0.
     */
    @Override
    public int getChannelStatus()
    {
        return mChannelStatus;
    }
    
    /**
     * Returns -100 when not initialised, otherwise the value the native side reports.
     */
    @Override
    public int getNetOptimizeSwitch()
    {
    	if( initsuccess() == false  ){
    		return -100;
    	} 	
        return getNetOptimize();
    }

	/**
	 * A null handler falls back to mMainHandler. The map is keyed by listener, so registering the
	 * same listener again replaces its handler instead of adding a second delivery.
	 */
	@Override
	public void registChannelStatusListener(IChannelStatusNotify listener, Handler handler) {
    	
		Handler h = handler;
    	if( handler == null ){
    		h = mMainHandler;
    	}

    	mOtherListener.put(listener, h);
    	if( mLogger != null ){
    		mLogger.outputLog("regist more status listener size:" + mOtherListener.size());
    	}
	}


	@Override
	public void unregistChannelStatusListener(IChannelStatusNotify listener) {
		mOtherListener.remove(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("unregist more status listener size:" + mOtherListener.size());
    	}
	}
	
	@Override
	public void setForceUnBindListener(IForceUnBindNotify listener) {
		mAuthNotify = listener;
	}

	/**
	 * Listeners added here are called together on mMainHandler. The list accepts duplicates, so
	 * adding one listener twice gives two calls per message.
	 */
	@Override
	public void registUnicastListener(IServiceUnicastNotify listener) {
    	mUnicastListeners.add(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("regist unicastlistener size:" + mUnicastListeners.size());
    	}
		
	}

	/**
	 * Stores the listener with its own Handler; a listener present both here and in
	 * mUnicastListeners is called once through each path.
	 */
	@Override
	public void registUnicastListener(IServiceUnicastNotify listener, Handler handler) {
		
		Handler h = handler;
    	if( handler == null ){
    		h = mMainHandler;
    	}
		mOtherUniListener.put(listener, h);
    	if( mLogger != null ){
    		mLogger.outputLog("regist other unicastlistener size:" + mOtherUniListener.size());
    	}

	}

	/**
	 * Removes the listener from both registries; List.remove drops only the first occurrence of a
	 * duplicate.
	 */
	@Override
	public void unregistUnicastListener(IServiceUnicastNotify listener) {
		mUnicastListeners.remove(listener);
		mOtherUniListener.remove(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("unregist unicastlistener size:" + mUnicastListeners.size() + ",other size:" + mOtherUniListener.size());
    	}
		
	}

	/**
	 * List-based registration delivered on mMainHandler, with the same duplicate behaviour as
	 * registUnicastListener.
	 */
	@Override
	public void registBroadcastListener(IServiceBroadcastNotify listener) {
    	mBroadcastListeners.add(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("regist broadcastlistener size:" + mBroadcastListeners.size());
    	}
		
	}

	/**
	 * A null handler falls back to mMainHandler; re-registering replaces the handler.
	 */
	@Override
	public void registBroadcastListener(IServiceBroadcastNotify listener, Handler handler) {
		
		Handler h = handler;
    	if( handler == null ){
    		h = mMainHandler;
    	}
		mOtherBroadListener.put(listener, h);
    	if( mLogger != null ){
    		mLogger.outputLog("regist other broadcastlistener size:" + mOtherBroadListener.size());
    	}
	}

	/**
	 * Clears both the list entry and the handler-keyed entry.
	 */
	@Override
	public void unregistBroadcastListener(IServiceBroadcastNotify listener) {
		mBroadcastListeners.remove(listener);
		mOtherBroadListener.remove(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("unregist broadcastlistener size:" + mBroadcastListeners.size() + ",other size:" + mOtherBroadListener.size());
    	}
		
	}

	/**
	 * Overload for string-group broadcasts; these listeners are kept apart from the numeric-group
	 * broadcast listeners.
	 */
	@Override
	public void registBroadcastListener(IServiceStrGroupBroadcastNotify listener) {
    	mStrGroupBroadcastListeners.add(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("regist str broadcastlistener size:" + mStrGroupBroadcastListeners.size());
    	}
		
	}

	/**
	 * A null handler falls back to mMainHandler.
	 */
	@Override
	public void registBroadcastListener(IServiceStrGroupBroadcastNotify listener, Handler handler) {
		
		Handler h = handler;
    	if( handler == null ){
    		h = mMainHandler;
    	}
		mOtherStrBroadListener.put(listener, h);
    	if( mLogger != null ){
    		mLogger.outputLog("regist other str broadcastlistener size:" + mOtherStrBroadListener.size());
    	}
	}

	/**
	 * Clears the listener from both string-group registries.
	 */
	@Override
	public void unregistBroadcastListener(IServiceStrGroupBroadcastNotify listener) {
		mStrGroupBroadcastListeners.remove(listener);
		mOtherStrBroadListener.remove(listener);
    	if( mLogger != null ){
    		mLogger.outputLog("unregist str broadcastlistener size:" + mStrGroupBroadcastListeners.size() + ",other size:" + mOtherStrBroadListener.size());
    	}
	}
	
	
	/**
	 * Removes the listener so later bind-verify errors are not posted to it.
	 */
	@Override
	public void unregistBindVerifyErrNotify(IBindVerifyErrNotify listener) {
		mBindVerifyErrListener.remove(listener);
		if( mLogger != null ){
			mLogger.outputLog("unregist bind verify error listener size:" + mBindVerifyErrListener.size());
		}
	}

	/**
	 * Listeners here are reached only through their handler; a null handler means mMainHandler.
	 */
	@Override
	public void registBindVerifyErrNotify(IBindVerifyErrNotify listener, Handler handler) {
		Handler h = handler;
    	if( handler == null ){
    		h = mMainHandler;
    	}
    	mBindVerifyErrListener.put(listener, h);
    	if( mLogger != null ){
    		mLogger.outputLog("regist bind verify error listener size:" + mBindVerifyErrListener.size());
    	}
	}
	
	
	/**
	 * Removes the listener from mTokenVerifyListener.
	 */
	@Override
	@Deprecated
	public void unregistTokenVerifyNotify(ITokenVerifyNotify listener) {
		mTokenVerifyListener.remove(listener);
		if( mLogger != null ){
			mLogger.outputLog("unregist token verify listener size:" + mTokenVerifyListener.size());
		}
	}

	/**
	 * A null handler falls back to mMainHandler; a repeat registration replaces the handler.
	 */
	@Override
	@Deprecated
	public void registTokenVerifyNotify(ITokenVerifyNotify listener,
			Handler handler) {
		
		Handler h = handler;
    	if( handler == null ){
    		h = mMainHandler;
    	}
    	mTokenVerifyListener.put(listener, h);
    	if( mLogger != null ){
    		mLogger.outputLog("regist token verify listener size:" + mTokenVerifyListener.size());
    	}
		
	}

	/**
	 * Sends op 1 with an empty token and returns the seq, -1 or -100 from subOrUnSubBroadCast.
	 */
	@Override
	public int subscribeBroadcast(ArrayList<RouteInfo> arg, RPCCallback<ListRequest.ListResponse> cb) {
		return subOrUnSubBroadCast((byte) 1, "", arg, cb);
	}

	/**
	 * Same request with op 0.
	 */
	@Override
	public int unSubscribeBroadcast(ArrayList<RouteInfo> arg, RPCCallback<ListRequest.ListResponse> cb) {
		return subOrUnSubBroadCast((byte) 0, "", arg, cb);
	}

	/**
	 * String-route subscribe, op 1.
	 */
	@Override
	public int subscribeStrBroadcast(Set<RouteEntry> routes, RPCCallback<SetRequest.SetResponse> cb) {
		return subOrUnSubStrBroadCast((byte) 1, "", routes, cb);
	}

	/**
	 * String-route unsubscribe, op 0.
	 */
	@Override
	public int unSubscribeStrBroadcast(Set<RouteEntry> routes, RPCCallback<SetRequest.SetResponse> cb) {
		return subOrUnSubStrBroadCast((byte) 0, "", routes, cb);
	}
	
	/**
	 * A null or empty map is ignored. Otherwise a config request of kind 2 is marshalled and
	 * passed straight to setDefaultArgs; it takes a sequence id but is never stored in mRequests
	 * and has no callback.
	 */
	@Override
	public void setDefaultHeaders(Map<String, String> headers) {

		if( initsuccess() == false  ){
    		return ;
    	} 	
		
        if (!(headers == null || headers.isEmpty())) {
            if( mLogger != null ){
            	mLogger.outputLog("default header size:" + headers.size());
            }

            ConfigRequest r = new ConfigRequest((int) YYServiceCore.increaseId(), null, null, null, 2/* header */ , headers);
            setDefaultArgs(r.marshall());
        }
	
	}
	
	/**
	 * Same as setDefaultHeaders with config kind 1; a null or empty map sends nothing.
	 */
	@Override
	public void setDefaultRouteArgs(Map<String, String> args) {

		if( initsuccess() == false  ){
    		return ;
    	} 	
		
        if (!(args == null || args.isEmpty())) {
            if( mLogger != null ){
            	mLogger.outputLog("default route size:" + args.size());
            }

            ConfigRequest r = new ConfigRequest((int) YYServiceCore.increaseId(), null, null, null, 1/* routeInfo */ , args);
            setDefaultArgs(r.marshall());
        }
	
	}
	
	/**
	 * The uid goes to StatisManager and the provider is stored before sending, so a later
	 * requestToken can serve a token for this bind. The payload itself carries empty token bytes.
	 * Returns the seq, -1 or -100.
	 */
	@Override
	public int bind(long topUid, int subUid, ITokenProvider tokenProvider, RPCCallback<SimpleRequest.SimpleResponse> cb) {
		
		if( initsuccess() == false  ){
    		return -100;
    	} 

        StatisManager.getInstance().setUid(topUid);
        mProvider = tokenProvider;
        
        synchronized (mRequests) {
        	int seq = (int) YYServiceCore.increaseId();
            SimplePayload pay = new SimplePayload(topUid, "".getBytes(), subUid);

            pay.setSeqId(seq);
            SimpleRequest req = new SimpleRequest(seq, pay, cb, null, mMainHandler);
            mRequests.put(seq, req);

            byte[] buffer = req.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
	
	}

	
	/**
	 * Identical to the other bind except that the callback type also receives response headers.
	 */
	@Override
	public int bind(long topUid, int subUid, ITokenProvider tokenProvider, RPCCallbackRespHeaders<SimpleRequest.SimpleResponse> cb) {
		if( initsuccess() == false  ){
    		return -100;
    	} 

        StatisManager.getInstance().setUid(topUid);
        mProvider = tokenProvider;
        
        synchronized (mRequests) {
        	int seq = (int) YYServiceCore.increaseId();
            SimplePayload pay = new SimplePayload(topUid, "".getBytes(), subUid);

            pay.setSeqId(seq);
            SimpleRequest req = new SimpleRequest(seq, pay, cb, null, mMainHandler);
            mRequests.put(seq, req);

            byte[] buffer = req.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
	
	}
	
	/**
	 * Sends a timed request with an empty string and 0; the return convention matches bind.
	 */
	@Override
	public int unBind(RPCCallback<TimedResponse> cb) {
		
		if( initsuccess() == false  ){
    		return -100;
    	} 
        synchronized (mRequests) {
        	int seq = (int) YYServiceCore.increaseId();
            TimedRequest request = new TimedRequest(seq, new TimedPayload("", 0L), cb, null, mMainHandler);
            mRequests.put(seq, request);
            byte []buffer = request.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
	
	}

	/**
	 * Returns -100 before initialisation, otherwise the native instance id.
	 */
	@Override
	public int getInstId() {
		
		if( initsuccess() == false  ){
    		return -100;
    	} 
		
		return instId();
	}

	
	/**
	 * A null handler is replaced by mMainHandler before it is passed to the TraceRequest with the
	 * Bundle; registration and roll-back follow the same steps as bind.
	 */
	@Override
	public int rpcCall(TraceRequestBody body, Bundle arg, Handler handler, RPCCallback<TraceResponse> cb) {

		if( initsuccess() == false  ){
    		return -100;
    	} 
        synchronized (mRequests) {
            int seq = (int) YYServiceCore.increaseId();
            TraceRequest request = new TraceRequest(seq, body, cb, arg, handler == null ? mMainHandler : handler);
            
            mRequests.put(seq, request);
            byte []buffer = request.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
	
	}
	
	/**
	 * Same as the other rpcCall overload, with a callback that also receives trace data.
	 */
	@Override
	public int rpcCall(TraceRequestBody body, Bundle arg, Handler handler, RPCCallbackWithTrace<TraceResponse> cb) {
		
		if( initsuccess() == false  ){
    		return -100;
    	} 
		
        synchronized (mRequests) {
            int seq = (int) YYServiceCore.increaseId();
            TraceRequest request = new TraceRequest(seq, body, cb, arg, handler == null ? mMainHandler : handler);
            
            mRequests.put(seq, request);
            byte []buffer = request.marshall();
            if (request(buffer) != 0) {
                mRequests.remove(seq);
                return -1;
            }

            return seq;
        }
	
	}

	/**
	 * Convenience overload that always uses mMainHandler.
	 */
	@Override
	public int rpcCall(TraceRequestBody body, Bundle arg, RPCCallback<TraceResponse> cb) {

		return rpcCall(body, arg, mMainHandler, cb);
	
	}
	
    /**
     * Pending requests keyed by seq: an entry lives from just before the native send until its
     * response arrives or the send fails.
     */
    public Map<Integer, BaseRpcRequest> mRequests = null;
    public int mId = -1;

	public List<IServiceUnicastNotify> mUnicastListeners = new CopyOnWriteArrayList<IServiceUnicastNotify>();
	public Map<IServiceUnicastNotify, Handler> mOtherUniListener = null;
    /**
     * The message is unmarshalled once on the calling thread and the same object is shared by
     * every runnable. All list listeners run inside one runnable on mMainHandler, while each
     * handler-keyed listener gets its own runnable.
     */
    private void onUnicastNotify(final long traceId, final byte[] buff) {
        final UnicastMessage message = new UnicastMessage();
        message.unmarshall(buff);

        mMainHandler.post(new Runnable() {
            public void run() {
                synchronized( mUnicastListeners ){
	            	for (IServiceUnicastNotify e : mUnicastListeners) {
	            		e.onUnicast(message.uid, message.serverName, message.functionName, message.bizId, message.payload);
	            	}
                }
            }
        });
        
        // Iterating under the map lock keeps a register or unregister that also locks the map from
        // running while runnables are being posted.
        synchronized( mOtherUniListener ){
	        final Iterator<Entry<IServiceUnicastNotify, Handler>> iter = mOtherUniListener.entrySet().iterator();
	        do {
		
	    		while (iter.hasNext()) {
	    			final Map.Entry<IServiceUnicastNotify, Handler> entry = iter.next();
	    			
	    			Handler h = entry.getValue();
		    		h.post(new Runnable(){
		
						@Override
						public void run() {
					    	IServiceUnicastNotify l = entry.getKey();
							l.onUnicast(message.uid, message.serverName, message.functionName, message.bizId, message.payload);
			    		}
		    		});
	    		}
	    		
    		}while(false);
        }
    }
	
	public List<IServiceBroadcastNotify> mBroadcastListeners = new CopyOnWriteArrayList<IServiceBroadcastNotify>();
	public Map<IServiceBroadcastNotify, Handler> mOtherBroadListener = null;
	/**
	 * Same two-path delivery as onUnicastNotify, for numeric-group broadcasts with their group
	 * type and group id.
	 */
	private void onBroadCastNotify(long traceId, byte[] buff)
    {
        final BroadcastMessage message = new BroadcastMessage();
        message.unmarshall(buff);

        mMainHandler.post(new Runnable() {
            public void run() {
                synchronized( mBroadcastListeners ){
	            	for (IServiceBroadcastNotify e : mBroadcastListeners) {
	                    e.onBroadCast(message.uid, message.groupType, message.groupId, message.serverName, message.functionName, message.bizId, message.payload);
	                }
                }
            }
        });
        
        synchronized( mOtherBroadListener ){
	        final Iterator<Entry<IServiceBroadcastNotify, Handler>> iter = mOtherBroadListener.entrySet().iterator();
	        do {
		
	    		while (iter.hasNext()) {
	    			final Map.Entry<IServiceBroadcastNotify, Handler> entry = iter.next();
	    			
	    			Handler h = entry.getValue();
		    		h.post(new Runnable(){
		
						@Override
						public void run() {
					    	IServiceBroadcastNotify l = entry.getKey();
					    	l.onBroadCast(message.uid, message.groupType, message.groupId, message.serverName, message.functionName, message.bizId, message.payload);
			    		}
		    		});
	    		}
	    		
    		}while(false);
        }    
    }

	/**
	 * Two-path delivery for string-group broadcasts, reaching only the
	 * IServiceStrGroupBroadcastNotify registries.
	 */
	private void onBroadCastV2Notify(long traceId, byte[] buff)
    {
        final StrGroupBroadcastMessage message = new StrGroupBroadcastMessage();
        message.unmarshall(buff);

        mMainHandler.post(new Runnable() {
            public void run() {
                synchronized( mStrGroupBroadcastListeners ){
	            	for (IServiceStrGroupBroadcastNotify e : mStrGroupBroadcastListeners) {
	                    e.onBroadCastFromStrGroup(message.uid, message.groupName, message.serverName, message.functionName, message.bizId, message.payload);
	                }
                }
            }
        });
        
        synchronized( mOtherStrBroadListener ){
	        final Iterator<Entry<IServiceStrGroupBroadcastNotify, Handler>> iter = mOtherStrBroadListener.entrySet().iterator();
	        do {
		
	    		while (iter.hasNext()) {
	    			final Map.Entry<IServiceStrGroupBroadcastNotify, Handler> entry = iter.next();
	    			
	    			Handler h = entry.getValue();
		    		h.post(new Runnable(){
		
						@Override
						public void run() {
							IServiceStrGroupBroadcastNotify l = entry.getKey();
					    	l.onBroadCastFromStrGroup(message.uid, message.groupName, message.serverName, message.functionName, message.bizId, message.payload);
			    		}
		    		});
	    		}
	    		
    		}while(false);
        }    
    }

    /**
     * Builds a one-entry "ystinit" report. The uid goes in as an int under "said", narrowed to its
     * low 32 bits, alongside app, SDK, OS, model and locale strings. It needs mMainHandler to be
     * non-null.
     */
    public void initReport(final long uid,  final String appName,
            final String appVersion, final String sdkVersion){
    	
    	mStatisInit = new StatisInit();
		mStatisInit.name = "ystinit";
		mStatisInit.entries = new StatisEntry[1];

		StatisEntry entry = new StatisEntry();
		entry.longValues = new HashMap<>();
		entry.intValues = new HashMap<>();
		entry.intValues.put("said", (int) uid);
		entry.stringValues = new HashMap<>();
		entry.stringValues.put("appn", appName);
		entry.stringValues.put("appv", appVersion);
		entry.stringValues.put("sdkv", sdkVersion);
		entry.stringValues.put("osver", "And-" + android.os.Build.VERSION.RELEASE);
		entry.stringValues.put("model", android.os.Build.MODEL);
		entry.stringValues.put("lang", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

		mStatisInit.entries[0] = entry;
		// the uid is filled in and the init report sent after a delay
		mMainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The uid is read from StatisManager when the runnable runs, 10000 ms later, so a
				// bind made in that window is reflected; the report is sent only if
				// YYServiceCore.getInstance() is non-null at that moment.
				mStatisInit.entries[0].longValues.put("uid", StatisManager.getInstance().getUid());
				if (YYServiceCore.getInstance() != null) {
					StatisManager.getInstance().report( mStatisInit);
				}
			}
		}, 10000);
	}

	
	public Handler mMainHandler = null;
	public List<IServiceStrGroupBroadcastNotify> mStrGroupBroadcastListeners = new CopyOnWriteArrayList<IServiceStrGroupBroadcastNotify>();
	public Map<IServiceStrGroupBroadcastNotify, Handler> mOtherStrBroadListener = null;

	public ITokenProvider mProvider = null;
    public IForceUnBindNotify mAuthNotify = null;
    public IReportPktApi mReportPktApi;

    /**
     * uridec picks the message type to unmarshall: 55 to 58 each report one object, 59 reports
     * both the metric and the counter held in an AuthStateHolder, and any other value is ignored.
     */
    private void onReport(final long uridec, byte[] buff){
    	
    	StatisInit info;
    	
    	if( uridec == 55 ){
    		info = new StatisInit();
    		info.unmarshall(buff);
    		StatisManager.getInstance().report(info);
    	}else if( uridec == 56 ){
    		StatisMetric metric = new StatisMetric();
    		metric.unmarshall(buff);
    		StatisManager.getInstance().report( metric );
    	}else if( uridec == 57 ){

    		StatisCounter count = new StatisCounter();
    		count.unmarshall(buff);
    		StatisManager.getInstance().report( count );
    	} else if( uridec == 58 ){
    		StatisEvent event = new StatisEvent();
    		event.unmarshall(buff);
    		StatisManager.getInstance().report( event );
    	}else if( uridec == 59 ){
    		AuthStateHolder state = new AuthStateHolder();
    		state.unmarshall(buff);
    		
			StatisManager.getInstance().report( state.metric );
    		StatisManager.getInstance().report( state.counter );
    	}


    }
    
    /**
     * The length is logged before the null check, so it is logged even when no IReportPktApi is
     * set. Both byte arrays are turned into Strings with the platform default charset inside the
     * posted runnable.
     */
    private void onReportPktErr(int code, byte[] pkt, byte[] params) {
        YYServiceCore.log("error pkt,code:" + code + ",pkt len:" + pkt.length );    	
    	if( mReportPktApi == null ){
    		return;
    	}
    	
    	mMainHandler.post(new Runnable() {
    		@Override
    		public void run() {
    			mReportPktApi.reportPktError(code, new String(pkt), new String(params));
    		}
    	});
    }
    
	public StatisInit mStatisInit = null;
	
	/**
	 * A null api is ignored completely, so the server name is not set in that case either.
	 */
	@Override
	public void setWellatoMetricsApi(String serverName, IServiceWellatoMetricsStatisApi api) {
        if( api != null ){
        	StatisManager.getInstance().setWellatoMetricsApi(api);
        	WellatoMetrics.INSTANCE.setServerName( serverName );
        }
	}
	

	
	/**
	 * A null argument is ignored, so a registered api cannot be cleared through this method.
	 */
	@Override
	public void setReportPktApi(IReportPktApi pkt)
    {
		if( pkt != null ){
			mReportPktApi = pkt;
		}
    }

	///------------时间校准----
	public Long mServerTimeDiff = 0L;
	/**
	 * Server timestamp from the last sync; 0 until onSyncServerTime runs.
	 */
	public Long mServerTimeStamp = 0L;
	/**
	 * One lock guards the sync timestamp, the diff and the two alignment fields.
	 */
	private final Object mTimeLock = new Object();
	
	/**
	 * Returns 0 until the first sync.
	 */
	@Override
	public long getServerTimeStampDiff() {
		synchronized( mTimeLock ){
			return mServerTimeDiff;
		}
	}

	@Override
	public long getLastSyncServerTS() {
		synchronized( mTimeLock ){
			return mServerTimeStamp;
		}
	}
	
	/**
	 * diff = serverTime - local now. Example: server 1,000,500, local 1,000,000 gives diff 500.
	 * Timestamp and diff are written in separate lock blocks, so a reader between the two blocks can
	 * see the new timestamp with the old diff.
	 */
	private void onSyncServerTime(long serverTime)
    {
    	long currentTimeStamp = System.currentTimeMillis();
    	
    	long diff = serverTime - currentTimeStamp;

    	synchronized( mTimeLock ){
    		mServerTimeStamp = serverTime;
    	}
    	
    	synchronized( mTimeLock ){
    		mServerTimeDiff = diff;
    	}
    }
    
	/**
	 * Stays false until onSyncAlignedTimeDiff runs; getAlignmentServerTS returns 0 while it is
	 * false.
	 */
	public boolean mIsAlignment = false;
	public Long mAlignServerTimeDiff = 0L;
	
	/**
	 * Flag and diff are written in one lock block, so a reader never sees the flag set without its
	 * diff.
	 */
	private void onSyncAlignedTimeDiff(long timeDiff)
    {
		synchronized( mTimeLock ){
			mIsAlignment = true;
			mAlignServerTimeDiff = timeDiff;
		}	    	
    }
    
	/**
	 * Computed at call time as local now plus the aligned diff: for example now 1,000,000 with
	 * diff -200 returns 999,800.
	 */
	@Override
	public long getAlignmentServerTS(){
		
		synchronized( mTimeLock ){
			if( mIsAlignment == false ) return 0L;
			
			long currentTime = System.currentTimeMillis();
			return currentTime + mAlignServerTimeDiff;
		}
	}
	
	///-------------------- 回包处理-----------
	public Map<IChannelStatusNotify, Handler> mOtherListener = null;
	/**
	 * The single listener set by startConnect; it is always notified through mMainHandler.
	 */
	public IChannelStatusNotify mListener = null;

	public Map<ITokenVerifyNotify, Handler> mTokenVerifyListener = null;
	/**
	 * Unlike the push handlers there is no list path here: only handler-keyed listeners are
	 * notified, each in its own runnable.
	 */
	private void onTokenVerify(final long topUid, final int subUid) {
		
		synchronized( mTokenVerifyListener ){
			
			final Iterator<Entry<ITokenVerifyNotify, Handler>> iter = mTokenVerifyListener.entrySet().iterator();
			do {
		
	    		while (iter.hasNext()) {
	    			final Map.Entry<ITokenVerifyNotify, Handler> entry = iter.next();
	    			
	    			Handler h = entry.getValue();
		    		h.post(new Runnable(){
		
						@Override
						public void run() {
					    	ITokenVerifyNotify l = entry.getKey();
							l.onVerifyResult(topUid, subUid);
			    		}
		    		});
	    		}
	    		
    		}while(false);
    		
		}
    }

	public Map<IBindVerifyErrNotify, Handler> mBindVerifyErrListener = null;
	/**
	 * The message is parsed once before the loop; every listener receives the uid taken from the
	 * parsed message.
	 */
	private void onBindVerifyErrNotify(final long topUid, final byte[] buff) {
		
		final BindVerifyErrMessage message = new BindVerifyErrMessage();
		message.unmarshall(buff);
		
		synchronized( mBindVerifyErrListener ){
			
			final Iterator<Entry<IBindVerifyErrNotify, Handler>> iter = mBindVerifyErrListener.entrySet().iterator();
			do {
		
	    		while (iter.hasNext()) {
	    			final Map.Entry<IBindVerifyErrNotify, Handler> entry = iter.next();
	    			
	    			Handler h = entry.getValue();
		    		h.post(new Runnable(){
		
						@Override
						public void run() {
					    	IBindVerifyErrNotify l = entry.getKey();
							l.onBindVerifyError(message.uid, message.errorCode, message.errorInfo );
			    		}
		    		});
	    		}
	    		
    		}while(false);
    		
		}
		
	}

	/**
	 * mAuthNotify is read when the runnable runs on mMainHandler, so a listener set after the
	 * event but before that run still receives it, and a null listener skips delivery.
	 */
	private void onForceOutNotify(final long topUid, final byte[] buff){
		ForceOutMessage message = new ForceOutMessage();
        message.unmarshall(buff);
                
        mMainHandler.post(new Runnable() {
            public void run() {
                if (mAuthNotify == null) {
                    return;
                }

                synchronized (mAuthNotify) {
                    if (mAuthNotify != null) {
                        mAuthNotify.onForceOut(message.uid, message.reasonCode, message.reason);
                    }
                }
            }
        });
	}
}

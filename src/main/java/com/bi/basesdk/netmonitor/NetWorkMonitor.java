/*
 * Turns system connectivity broadcasts into NetWorkEvent messages posted through Sly, each
 * carrying the new state, the previous and new network types, and a running sequence number.
 * Losses are not reported at once: a broadcast with no active network schedules a disconnect event
 * after 2 seconds on the main looper. Any broadcast with an active network cancels that pending
 * event, so a drop followed by a reconnect within the window yields only the reconnect event.
 * doInit must run before broadcasts arrive, because it creates the handler and the delayed task
 * that onReceive uses. unInit cancels the pending event and drops the handler.
 */
package com.bi.basesdk.netmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.network.event.NetWorkEvent;

import com.yy.mobile.util.log.MLog;

import tv.athena.core.sly.Sly;

/**
 * 网络状态监听
 */
public class NetWorkMonitor extends BroadcastReceiver {
    private static final String TAG = "NetWorkMonitor";
    /**
     * -1 means no active network; otherwise it holds the type of the last active network.
     */
    public int networkType = -1;
    /**
     * Type in use before the pending loss, reported when the delayed disconnect event runs.
     */
    private int lostNetWorkType = -1;
    public ConnectivityManager connectivityManager;
    public Handler handler;
    public Runnable pendingDisconnectTask;
    /**
     * Copied into each event's order field and then incremented, so the first event has order 0.
     */
    public int eventSeq = 0;

    public NetWorkMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // 0: connected, 1: connecting, 2: disconnected
    private int getNetWorkState(NetworkInfo activeNetworkInfo) {
        if (!activeNetworkInfo.isAvailable()) {
            MLog.info(TAG, "activeNetworkInfo is not available");
            return 2;
        }
        if (activeNetworkInfo.isConnected()) {
            MLog.info(TAG, "activeNetworkInfo isConnected");
            return 0;
        }
        if (activeNetworkInfo.isConnectedOrConnecting()) {
            MLog.info(TAG, "activeNetworkInfo isConnecting");
            return 1;
        }
        MLog.info(TAG, "activeNetworkInfo disConnected");
        return 2;
    }

    private int getNetWorkType(NetworkInfo activeNetworkInfo) {
        return activeNetworkInfo.getType();
    }

    private void handleDisConnectEvent() {
        // The type is saved only while one is known; onReceive sets networkType to -1 after this
        // call, so further null broadcasts keep the type that was first lost.
        if (networkType != -1) {
            lostNetWorkType = networkType;
        }
        // Removing before posting restarts the 2-second window on each repeated loss broadcast
        // instead of queuing several disconnect events.
        handler.removeCallbacks(pendingDisconnectTask);
        handler.postDelayed(pendingDisconnectTask, 2000);
    }

    private void handleOtherNetWorkEvent(int state, int preNetWorkType, int netWorkType) {
        // Cancels any pending loss report, so after a network drops and mobile comes up within 2
        // seconds, the only event posted has state 0, previous type -1 and the mobile type.
        handler.removeCallbacks(pendingDisconnectTask);
        postNetWorkEvent(state, preNetWorkType, netWorkType);
    }

    public void doInit() {
        handler = new Handler(Looper.getMainLooper());
        // Fires 2 seconds after the last loss with no active network seen since; it reports state
        // -1, the lost type as the previous type, and -1 as the new type, then clears the saved
        // type.
        pendingDisconnectTask = () -> {
            postNetWorkEvent(-1, lostNetWorkType, -1);
            lostNetWorkType = -1;
        };
    }

    public void unInit() {
        handler.removeCallbacks(pendingDisconnectTask);
        handler = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (connectivityManager == null) {
                MLog.error(TAG, "connectivityManager null");
                return;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                MLog.info(TAG, "onReceive network state changed activeNetworkInfo == null");
                handleDisConnectEvent();
                // Cleared only after handleDisConnectEvent so that method can still read the type
                // that was active.
                networkType = -1;
                return;
            }
            int newNetWorkType = getNetWorkType(activeNetworkInfo);
            int state = getNetWorkState(activeNetworkInfo);
            MLog.info(TAG, "onReceive network state changed activeNetworkInfo state:" + state);
            handleOtherNetWorkEvent(state, networkType, newNetWorkType);
            // Updated only after the event is posted, so the event carries the type that was
            // active before this broadcast.
            networkType = newNetWorkType;
        }
    }

    private void postNetWorkEvent(int state, int preNetWorkType, int netWorkType) {
        NetWorkEvent event = new NetWorkEvent();
        event.state = state;
        event.preNetWorkType = preNetWorkType;
        event.netWorkType = netWorkType;
        event.order = eventSeq;
        MLog.info(TAG, "postNetWorkEvent event:" + event);
        Sly.postMessage(event);
        eventSeq++;
    }
}

/*
 * A broadcast receiver that refreshes the shared sNetType on each delivered intent and logs it.
 * getNetWorkType can also be called directly to get a fresh reading.
 */
package com.yy.platform.loginlite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Keeps the current network type for the login core. */
public class NetworkReceiver extends BroadcastReceiver {
    private final Context context;
    public static volatile int sNetType = -1;

    public NetworkReceiver(Context context) {
        // Keeps the application context when there is one, so the receiver does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public int getNetWorkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The value is -1 when no network is active or connected, and otherwise the
        // ConnectivityManager type constant of the active network.
        sNetType = info != null && info.isConnected() ? info.getType() : -1;
        return sNetType;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        LoginLog.i("network changed, type=" + getNetWorkType());
    }
}

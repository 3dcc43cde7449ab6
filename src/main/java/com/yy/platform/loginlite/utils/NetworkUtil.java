/*
 * Reports a connection whenever NetworkReceiver.sNetType holds any value other than -1.
 */
package com.yy.platform.loginlite.utils;

import com.yy.platform.loginlite.NetworkReceiver;

public class NetworkUtil {
    public static boolean isNetworkConnected() {
        return NetworkReceiver.sNetType != -1;
    }
}

// Stand-in for the service channel SDK's metrics settings (com.yy.platform.baseservice.metrics.WellatoMetrics),
// which can't be had here: the server name the channel's metrics are reported under.
package com.yy.platform.baseservice.metrics;

public final class WellatoMetrics {
    public static final WellatoMetrics INSTANCE = new WellatoMetrics();

    private volatile String mServerName = "";

    private WellatoMetrics() {
    }

    public void setServerName(String serverName) {
        mServerName = serverName == null ? "" : serverName;
    }
}

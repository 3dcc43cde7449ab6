// Stand-in for the GSLB HttpDNS SDK (com.yy.gslbsdk.HttpDnsService), which can't be had here:
// host names are resolved by the system resolver. Only the members the app calls.
package com.yy.gslbsdk;

import android.content.Context;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class HttpDnsService {
    private static final HttpDnsService service = new HttpDnsService();

    /** Gets the SDK's event texts (e.g. lookups it made). */
    public interface GslbEventMessager {
        void onMessage(String message);
    }

    /** Gets one statistic per lookup: host, ts (seconds), ips. */
    public interface GslbStatistic {
        void onStatistic(Map<String, String> stat);
    }

    private final Map<String, DnsResultInfo> cache = new ConcurrentHashMap<>();
    private Executor executor = Runnable::run;
    private boolean logEnabled;
    private GslbEventMessager messager;
    private GslbStatistic statistic;

    public static HttpDnsService getService() {
        return service;
    }

    /** The service for an app id; lookups in the background run on executor. */
    public static HttpDnsService getService(Context context, String appId, Executor executor, String deviceId, String country) {
        service.executor = executor;
        return service;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setGslbEventMessager(GslbEventMessager messager) {
        this.messager = messager;
    }

    public void setGslbStatistic(GslbStatistic statistic) {
        this.statistic = statistic;
    }

    /** The addresses of host; none when it can't be resolved. */
    public DnsResultInfo getIpsByHostAsync(String host) {
        DnsResultInfo info = new DnsResultInfo();
        try {
            InetAddress[] all = InetAddress.getAllByName(host);
            info.mIps = new String[all.length];
            for (int i = 0; i < all.length; i++) info.mIps[i] = all[i].getHostAddress();
        } catch (Exception e) {
            info.mIps = new String[0];
            info.mErrorCode = DnsResultInfo.ERROR_UNRESOLVED;
        }
        return info;
    }

    /** The cached addresses of host (none before the first lookup); refresh: look it up again in the background. */
    public DnsResultInfo getIpsByHostAsync(final String host, boolean refresh) {
        DnsResultInfo cached = cache.get(host);
        if (cached == null || refresh) {
            executor.execute(() -> getIpsByHost(host));
        }
        if (cached == null) {
            cached = new DnsResultInfo();
            cached.mErrorCode = DnsResultInfo.ERROR_UNRESOLVED;
        } else {
            cached.mDataSource = DnsResultInfo.SOURCE_CACHE;
        }
        return cached;
    }

    /** Looks host up now and caches the answer. */
    public DnsResultInfo getIpsByHost(String host) {
        DnsResultInfo info = getIpsByHostAsync(host);
        if (info.mIps.length > 0) {
            cache.put(host, info);
        }
        if (logEnabled && messager != null) {
            messager.onMessage("lookup " + host + " -> " + info.mIps.length + " ips");
        }
        if (statistic != null) {
            Map<String, String> stat = new java.util.HashMap<>();
            stat.put("host", host);
            stat.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
            stat.put("ips", String.join(",", info.mIps));
            statistic.onStatistic(stat);
        }
        return info;
    }
}

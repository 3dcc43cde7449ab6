// Stand-in for the GSLB HttpDNS SDK (com.yy.gslbsdk.HttpDnsService), which can't be had here:
// host names are resolved by the system resolver. Only the members the app calls.
package com.yy.gslbsdk;

import java.net.InetAddress;

public class HttpDnsService {
    private static final HttpDnsService service = new HttpDnsService();

    public static HttpDnsService getService() {
        return service;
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
        }
        return info;
    }
}

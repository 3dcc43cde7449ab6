package com.yy.mobile.http.dnsparser;

public final class DnsParser {
    private DnsParser() {
    }

    /** True for a host name that has to be resolved to an address (not an IP literal or localhost). */
    public static boolean needsConvertOnly(String host) {
        if (host == null || host.isEmpty() || host.equalsIgnoreCase("localhost") || host.indexOf(':') >= 0) {
            return false;
        }
        return !host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}

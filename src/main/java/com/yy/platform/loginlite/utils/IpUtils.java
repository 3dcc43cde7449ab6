/*
 * Finds one device address by walking the network interfaces in system order and taking the first
 * non-loopback address, noting whether it is IPv6.
 */
package com.yy.platform.loginlite.utils;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IpUtils {
    public static class IpInfo {
        public String ip = "";
        public boolean isIPv6;
    }

    /** The first non-loopback address of this device. */
    public static IpInfo getIPAddress(Context context) {
        IpInfo info = new IpInfo();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress()) {
                        info.ip = a.getHostAddress();
                        info.isIPv6 = a instanceof Inet6Address;
                        return info;
                    }
                }
            }
        } catch (Exception e) {
            // no interfaces to read
        }
        // When nothing is found, ip is empty and isIPv6 is false.
        return info;
    }
}

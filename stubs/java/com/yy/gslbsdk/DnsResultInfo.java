// Stand-in for the GSLB HttpDNS SDK's lookup result (com.yy.gslbsdk.DnsResultInfo).
package com.yy.gslbsdk;

public class DnsResultInfo {
    public String[] mIps = new String[0];
}

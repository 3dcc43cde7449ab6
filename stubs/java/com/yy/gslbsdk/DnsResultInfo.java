// Stand-in for the GSLB HttpDNS SDK's lookup result (com.yy.gslbsdk.DnsResultInfo).
package com.yy.gslbsdk;

public class DnsResultInfo {
    public static final int ERROR_UNRESOLVED = 1;
    public static final int SOURCE_LOOKUP = 0;
    public static final int SOURCE_CACHE = 1;

    public String[] mIps = new String[0];
    /** 0, or ERROR_UNRESOLVED when no address was found. */
    public int mErrorCode;
    public int mDataSource = SOURCE_LOOKUP;
}

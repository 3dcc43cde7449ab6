// Stand-in for the statistics SDK (com.yy.hiidostatis), which can't be had here.
package com.yy.hiidostatis.api;

/** Identifies the app to the statistics SDK. */
public class StatisOption {
    private String appId;
    private String appkey;
    private String from;
    private String ver;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppkey() { return appkey; }
    public void setAppkey(String appkey) { this.appkey = appkey; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getVer() { return ver; }
    public void setVer(String ver) { this.ver = ver; }
}

package com.duowan.appupdatelib.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one update check; the network service sends them as the query.
 */
public class RequestEntity {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void setAppid(String v) { params.put("appid", v); }

    public void setSourceVersion(String v) { params.put("sourceVersion", v); }

    public void setHdid(String v) { params.put("hdid", v); }

    public void setYyno(String v) { params.put("yyno", v); }

    public void setChannel(String v) { params.put("channel", v); }

    public void setIspType(String v) { params.put("ispType", v); }

    public void setNetType(String v) { params.put("netType", v); }

    public void setOsVersion(String v) { params.put("osVersion", v); }

    public void setAppKey(String v) { params.put("appKey", v); }

    public void setManual(int v) { params.put("manual", String.valueOf(v)); }

    public void setUid(String v) { params.put("uid", v); }

    public void setCountry(String v) { params.put("country", v); }

    /** The parameters set so far, in the order they were set. */
    public Map<String, String> getParams() { return params; }
}

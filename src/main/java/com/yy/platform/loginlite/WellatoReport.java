/*
 * A singleton that forwards CReportResponse records to the metrics api the app sets, and with no
 * api set both report methods do nothing. report2Hido sends a full loginlite record, and
 * report2Metric sends a return code with the rtt.
 */
package com.yy.platform.loginlite;

import java.util.HashMap;
import java.util.Map;

/** Sends each login call's outcome to the metrics api the app sets. */
public class WellatoReport {
    private static final WellatoReport INSTANCE = new WellatoReport();
    /**
     * Volatile, so an api set on one thread is seen by callbacks running on another.
     */
    private volatile ILoginliteListener.ILoginliteWellatoMetricsStatisApi api;

    public static class CReportResponse {
        /**
         * These fields are static, so the app, system, device and OS values are shared by every
         * report instead of being set per call.
         */
        public static String mAppId = "";
        public static int mSys;
        public static String mDevice = "";
        public static String mOS = "";
        public long mRtt;
        public String mEventType = "";
        public int mSucceed;
        public String mUserInfo = "";
        public int mErrType;
        public int mErrCode;
        public String mErrDesc = "";
        public int mNetOptimize;
        public String mTraceId = "";
    }

    public static WellatoReport getInstance() {
        return INSTANCE;
    }

    public void setWellatoMetricsStatisApi(ILoginliteListener.ILoginliteWellatoMetricsStatisApi api) {
        this.api = api;
    }

    public void report2Hido(CReportResponse r) {
        // The api is read once into a local, so the null check and the call see the same api.
        ILoginliteListener.ILoginliteWellatoMetricsStatisApi a = api;
        if (a == null) return;
        Map<String, Integer> ints = new HashMap<>();
        ints.put("sys", CReportResponse.mSys);
        ints.put("succeed", r.mSucceed);
        ints.put("errtype", r.mErrType);
        ints.put("errcode", r.mErrCode);
        ints.put("netoptimize", r.mNetOptimize);
        Map<String, Long> longs = new HashMap<>();
        longs.put("rtt", r.mRtt);
        Map<String, String> strs = new HashMap<>();
        strs.put("appid", CReportResponse.mAppId);
        strs.put("device", CReportResponse.mDevice);
        strs.put("os", CReportResponse.mOS);
        strs.put("event", r.mEventType);
        strs.put("errdesc", r.mErrDesc == null ? "" : r.mErrDesc);
        strs.put("traceid", r.mTraceId == null ? "" : r.mTraceId);
        a.reportStatisticContentTemporary("loginlite", ints, longs, strs);
    }

    public void report2Metric(CReportResponse r) {
        ILoginliteListener.ILoginliteWellatoMetricsStatisApi a = api;
        if (a == null) return;
        // The uri is the event type and the code is sent as text, so a success reports its rtt
        // with code 0.
        a.reportReturnCode(0, r.mEventType, r.mRtt, String.valueOf(r.mErrCode));
    }
}

// Stand-in for the statistics SDK (com.yy.hiidostatis.api.WellatoSDK), which can't be had here: it
// sends nothing and keeps every report it is given, in order, so a run or a test can read them back.
package com.yy.hiidostatis.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.yy.hiidostatis.defs.listener.ActAdditionListener;
import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Each report method records a Report tagged with its kind and uid and sends nothing. getReports
 * copies the list under the same lock that keep uses, so a copy is never taken while a report is
 * being added. Reports that are given no uid take it from the listener set by
 * appStartLaunchWithAppKey, or use 0 before that call.
 */
public class WellatoSDK {

    public enum PageActionReportOption { REPORT_ON_FUTURE_RESUME, DO_NOT_REPORT_ON_FUTURE_RESUME }

    public static class Options {
        public int behaviorSendThreshold = 10;
        public String testServer;
        public boolean isOpenCrashMonitor = true;
    }

    /** One kept report: its kind ("times", "count", "returnCode", "content", "page"), uid and fields. */
    public static class Report {
        public final String kind;
        public final long uid;
        public final List<Object> fields;

        Report(String kind, long uid, Object... fields) {
            this.kind = kind;
            this.uid = uid;
            this.fields = Collections.unmodifiableList(java.util.Arrays.asList(fields));
        }

        @Override
        public String toString() { return kind + "(" + uid + ")" + fields; }
    }

    private static final WellatoSDK INSTANCE = new WellatoSDK();

    private Options options = new Options();
    private StatisOption statisOption;
    private OnStatisListener statisListener;
    private final List<ActAdditionListener> additionListeners = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();

    public static WellatoSDK instance() { return INSTANCE; }

    public Options getOptions() { return options; }
    public void setOptions(Options options) { this.options = options; }
    public StatisOption getStatisOption() { return statisOption; }

    public synchronized List<Report> getReports() { return new ArrayList<>(reports); }

    private synchronized void keep(Report report) { reports.add(report); }

    public void appStartLaunchWithAppKey(Context context, StatisOption option, OnStatisListener listener) {
        this.statisOption = option;
        this.statisListener = listener;
    }

    public void addActAdditionListener(ActAdditionListener listener) { additionListeners.add(listener); }

    public void registerActivityLifecycleMonitor(Context context) { }

    public void reportTimesEvent(long uid, String eventId, String label) {
        keep(new Report("times", uid, eventId, label));
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        keep(new Report("times", uid, eventId, label, property.getValues()));
    }

    public void reportStatisticContent(String act, StatisContent content) {
        keep(new Report("content", currentUid(), act, content.getFields()));
    }

    public void reportStatisticContentTemporary(String act, StatisContent content) {
        keep(new Report("content", currentUid(), act, content.getFields()));
    }

    public void reportCount(int scode, String uri, String countName, long count) {
        keep(new Report("count", currentUid(), scode, uri, countName, count));
    }

    public void reportCount(int scode, String uri, String countName, long count, int times) {
        keep(new Report("count", currentUid(), scode, uri, countName, count, times));
    }

    public void reportReturnCode(int scode, String uri, long timeConsumption, String code) {
        keep(new Report("returnCode", currentUid(), scode, uri, timeConsumption, code));
    }

    public void onResume(long uid, Activity activity) { keep(new Report("page", uid, "resume", activity.getClass().getName())); }

    public void onPause(Activity activity, PageActionReportOption option) { keep(new Report("page", currentUid(), "pause", activity.getClass().getName())); }

    public void onResume(long uid, String pageId) { keep(new Report("page", uid, "resume", pageId)); }

    public void onPause(String pageId, PageActionReportOption option) { keep(new Report("page", currentUid(), "pause", pageId)); }

    /** A device id made from the platform's Android id; without one, an id made once and kept in the SDK's own preferences. */
    public synchronized String getHdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        SharedPreferences prefs = context.getSharedPreferences("wellato_sdk", Context.MODE_PRIVATE);
        id = prefs.getString("hdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("hdid", id).apply();
        }
        return id;
    }

    public String getMac(Context context) { return ""; }

    private long currentUid() { return statisListener == null ? 0 : statisListener.getCurrentUid(); }
}

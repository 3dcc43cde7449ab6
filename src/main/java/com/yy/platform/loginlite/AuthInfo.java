/*
 * Keeps process-wide login state in static fields: the ProtoHeader sent with requests, the app id
 * and version, the region set, and the risk and ext settings. The loginlite_auth preferences hold
 * the signed-in uid with its credential and time. init must run first, because until it sets
 * sPrefs, saving and logout do nothing and credentials read as empty. saveAuth records the current
 * uid, getOtp and getServiceOtp sign with that uid's credential, and logout drops the current uid.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.yy.platform.loginlite.proto.ProtoHeader;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The login core's client header and the credential of the signed-in user (kept in preferences). */
public class AuthInfo {
    private static final String PREFS = "loginlite_auth";
    private static SharedPreferences sPrefs;
    private static ProtoHeader sHeader = ProtoHeader.getDefaultInstance();
    private static String sAppId = "";
    private static String sAppVer = "";
    private static String sRegionSet;
    private static boolean sEnableRisk;
    private static boolean sOverseas;
    private static int sABTest;
    private static Map<String, String> sExtMap;

    /**
     * Calling init again replaces every value it sets and rebuilds the header. A null app id,
     * version, device id or region becomes an empty string.
     */
    public static synchronized void init(Context context, String appId, String channel, String region, boolean overseas, boolean enableRisk, Map<String, String> map) {
        sPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sAppId = appId == null ? "" : appId;
        sOverseas = overseas;
        sEnableRisk = enableRisk;
        sExtMap = map;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A failed or null package lookup leaves the version empty instead of stopping init.
            sAppVer = pi.versionName == null ? "" : pi.versionName;
        } catch (Exception e) {
            sAppVer = "";
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sHeader = ProtoHeader.newBuilder()
                .setAppId(sAppId)
                .setSys("2")
                .setSysVer(String.valueOf(Build.VERSION.SDK_INT))
                .setAppVer(sAppVer)
                .setDeviceId(deviceId == null ? "" : deviceId)
                .setRegion(region == null ? "" : region)
                .build();
    }

    public static ProtoHeader getHeader() {
        return sHeader;
    }

    public static String getAppVer() {
        return sAppVer;
    }

    public static String getRegionSet() {
        return sRegionSet;
    }

    public static String getRegionSetKey() {
        return "region_set";
    }

    public static void setRegionSet(String set) {
        sRegionSet = set;
    }

    public static void setABTest(int abId) {
        sABTest = abId;
    }

    public static void setEnableRisk(boolean enableRisk) {
        sEnableRisk = enableRisk;
    }

    public static boolean isEnableRisk() {
        return sEnableRisk;
    }

    public static void setExtMap(Map<String, String> map) {
        sExtMap = map;
    }

    public static synchronized void saveAuth(long uid, String credit, long timeMs) {
        if (sPrefs == null) return;
        // Keys are per uid, so uid 42 stores credit_42 and ts_42, and the uid key names the
        // current user. apply updates memory at once and writes to disk later.
        sPrefs.edit().putLong("uid", uid).putString("credit_" + uid, credit).putLong("ts_" + uid, timeMs).apply();
    }

    public static synchronized String getCredit(long uid) {
        return sPrefs == null ? "" : sPrefs.getString("credit_" + uid, "");
    }

    public static synchronized void logout(boolean clearCurrentUser) {
        if (sPrefs == null) return;
        long uid = sPrefs.getLong("uid", 0L);
        // The current-user mark is always cleared. The credential and time are removed only when
        // clearCurrentUser is true, and with no stored uid the keys for uid 0 are removed.
        SharedPreferences.Editor editor = sPrefs.edit().remove("uid");
        if (clearCurrentUser) {
            editor.remove("credit_" + uid).remove("ts_" + uid);
        }
        editor.apply();
    }

    private static long currentUid() {
        return sPrefs == null ? 0L : sPrefs.getLong("uid", 0L);
    }

    public static byte[] getOtp(String dynamicKey) {
        return getOtp(currentUid(), dynamicKey);
    }

    /** A one-time password: uid, time and an HMAC of them keyed by the user's credential. */
    public static byte[] getOtp(long uid, String dynamicKey) {
        String credit = getCredit(uid);
        // With no user or no stored credential, the result is an empty array instead of a
        // signature.
        if (uid == 0L || credit.isEmpty()) {
            return new byte[0];
        }
        // The time is in seconds, so the same uid and key within one second give the same text.
        long ts = System.currentTimeMillis() / 1000L;
        String text = sAppId + "|" + uid + "|" + ts + "|" + (dynamicKey == null ? "" : dynamicKey);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(credit.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The result is uid:ts:hex of the 32-byte digest; for example, uid 42 at ts 1000 gives
            // 42:1000: plus 64 hex characters, 72 UTF-8 bytes in all.
            StringBuilder sb = new StringBuilder(uid + ":" + ts + ":");
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] getServiceOtp() {
        return getServiceOtp(currentUid());
    }

    public static byte[] getServiceOtp(long uid) {
        // A service token is the one-time password built with the fixed dynamic key service.
        return getOtp(uid, "service");
    }
}

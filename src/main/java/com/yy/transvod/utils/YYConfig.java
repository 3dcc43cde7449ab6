/*
 * Builds per-device JSON configuration strings once, at class load, and stores them in a table
 * keyed by "android" and by one device model name; getConfig returns the "android" entry. Also
 * holds a version string that TransVodProxy uses when native code supplies none.
 */
package com.yy.transvod.utils;

import android.os.Build;

import java.util.Hashtable;

public final class YYConfig {

    public static final String TAG = "YYConfig";
    
    /**
     * Board names emitted as the "soft-decode" array of the "android" config.
     */
    public static final String[] SWDECODE_BOARD_LIST= {
        "mt65",
        "hammerhead",
        "hi3630",
        "mx3",
        "hi6620oem",
        "universal5410",
        "mt6577",
        "mt6572",
        "mt6752",
        "smdk4x12",
        "msm8960",
        "mt6797",
        "pisces",
        "hi3650",
    };
    
    /**
     * Empty, so the "hard-h265-decode" key is never added.
     */
    public static final String[] HWH265DECODE_BOARD_LIST = {
       
    };
    
    public static Object mLock = new Object();
    public static String mYyVersion = "1.0.0";
    /**
     * Hashtable synchronizes each get and put; 512 is only the initial capacity.
     */
    public static Hashtable<String, String> mDeviceConfigTable = new Hashtable<String, String>(512);
    
    
    @SuppressWarnings("unused")
    public static String getConfig() {
        
        return mDeviceConfigTable.get("android");
    }

    @SuppressWarnings("unused")
    public static String getYyVersion() {
        return mYyVersion;
    }

    @SuppressWarnings("unused")
    public static void setYyVersion(String yyVersion) {
        synchronized (mLock) {
            // Writes take mLock, but getYyVersion reads the field without it.
            mYyVersion = new String(yyVersion);
        }
    }

    public static void setup() {
        
        /*
         * Set Default Parameters for Android
         */
        StringBuilder config = new StringBuilder();
        config.append("{");
        // The result is, for example, {"log-level": 3, "unregister": false, "soft-decode":
        // ["mt65", "hammerhead", ...]}.
        config.append("\"log-level\": 3");
        config.append(", ");
        config.append("\"unregister\": false");
        config.append(", ");
        config.append("\"soft-decode\": ");
        config.append("[");
        for (int i = 0; i < SWDECODE_BOARD_LIST.length; i++) {
            config.append("\"");
            config.append(SWDECODE_BOARD_LIST[i]);
            // The separator is left off after the last name, so the array has no trailing comma.
            config.append(i == SWDECODE_BOARD_LIST.length - 1 ? "\"" : "\", ");
        }
        config.append("]");

        for (int i = 0; i < HWH265DECODE_BOARD_LIST.length; i++) {
            // Needs an exact, case-sensitive match with Build.BOARD; break keeps the key from
            // being added twice.
            if (HWH265DECODE_BOARD_LIST[i].compareTo(Build.BOARD) == 0) {
                config.append(",");
                config.append("\"hard-h265-decode\": 1");
                break;
            }
        }
        config.append("}");

        mDeviceConfigTable.put("android", config.toString());
        
        /*
         * Set Default Parameters for Device Model: MX5
         */
        config = new StringBuilder();
        config.append("{");
        config.append("\"frame-alignment\":16");
        config.append("}");
        // Keyed by device model rather than board, with a fixed value of {"frame-alignment":16}.
        mDeviceConfigTable.put("MX5", config.toString());
    }

	static {
        // Fills the table before any accessor can read it.
        setup();
	}
}

/*
 * Typed accessors over SharedPreferences that keep every value as a string. Booleans, ints and
 * longs are written through putString with String.valueOf and parsed back on read. Reads return
 * the caller's default, or -1 for getInt and getLong, when the key is absent, empty or unparsable.
 * Writes go through apply, so they reach disk asynchronously.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class BasePrefs{

    public final SharedPreferences preferences;

    public BasePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        String boolStr = getString(key);
        if (TextUtils.isEmpty(boolStr)) {
            // 这样，null 的时候也走到这里....
            return defValue;
        } else {
            try {
                // parseBoolean never throws: any text other than a case-insensitive "true" yields
                // false, not defValue.
                return Boolean.parseBoolean(boolStr);
            } catch (Exception e) {
                return defValue;
            }
        }
    }

    /**
     * return value for key, -1 if absent
     *
     * @param key Preference Key
     * @return value
     */
    public int getInt(String key) {
        // A stored -1 cannot be told apart from an absent key here; getIntOrDefault lets the
        // caller choose the fallback.
        return getIntOrDefault(key, -1);
    }

    public int getIntOrDefault(String key, int def) {
        String intStr = getString(key);
        if (TextUtils.isEmpty(intStr)) {
            // 这样，null 的时候也走到这里....
            return def;
        } else {
            return parseIntOrDefault(intStr, def);
        }
    }

    private int parseIntOrDefault(String intStr, int def) {
        try {
            // Out-of-range text such as "3000000000" also throws NumberFormatException and falls
            // back to def.
            return Integer.parseInt(intStr);
        } catch (NumberFormatException nfe) {
            return def;
        }
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /**
     * return value for key, -1 if absent
     */
    public long getLong(String key) {
        String longStr = getString(key);
        if (TextUtils.isEmpty(longStr)) {
            return -1L;
        }
        try {
            return Long.parseLong(longStr);
        } catch (NumberFormatException nfe) {
            return -1L;
        }
    }

    private String getString(String key) {
        return preferences.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, reporting
        // no failure.
        preferences.edit().putString(key, value).apply();
    }

}

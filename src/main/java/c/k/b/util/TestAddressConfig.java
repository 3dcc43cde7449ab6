/*
 * Stores and reads a boolean through Prefs under a string-resource key, with false as the default.
 */
package c.k.b.util;

import com.dralavo.commonutil.R;

/**
 * Manage if use test address
 */
public class TestAddressConfig {
    public static void setTestAddress(boolean isTest) {
        Prefs.putBooleanRes(R.string.pref_key_is_test_address, isTest);
    }

    public static boolean isTestAddress() {
        return Prefs.getBooleanRes(R.string.pref_key_is_test_address, false);
    }

}

package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Locale helpers for request headers and log stamps.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The device's country code (upper case, e.g. "CN"), as request headers carry it; "" when unknown. */
    public static String getCountryWup() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /** A new date format for pattern, in the device's locale. */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}

/*
 * Gathers app and locale facts for HTTP use and caches each one in a static field on first
 * request. These are the version code, version name, a user-agent string, the locale language and
 * country, and a header built from country and language. Failed lookups fall back to fixed values.
 * getUserAgent fills the version fields as a side effect, and getLanguage and getCountry each fill
 * both locale fields.
 */
package app.http;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.util.AppUtils;

import com.bi.basesdk.R;
import com.dralavo.commonutil.system.RuntimeContext;
import app.support.util.AppVersionHelper;

import okhttp3.internal.Util;

import java.util.Locale;

import tv.athena.klog.api.KLog;

public class AppInfo {

    /**
     * -1 marks "not yet loaded". getVersionCode treats any value above zero as cached.
     */
    public static int versionCode = -1;
    public static String header;
    public static String appVersion;
    public static String userAgent;
    public static String country;
    public static String language;

    /**
     * Rejects any control character other than tab, and any char at or above 0x7F, logging the
     * first offending char and its index. For example, "1.2é" fails at index 3. An empty value
     * passes, and a null value throws.
     */
    public static boolean isValidHeader(String value) {
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            // Headers allow horizontal tabs and spaces.
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                KLog.w("Header", Util.format("Unexpected char %#04x at %d value: %s", (int) c, i, value));
                return false;
            }
        }
        return true;
    }


    public static int getVersionCode() {
        // Cached only when positive, so a looked-up code of 0 would be queried again on every
        // call.
        if (versionCode > 0) {
            return versionCode;
        }
        try {
            PackageManager packageManager = RuntimeContext.getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(RuntimeContext.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback of 1 is positive, so after a failure the lookup is not retried.
            versionCode = 1;
        }
        return versionCode;
    }

    public static String getVersionName() {
        if (appVersion != null) {
            return appVersion;
        }
        try {
            appVersion = AppVersionHelper.getVersionInfo(RuntimeContext.getContext()).getVersionNameWithoutSnapshot();
        } catch (Exception e) {
            e.printStackTrace();
            appVersion = getEmptyValue();
        }
        // A name that would be rejected as a header value is replaced by 0.0.0 and cached. The
        // empty fallback passes the check and stays empty.
        if (!isValidHeader(appVersion)) {
            appVersion = "0.0.0";
        }
        return appVersion;
    }

    public static String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        }
        try {
            PackageManager packageManager = RuntimeContext.getContext().getPackageManager();
            StringBuilder ua = new StringBuilder();
            appVersion = getVersionName();
            versionCode = getVersionCode();
            // Builds name&version-code&adr. For example, name "App", version "1.2.0" and code 120
            // give "App&1.2.0-120&adr". A non-empty channel meta-data value is then appended as
            // &channel.
            ua.append(RuntimeContext.getContext().getString(R.string.wup_ua_app_name)).append("&").append(appVersion).append('-').append(versionCode).append('&').append("adr");
            ApplicationInfo app = packageManager.getApplicationInfo(RuntimeContext.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                String channel = app.metaData.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(channel)) {
                    ua.append('&').append(channel);
                }
            }
            userAgent = ua.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure caches an empty string, so later calls return it without retrying.
            userAgent = "";
        }
        return userAgent;
    }

    public static String getLanguage() {
        if (language != null) {
            return language;
        }
        try {
            Locale curLocale;
            // From API 24 on, the first entry of the configuration's locale list is used. Earlier
            // versions read the single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                curLocale = RuntimeContext.getContext().getResources().getConfiguration().getLocales().get(0);
            } else {
                curLocale = RuntimeContext.getContext().getResources().getConfiguration().locale;
            }
            // Sets both fields, so a later getCountry returns the cached country without another
            // lookup.
            country = curLocale.getCountry();
            language = curLocale.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, returns empty without caching anything, so the next call tries again.
            return "";
        }
        return language;
    }

    public static String getCountry() {
        if (country != null) {
            return country;
        }
        try {
            Locale curLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                curLocale = RuntimeContext.getContext().getResources().getConfiguration().getLocales().get(0);
            } else {
                curLocale = RuntimeContext.getContext().getResources().getConfiguration().locale;
            }
            country = curLocale.getCountry();
            language = curLocale.getLanguage();
            KLog.d("CommonUtils", "sSysCountry=" + country);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return country;
    }


    public static String getEmptyValue() {
        return "";
    }

    public static String getWupCountry() {
        return AppUtils.getCountryWup();
    }

    public static String getHeader() {
        // Rebuilt while empty, then kept. For example, country "US" and language "en" give
        // "&US&en". An empty language still yields a non-empty value such as "&US&", which is then
        // cached.
        if (TextUtils.isEmpty(header)) {
            header = "&" + getWupCountry() + "&" + getLanguage();
        }
        return header;
    }

    public @interface LocaleTag {
    }

}

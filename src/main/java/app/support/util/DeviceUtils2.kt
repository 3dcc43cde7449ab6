/*
 * Reads device and locale facts from the system, falling back to an empty string or the default
 * locale rather than returning null. The country getter first checks a saved preference and uses
 * the locale's country only when no explicit choice is stored.
 */
package app.support.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.cache4.PrefCache
import app.log.Logger
import tv.athena.util.RuntimeInfo
import java.util.Locale

object DeviceUtils2 {
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        val androidId = Settings.Secure.getString(
            RuntimeInfo.getContext().contentResolver,
            "android_id"
        )
        return androidId ?: ""
    }

    /** The hardware serial number when the system gives it, else "". */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getDeviceSerial(): String {
        return Build.SERIAL?.takeIf { it != Build.UNKNOWN } ?: ""
    }

    fun getModel(): String {
        val model = Build.MODEL
        // Trimming and then regex removal strip all whitespace, e.g. " AB 12 C " becomes "AB12C".
        return model?.trim { it <= ' ' }?.replace("\\s*".toRegex(), "") ?: ""
    }

    @JvmStatic
    fun getSystemCountry(): String {
        val preferences = PrefCache.getInstance()

        var country = preferences?.getString("COUNTRY_CHOSE")
        // A null, empty or "SYSTEM" preference all mean no explicit choice, so the locale country
        // is used.
        if (country == null || country.isEmpty() || TextUtils.equals(
                "SYSTEM",
                country
            )
        ) {
            country = Locale.getDefault().country
        }
        Logger.info("DeviceUtils", "getSystemCountry country=$country")
        return country!!
    }

    @JvmStatic
    fun getSystemLanguage(): String {
        return Locale.getDefault().language
    }

    @JvmStatic
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }
}

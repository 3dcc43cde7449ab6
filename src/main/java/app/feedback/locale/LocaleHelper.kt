/*
 * Reads the country code of the app's primary locale, using the locale list on API 24 and later
 * and the single deprecated locale before that, and logs it.
 */
package app.feedback.locale

import android.os.Build
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import java.util.Locale

object LocaleHelper {
    fun getCountry(): String {
        return try {
            val loc: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RuntimeInfo.sAppContext.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                RuntimeInfo.sAppContext.resources.configuration.locale
            }

            val country = loc.country
            KLog.i("FeedbackData.Builder", "country=$country")
            country
        } catch (e: Exception) {
            KLog.w("FeedbackData.Builder", e.message ?: "")
            ""
        }
    }

}

package app.update.util

import c.k.b.util.TestAddressConfig

/**
 * The check URL on the app's API host: the nuwa.api.host property when set, else the host the
 * test/production switch picks.
 */
object UrlHelper {
    @JvmStatic
    fun buildUrl(appId: String): String {
        val host = System.getProperty("nuwa.api.host")
        val base = if (!host.isNullOrEmpty()) host else if (TestAddressConfig.isTestAddress()) "http://app-test.example" else "http://app.example"
        return "$base/update/check"
    }
}

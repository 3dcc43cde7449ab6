package app.update.util

import app.core.net.ServiceFactory

/**
 * The check URL on the app's API host.
 */
object UrlHelper {
    @JvmStatic
    fun buildUrl(appId: String): String {
        return ServiceFactory.apiHost().trimEnd('/') + "/update/check"
    }
}

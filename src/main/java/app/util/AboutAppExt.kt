/*
 * Exposes the AboutApp object to UtilProvider as an aboutApp extension property.
 */
package app.util

import com.ai.nuwa.common.util.AboutApp
import app.support.util.UtilProvider

val UtilProvider.aboutApp: AboutApp
    get() = AboutApp

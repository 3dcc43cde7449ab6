/*
 * Treats permissions as held only when the system reports every one of them as granted.
 */
package tv.athena.util.permissions.checker

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Asks the system whether each permission is granted.
 */
class DefaultChecker : PermissionChecker {
    /**
     * all returns true for an empty list, so asking about no permissions always passes.
     */
    override fun hasPermission(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The list form converts to the vararg form, so both behave alike.
     */
    override fun hasPermission(context: Context, permissions: List<String>): Boolean =
        hasPermission(context, *permissions.toTypedArray())
}

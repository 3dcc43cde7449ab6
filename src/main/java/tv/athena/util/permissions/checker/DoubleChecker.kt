package tv.athena.util.permissions.checker

import android.content.Context

/**
 * A permission counts as held only when both the system grant and the strict check agree.
 */
class DoubleChecker : PermissionChecker {
    private val default = DefaultChecker()
    private val strict = StrictChecker()

    override fun hasPermission(context: Context, vararg permissions: String): Boolean =
        default.hasPermission(context, *permissions) && strict.hasPermission(context, *permissions)

    override fun hasPermission(context: Context, permissions: List<String>): Boolean =
        hasPermission(context, *permissions.toTypedArray())
}

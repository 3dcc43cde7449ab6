/*
 * Checks each permission in turn, requiring both the system grant and an app op that is not set to
 * ignored.
 */
package tv.athena.util.permissions.checker

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Besides the grant, checks that the permission's app op (where it has one) is not switched off.
 */
class StrictChecker : PermissionChecker {
    private val granted = DefaultChecker()

    /**
     * Any single permission that fails makes the result false; an empty list gives true.
     */
    override fun hasPermission(context: Context, vararg permissions: String): Boolean =
        permissions.all { granted.hasPermission(context, it) && opAllowed(context, it) }

    override fun hasPermission(context: Context, permissions: List<String>): Boolean =
        hasPermission(context, *permissions.toTypedArray())

    private fun opAllowed(context: Context, permission: String): Boolean {
        // Before Android M the app ops are not checked and the grant alone decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        // A permission with no app op passes this check.
        val op = AppOpsManager.permissionToOp(permission) ?: return true
        // If the app ops service is unavailable, the permission passes.
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return true
        // Only MODE_IGNORED counts as denied here; every other mode is treated as allowed.
        @Suppress("DEPRECATION")
        return ops.checkOpNoThrow(op, Process.myUid(), context.packageName) != AppOpsManager.MODE_IGNORED
    }
}

package tv.athena.util.permissions.checker

import android.content.Context

/**
 * 权限检查器
 */
interface PermissionChecker {

    /**
     * 判断该应用是否有某个权限
     * @param context  上下文
     * @param permissions 权限
     */
    fun hasPermission(context: Context, vararg permissions: String): Boolean

    /**
     * List form of the vararg overload above, for callers already holding a List.
     */
    fun hasPermission(context: Context, permissions: List<String>): Boolean
}

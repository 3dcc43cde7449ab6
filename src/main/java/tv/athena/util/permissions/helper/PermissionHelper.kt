/*
 * Shared runtime-permission helpers: finds or attaches a headless PermissionFragment, lists which
 * permissions are denied, and lists which ones need a rationale. Denial is judged by the default
 * checker from API 23 on and by the strict checker below it. The double checker, the strict
 * checker and the main-thread handler are created lazily on first use.
 */
package tv.athena.util.permissions.helper

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import tv.athena.util.permissions.checker.DoubleChecker
import tv.athena.util.permissions.checker.DefaultChecker
import tv.athena.util.permissions.checker.StrictChecker
import tv.athena.util.permissions.fragment.PermissionFragment
import tv.athena.util.permissions.checker.PermissionChecker

/**
 * 权限帮助类
 */
internal object PermissionHelper {

    private val MAIN_HANDLER: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val checker: DefaultChecker = DefaultChecker()

    private val DOUBLE_CHECKER: DoubleChecker by lazy { DoubleChecker() }

    private val STRICT_CHECKER: StrictChecker by lazy { StrictChecker() }

    fun getPermissionFragment(fragmentManager: FragmentManager): PermissionFragment {
        // Reuses a fragment already added under the fixed tag, so repeated calls do not stack
        // fragments; commitNow attaches a new one before it is returned.
        var fragment = fragmentManager.findFragmentByTag("permission_fragment_tag") as? PermissionFragment
        if (null == fragment) {
            fragment = PermissionFragment()
            fragmentManager.beginTransaction().add(fragment, "permission_fragment_tag").commitNow()
        }
        return fragment
    }

    fun getChecker(): DefaultChecker {
        return checker
    }

    fun getDeniedPermissions(context: Context, vararg permissions: String): MutableList<String> {
        val permissionTest: PermissionChecker = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> checker
            else -> STRICT_CHECKER
        }
        val deniedList: MutableList<String> = mutableListOf()
        // Each permission is checked on its own, so the result keeps the input order and any
        // duplicates, and it is empty when all are granted.
        permissions.forEach {
            if (!permissionTest.hasPermission(context, it)) {
                deniedList.add(it)
            }
        }
        return deniedList
    }

    /**
     * Only valid on API 23+; shouldShowRequestPermissionRationale is true for permissions denied
     * before without "don't ask again".
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun getRationalePermissions(activity: Activity, vararg permissions: String): MutableList<String> {
        val deniedList: MutableList<String> = ArrayList(1)
        permissions.forEach {
            if (activity.shouldShowRequestPermissionRationale(it)) {
                deniedList.add(it)
            }
        }
        return deniedList
    }

    fun getMainHandler(): Handler = MAIN_HANDLER

    fun getStrictChecker(): StrictChecker = STRICT_CHECKER
}

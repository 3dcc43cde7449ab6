/*
 * Requests Android runtime permissions for an activity or a fragment and reports the outcome once
 * through a PermissionCallback. request() either answers at once or asks the system and starts
 * waiting. The host must pass onRequestPermissionsResult and onActivityResult on to this class. A
 * denial that comes with no rationale leads to a dialog offering the app's settings screen, and
 * the return from that screen checks those permissions again. The state field gates each step, so
 * results that arrive in the wrong phase are ignored.
 */
package app.prompt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bi.baseui.R
import com.bi.baseui.utils.PermissionCallback
import com.dralavo.commonutil.system.RuntimeContext
import tv.athena.klog.api.KLog

/**
 * Permission helper for requesting permissions from an activity or a fragment.
 */
class PermissionHelper {

    /**
     * Permissions denied in the last result that get no rationale; only these are rechecked after
     * the settings screen.
     */
    private val deniedPermissions = ArrayList<String>()

    /**
     * Set by request() and cleared after its single hasPermission or noPermission call, so a late
     * result cannot fire it twice.
     */
    private var callback: PermissionCallback? = null

    // 1: idle, 2: waiting for the request result, 3: waiting for the settings screen, 4: finished
    private var state = 1

    /**
     * Holds exactly one of the activity or the fragment, depending on which constructor was used.
     */
    private val host: Host

    constructor(activity: Activity) {
        host = Host(host = activity)
    }

    constructor(fragment: Fragment) {
        host = Host(fragment = fragment)
    }

    /**
     * An empty permission list returns without ever calling cb. Otherwise the earlier callback and
     * denied list are replaced.
     */
    fun request(cb: PermissionCallback, vararg permissions: String) {
        if (permissions.isEmpty()) {
            return
        }
        KLog.i("RequestPermissionHelper", "RequestPermissions ${permissions.contentToString()}")
        callback = cb
        deniedPermissions.clear()
        // Below Android M, permissions are granted at install time, so the answer is given at
        // once, just as it is when everything is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasAllPermissions(listOf(*permissions))) {
            host.requestPermissions(permissions, REQ_CODE_PERMISSION)
            state = 2
        } else {
            callback?.hasPermission()
            callback = null
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results with another request code, or results that arrive while no request is pending,
        // are ignored.
        if (requestCode == REQ_CODE_PERMISSION && state == 2) {
            if (allGranted(grantResults)) {
                KLog.i("RequestPermissionHelper", "onRequestPermissionsResult Permission All Granted!")
                callback?.hasPermission()
                callback = null
                state = 4
            } else {
                // A missing grant entry counts as denied through getOrNull. Only denials for which
                // the system offers no rationale are kept for the settings path.
                for ((index, permission) in permissions.withIndex()) {
                    if (grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED && !host.shouldShowRationale(permission)) {
                        deniedPermissions.add(permission)
                    }
                }

                // If every denial still allows a rationale, the request just fails. Only denials
                // with no rationale open the settings dialog.
                if (deniedPermissions.isNotEmpty()) {
                    KLog.i("RequestPermissionHelper", "onRequestPermissionsResult Forbidden! $deniedPermissions")
                    showManualSettingsDialog()
                    state = 3
                } else {
                    KLog.i("RequestPermissionHelper", "Some Permission had Forbidden!")
                    callback?.noPermission()
                    callback = null
                    state = 4
                }
            }
        }
    }

    /**
     * The dialog can't be cancelled, so the user must confirm, which opens settings and answers
     * later in onActivityResult, or cancel, which fails at once.
     */
    fun showManualSettingsDialog() {
        val ctx = host.getContext()
        AlertDialog.Builder(host.getContext())
                .setMessage(ctx.resources.getString(R.string.go_permission_setting))
                .setCancelable(false)
                .setPositiveButton(ctx.resources.getString(R.string.confirm)) { _, _ ->
                    val goPermissionSettings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    goPermissionSettings.data = Uri.fromParts("package", ctx.getPackageName(), null)
                    host.startActivityForResult(goPermissionSettings, REQ_CODE_MANUAL_PERMISSION)
                }
                .setNegativeButton(ctx.resources.getString(R.string.cancel)) { _, _ ->
                    KLog.i("RequestPermissionHelper", "showManualSettingsDialog Cancel!")
                    callback?.noPermission()
                    callback = null
                    state = 4
                }
                .create()
                .show()
    }

    /**
     * An empty result array counts as not granted, so it falls through to the per-permission loop.
     */
    private fun allGranted(grantResults: IntArray): Boolean {
        if (grantResults.isEmpty()) {
            return false
        }

        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    /**
     * resultCode is not consulted, because the grant status is read again directly.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_CODE_MANUAL_PERMISSION && state == 3) {
            // Only the permissions denied with no rationale are checked again. Others denied with
            // a rationale don't affect this answer.
            if (hasAllPermissions(deniedPermissions)) {
                callback?.hasPermission()
            } else {
                callback?.noPermission()
            }
            state = 4
            callback = null
        }
    }

    /**
     * Passes each call to whichever host was given. The other field stays null, so the fragment!!
     * branches run only for fragment hosts.
     */
    class Host {

        private var activity: Activity? = null

        private var fragment: Fragment? = null

        constructor(host: Activity) {
            activity = host
        }

        constructor(fragment: Fragment) {
            this.fragment = fragment
        }

        fun getContext(): Context {
            // Falls back from the activity to the fragment's activity, and then to the application
            // context when that is null.
            return activity ?: fragment!!.activity ?: RuntimeContext.getApplicationContext()
        }

        fun shouldShowRationale(permission: String): Boolean {
            // Below M this returns false, so every denial there would count as having no
            // rationale.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return false

            return activity?.shouldShowRequestPermissionRationale(permission)
                    ?: fragment!!.shouldShowRequestPermissionRationale(permission)

        }

        fun requestPermissions(permissions: Array<out String>, reqCodePermission: Int) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return

            activity?.requestPermissions(permissions, reqCodePermission)
                    ?: fragment!!.requestPermissions(permissions, reqCodePermission)
        }

        fun startActivityForResult(intent: Intent, reqCodeManualPermission: Int) {
            activity?.startActivityForResult(intent, reqCodeManualPermission)
                    ?: fragment!!.startActivityForResult(intent, reqCodeManualPermission)
        }
    }

    /**
     * Checks against the application context. An empty list returns true.
     */
    fun hasAllPermissions(permissions: List<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(RuntimeContext.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Two separate codes let the two result methods tell this helper's requests from each
         * other and from the host's other requests.
         */
        private const val REQ_CODE_PERMISSION = 1202
        private const val REQ_CODE_MANUAL_PERMISSION = 1203

        annotation class Marked
    }
}

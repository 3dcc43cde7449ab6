/*
 * Receives the requested permissions and their matching grant results.
 */
package tv.athena.util.permissions.request

/**
 * 权限
 */
interface IPermissionRequestListener {
    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)
}

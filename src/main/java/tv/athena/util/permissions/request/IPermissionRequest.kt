package tv.athena.util.permissions.request

import tv.athena.util.permissions.helper.Action
import tv.athena.util.permissions.helper.IRationale

/**
 * 权限申请
 */
interface IPermissionRequest<T> {
    /**
     * 权限拒绝回调
     * @param denied 拒绝回调
     */
    fun onDenied(denied: Action<T>): IPermissionRequest<T>

    /**
     * 权限拒绝回调说明
     * @param rationale 权限拒绝回调
     */
    fun rationale(rationale: IRationale<T>): IPermissionRequest<T>

    /**
     * 权限申请通过回调
     * @param granted 通过回调
     */
    fun onGranted(granted: Action<T>): IPermissionRequest<T>

    /**
     * 开始权限申请
     */
    fun start()
}

package tv.athena.util.permissions.setting

import tv.athena.util.permissions.helper.Action

/**
 * 权限申请跳转
 */
interface ISettingRequest {

    /**
     * 权限申请结果回调
     * @param action 权限申请结果回调对象
     */
    fun onReturn(action: Action<Unit>): ISettingRequest

    /**
     * 申请权限
     */
    fun start()
}

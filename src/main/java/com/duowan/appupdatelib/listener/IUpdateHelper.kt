/*
 * Central hooks for the update flow: checkForUpdate runs a check by mode, onBeforeCheck and
 * onAfterCheck wrap the request, and parseJson turns the server reply into an UpdateEntity or
 * null. A found version goes to findNewVersion and no version to noNewVersion. startDownload
 * fetches the file and, with withInstall set, can notify an InstallCallback before installing;
 * context and networkService may be null.
 */
package com.duowan.appupdatelib.listener

import android.content.Context

import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * 帮助提供升级模块一些环境参数，以及可定制的一些接口
 */
interface IUpdateHelper {

    /**
     * 检测版本更新
     *
     */
    fun checkForUpdate(mode: Int)

    /**
     *  介绍：检测请求前调用
     */
    fun onBeforeCheck()

    /**
     * 介绍：检测请求后调用
     */
    fun onAfterCheck()

    /**
     * 介绍：检测结果解析
     *
     * @param json  服务器返回结果
     * @return UpdateEntity 解析实例
     */
    @Throws(Exception::class)
    fun parseJson(json: String): UpdateEntity?

    val context: Context?

    /**
     * 处理查询到新版本事件
     * 可以在这里添加对新版本dialog的处理，或其它处理
     */
    fun findNewVersion(
        updateEntity: UpdateEntity,
        updateHelper: IUpdateHelper
    )

    /**
     * 处理没有新版本事件
     * 可以在这里添加没有新版本的提示或其它处理
     */
    fun noNewVersion(iUpdateHelper: IUpdateHelper)

    /**
     * Nullable, so callers must handle a helper that offers no network service.
     */
    val networkService: INetWorkService?

    fun startDownload(
        updateEntity: UpdateEntity,
        withInstall: Boolean = false,
        callback: InstallCallback? = null
    )

    /**
     * beforeInstall is the hook just before installation, used when startDownload runs with an
     * install.
     */
    interface InstallCallback
    {
        fun beforeInstall()
    }


}

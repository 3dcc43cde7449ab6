/*
 * Prompts an update flow can show: manual, forced and automatic dialogs for a found UpdateEntity,
 * a no-update notice, an install prompt for an already downloaded file, and a downloading notice.
 * All but fileExsitsPrompt receive the IUpdateHelper so the prompt can call back into the flow,
 * and fileExsitsPrompt gets an isAutoDownload flag instead.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

import java.io.File

/**
 * Description: app升级的dialog，各种回调
 */
interface IUpdateDialog {
    /**
     * 询问下载安装新版本的dialog
     */
    fun showManualUpdateDialog(updateEntity: UpdateEntity,helper: IUpdateHelper)

    fun showForceDialog(updateEntity: UpdateEntity, helper: IUpdateHelper)

    fun showAutoUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper)

    /**
     * 没有新版本的通知或者提示
     */
    fun showNoUpdateDialog(helper: IUpdateHelper)

    /**
     * 检测到新的版本，且本地已下载过相同版本，询问直接安装
     * @param updateEntity
     * @param file
     */
    fun fileExsitsPrompt(
        updateEntity: UpdateEntity,
        file: File,
        isAutoDownload: Boolean
    )

    fun showIsDownloading(iUpdateHelper: IUpdateHelper)

}

/*
 * Starts downloading an UpdateEntity's file with an optional progress listener, cancels it, or
 * marks it complete.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * 文件下载服务
 * 提供下载文件的开始下载，取消下载等接口，及回调接口
 */
interface IUpdateDownloader {
    /**
     * downloadUlr的文件到指定路径
     */
    fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener?)

    /**
     * 取消当前的下载任务
     */
    fun cancelDownload()

    fun completeDownload()


}

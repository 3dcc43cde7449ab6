/*
 * Network layer for the update flow: checkForUpdate posts a RequestEntity to a url and returns the
 * raw response string through Callback, while download fetches an UpdateEntity's file and
 * cancelDownload stops it. download reports through DownloadService.DownloadCallback, not the
 * nested DownloadCallback declared here.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService

import java.io.File

/**
 * Description: 网络请求服务的具体实现，封装请求和下载
 */
interface INetWorkService {
    /**
     * 检测新版本
     */
    fun checkForUpdate(
        url: String,
        param: RequestEntity,
        callback: Callback
    )

    /**
     * 下载
     */
    fun download(
        updateEntity: UpdateEntity,
        callback: DownloadService.DownloadCallback
    )

    /**
     * 取消当前的下载
     */
    fun cancelDownload()

    interface Callback {
        fun onSuccess(response: String)
        fun onError(throwable: Throwable)
    }

    interface DownloadCallback {
        fun onStart()
        fun onProgress(
            progress: Long,
            total: Long
        )

        fun onError(throwable: Throwable)
        fun onSuccess(file: File)
    }
}

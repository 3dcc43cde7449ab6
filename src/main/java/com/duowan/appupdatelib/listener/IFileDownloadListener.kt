/*
 * Download lifecycle callbacks: start, progress as a progress/total pair, completion with the file
 * and its entity, or an error.
 */
package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

import java.io.File

interface IFileDownloadListener {
    fun onStart()
    fun onCompleted(
        file: File,
        entity: UpdateEntity
    )
    fun onProgress(
        progress: Long,
        total: Long
    )
    fun onError(throwable: Throwable)
}

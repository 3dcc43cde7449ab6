package com.duowan.appupdatelib.defaultimp

import android.content.Context
import app.update.UpdateManager
import app.update.util.InstallPrompter
import app.update.util.UpdatePref
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import java.io.File

/**
 * Sits between the downloader and the app's listener: records the download in UpdatePref, hands
 * every event on, and offers the finished package for installation when auto install is on. A
 * finished diff patch (type 1) goes to [onPatchDownloaded] instead, which merges it.
 */
class FileDownloadListenerFileter(
    private val context: Context,
    private val entity: UpdateEntity,
    private val listener: IFileDownloadListener,
    private val onPatchDownloaded: () -> Unit = {}
) : IFileDownloadListener {

    override fun onStart() {
        UpdatePref.instance().setDownloadStarted(true)
        listener.onStart()
    }

    override fun onCompleted(file: File, entity: UpdateEntity) {
        UpdatePref.instance().setDownloadStarted(false)
        if (entity.getUpgradetype() == 1) {
            onPatchDownloaded()
            return
        }
        UpdatePref.instance().saveDownloaded(entity, file.name)
        listener.onCompleted(file, entity)
        if (UpdateManager.instance.isAutoInstall()) {
            InstallPrompter.install(file)
        }
    }

    override fun onProgress(progress: Long, total: Long) {
        listener.onProgress(progress, total)
    }

    override fun onError(throwable: Throwable) {
        UpdatePref.instance().setDownloadStarted(false)
        listener.onError(throwable)
    }
}

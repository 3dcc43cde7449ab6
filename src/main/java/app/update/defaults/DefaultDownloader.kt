/*
 * Starts a download through the network service the entity carries and relays its events to the
 * file listener. On success it clears its own state before reporting completion, and it keeps the
 * service so a later cancel can reach it.
 */
package app.update.defaults

import app.update.util.UpdatePref
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateDownloader
import java.io.File

/**
 * Downloads through the entity's network service and reports to the file listener.
 */
class DefaultDownloader : IUpdateDownloader {
    private var networkService: INetWorkService? = null

    override fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener?) {
        // An entity without a network service starts nothing, and the listener hears nothing.
        val service = updateEntity.networkService ?: return
        networkService = service
        service.download(updateEntity, object : DownloadService.DownloadCallback {
            override fun onStart() {
                listener?.onStart()
            }

            override fun onProgress(progress: Long, total: Long) {
                listener?.onProgress(progress, total)
            }

            override fun onError(throwable: Throwable) {
                listener?.onError(throwable)
            }

            override fun onSuccess(file: File) {
                // The service reference and the download-started flag are cleared before the
                // listener is told, so code run from onCompleted sees no download in progress.
                completeDownload()
                listener?.onCompleted(file, updateEntity)
            }
        })
    }

    override fun cancelDownload() {
        networkService?.cancelDownload()
    }

    override fun completeDownload() {
        networkService = null
        UpdatePref.instance().setDownloadStarted(false)
    }
}

/*
 * Exposes transfer operations by packing each request into a Bundle and dispatching it to
 * TransferStore with a numeric code: 2001 for downloads, 2002 for uploads, and 1004, 1003 and 1008
 * for cancel, pause and continue. A new transfer first registers its callback under the URL. When
 * tryAddCallback rejects it, the caller gets ErrorCode.EXITED and nothing is dispatched. init and
 * unInit bracket the store's lifetime by initializing and releasing it. Batch downloads share one
 * MultipleTransferTracker, which receives each item's results under that item's URL.
 */
package app.filetransfer.service

import android.os.Bundle
import app.filetransfer.store.TransferStore
import app.filetransfer.tracker.MultipleTransferTracker
import tv.athena.core.axis.AxisLifecycle
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.ErrorCode
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.filetransfer.api.IMultipleFileTransferCallback
import tv.athena.filetransfer.api.UploadInfo
import tv.athena.klog.api.KLog

class FileTransferService : IFileTransferService, AxisLifecycle {
    companion object {

    }
    override fun init() {
        KLog.i("DownloadService", "--------------------FileTransferService init --------------")
        TransferStore.get().initialize()
    }

    override fun downloadFile(downloadInfo: DownloadInfo, callback: IFileTransferCallback) {
        //开始下载,如果任务存在则不执行新的下载任务
        if (TransferStore.get().tryAddCallback(downloadInfo.url, callback)) {
            val data = Bundle()
            data.putParcelable("download_info", downloadInfo)
            TransferStore.get().dispatch(data, 2001)
        } else {
            callback.onFailure(ErrorCode.EXITED, "任务以存在队列中，请勿重复执行任务。")
            KLog.e("DownloadService", "任务以存在队列中，请耐心等候。")
        }
    }

    override fun uploadFile(uploadInfo: UploadInfo, callback: IFileTransferCallback) {
        KLog.d("DownloadService", "接收上传任务")
        if (TransferStore.get().tryAddCallback(uploadInfo.url, callback)) {
            val data = Bundle()
            data.putParcelable("upload_info", uploadInfo)
            TransferStore.get().dispatch(data, 2002)
        } else {
            callback.onFailure(ErrorCode.EXITED, "任务以存在队列中，请勿重复执行任务。")
            KLog.e("DownloadService", "任务以存在队列中，请耐心等候。")
        }
    }

    override fun cancel(url: String) {
        val data = Bundle()
        // Control requests carry the same code both as the status entry and as the dispatch code,
        // together with the target URL.
        data.putInt("status", 1004)
        data.putString("url", url)
        TransferStore.get().dispatch(data, 1004)
    }

    override fun pause(url: String) {
        val data = Bundle()
        data.putInt("status", 1003)
        data.putString("url", url)
        TransferStore.get().dispatch(data, 1003)
    }

    override fun continuing(url: String, callback: IFileTransferCallback?) {
        // A non-null callback is stored under the URL before dispatch, so a caller can attach a
        // new listener when resuming; with null, setCallback is not called.
        callback?.let { TransferStore.get().setCallback(url, it) }
        val data = Bundle()
        data.putInt("status", 1008)
        data.putString("url", url)
        TransferStore.get().dispatch(data, 1008)
    }

    override fun unInit() {
        TransferStore.get().release()
    }

    override fun downloadMultipleFiles(
        downloadInfoList: List<DownloadInfo>,
        callback: IMultipleFileTransferCallback
    ) {
        // The tracker gets the whole list up front, while each item gets its own callback that
        // tags results with that item's URL; cancel and pause events are dropped.
        val tracker = MultipleTransferTracker(downloadInfoList, callback)
        for (downloadInfo in downloadInfoList) {
            val taskCallback = object : IFileTransferCallback {
                override fun onComplete(jsonString: String) {
                    tracker.onTaskComplete(downloadInfo.url, jsonString)
                }

                override fun onFailure(errorCode: Int, errorInfo: String) {
                    tracker.onTaskFailure(downloadInfo.url, errorCode, errorInfo)
                }

                override fun onProgressChange(progress: Int) {
                    tracker.onTaskProgress(downloadInfo.url, progress)
                }

                override fun onCanceled() {
                }

                override fun onPaused() {
                }

            }
            //开始下载,如果任务存在则不执行新的下载任务
            if (TransferStore.get().tryAddCallback(downloadInfo.url, taskCallback)) {
                val data = Bundle()
                data.putParcelable("download_info", downloadInfo)
                TransferStore.get().dispatch(data, 2001)
            } else {
                // A rejected item, such as a URL already registered by an earlier item or call, is
                // reported only through onSingleFail, and the loop moves on to the next item.
                callback.onSingleFail(downloadInfo.url, ErrorCode.EXITED, "任务以存在队列中，请勿重复执行任务。")
                KLog.e("DownloadService", "任务以存在队列中，请耐心等候。")
            }
        }
    }
}

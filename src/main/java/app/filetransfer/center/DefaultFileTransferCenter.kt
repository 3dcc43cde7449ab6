/*
 * Routes file transfer tasks, keyed by URL, to a download or an upload request manager, and
 * reports every outcome to a client as a URL, a numeric status and a payload. Tasks stay in a map
 * for as long as they can be resumed. A CPU wake lock is acquired when a URL is first added and
 * released when it is removed. Both managers share one callback, so upload and download results
 * reach the client with the same codes. Pausing keeps the task mapped, so continuing can restart
 * that same object through createTask.
 */
package app.filetransfer.center

import app.filetransfer.task.TransferTask
import app.filetransfer.upload.UploadRequestManager
import tv.athena.filetransfer.impl.download.DownloadRequestManager
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback
import tv.athena.filetransfer.impl.iface.IFileTransferCenter
import tv.athena.filetransfer.impl.iface.IFileTransferProcessCallback
import tv.athena.filetransfer.impl.iface.SendMessageClient
import tv.athena.klog.api.KLog

class DefaultFileTransferCenter(
    private val processCallback: IFileTransferProcessCallback,
    private val sendMessageClient: SendMessageClient
) : IFileTransferCenter {
    //上传下载任务队列
    private val taskMap = mutableMapOf<String, TransferTask>()
    private val downloadManager: DownloadRequestManager
    private val uploadManager: UploadRequestManager

    /**
     * Shared by both managers: progress, success and error become statuses 1005, 1006 and 1007,
     * keyed by the URL the manager reports.
     */
    private val requestCallback = object : IDownloadRequestCallback {
        override fun onSuccess(url: String, response: String) {
            sendToClient(url, 1006, response)
        }

        override fun onProgress(url: String, progress: Int) {
            sendToClient(url, 1005, progress)
        }

        override fun onError(url: String, error: String) {
            sendToClient(url, 1007, error)
        }

    }

    init {
        downloadManager = DownloadRequestManager(requestCallback)
        uploadManager = UploadRequestManager(requestCallback)
    }

    override fun createTask(task: TransferTask) {
        KLog.i("FileTransferCenter", "createTask ....")
        // The lock is taken only for a URL that is not yet mapped, so restarting a paused or
        // repeated task keeps one acquire, which the single release in deleteTask balances.
        if (taskMap[task.url] == null) {
            processCallback.acquireCpuWakeLock()
            taskMap[task.url] = task
        }
        // Type 2001 starts a download and 2002 an upload; any other type starts nothing, and 1001
        // is then sent with false.
        val isSuccess = if (task.type == 2001) {
            KLog.i("FileTransferCenter", "download  start ....")
            //下载任务
            downloadManager.start(task)
        } else if (task.type == 2002) {
            uploadManager.start(task)
        } else {
            false
        }
        sendToClient(task.url, 1001, isSuccess)
    }

    override fun cancelTask(url: String) {
        var result = false
        val task = taskMap[url]
        // A cancelled download is also removed, which deletes its partial files and releases the
        // wake lock; result stays false unless a download cancel ran.
        if (task != null && task.type == 2001) {
            //下载任务
            result = downloadManager.cancel(task)
            deleteTask(task.url, true)
        } else if (task != null && task.type == 2002) {
            //上传任务
            uploadManager.cancel(url)
        }
        sendToClient(url, 1004, result)
    }

    override fun continuing(url: String) {
        val task = taskMap[url]
        // An unmapped URL cannot be resumed because its task data is gone; a mapped one is
        // restarted by passing the stored task back to createTask.
        if (task == null) {
            sendToClient(url, 1007, "任务不存在,无法继续执行任务，请尝试开始任务。")
        } else {
            createTask(task)
        }
    }

    override fun pauseTask(url: String) {
        val task = taskMap[url]
        // Only a download whose downloadInfo has isContinuing set to true can pause; anything
        // else, including an unknown URL, is cancelled instead.
        if (task == null || task.type != 2001 || task.downloadInfo?.isContinuing != true) {
            KLog.i("FileTransferCenter", "上传或者不支持断点续传任务只能取消")
            cancelTask(url)
            return
        }
        KLog.i("FileTransferCenter", "暂停任务")
        // The task stays in the map with status 1003, keeping its wake lock and data so continuing
        // can find it.
        val result = downloadManager.cancel(task)
        //暂停任务处理
        task.status = 1003
        sendToClient(url, 1003, result)
    }

    override fun deleteTask(url: String, isCancel: Boolean) {
        if (taskMap[url] != null) {
            processCallback.releaseCpuWakeLock()
            //取消任务删除下载文件
            if (isCancel) downloadManager.deleteFiles(
                taskMap[url]?.downloadInfo?.filePath,
                taskMap[url]?.downloadInfo?.fileName
            )
            // Removal comes last because the file deletion above reads the path and name from this
            // entry.
            taskMap.remove(url)
        }
    }


    private fun sendToClient(url: String?, status: Int, message: Any?) {
        sendMessageClient.sendMessage(url, status, message)
    }
}

package app.filetransfer.tracker

import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IMultipleFileTransferCallback

/**
 * Follows a batch of downloads: the batch's progress is the mean of its downloads', and once each
 * download ended the callback hears which failed.
 */
class MultipleTransferTracker(downloadInfoList: List<DownloadInfo>, private val callback: IMultipleFileTransferCallback) {

    private val progress = LinkedHashMap<String, Int>().apply { downloadInfoList.forEach { put(it.url, 0) } }
    private val ended = HashSet<String>()
    private val failed = ArrayList<String>()

    @Synchronized
    fun onTaskProgress(url: String, percent: Int) {
        if (url !in progress) return
        progress[url] = percent
        callback.onProgressChange(progress.values.sum() / progress.size)
    }

    @Synchronized
    fun onTaskComplete(url: String, jsonString: String) {
        onTaskProgress(url, 100)
        end(url)
    }

    @Synchronized
    fun onTaskFailure(url: String, errorCode: Int, errorInfo: String) {
        failed.add(url)
        callback.onSingleFail(url, errorCode, errorInfo)
        end(url)
    }

    private fun end(url: String) {
        if (ended.add(url) && ended.size == progress.size) callback.onComplete(failed.toList())
    }
}

package app.update.download

import com.duowan.appupdatelib.bean.UpdateEntity
import okhttp3.Request

/**
 * A package download that can be started from a request, restarted and cancelled, and that counts
 * the bytes it has.
 */
abstract class BaseDownloader {

    abstract fun restart()

    abstract fun cancel(finishedBytes: Long)

    abstract fun onRequest(request: Request, updateEntity: UpdateEntity)

    abstract fun getProgress(): Int

    fun downloadedLength(): Long = getProgress().toLong()

    /**
     * Hands the request to the downloader, then starts it afresh.
     */
    fun startDownload(request: Request, updateEntity: UpdateEntity) {
        onRequest(request, updateEntity)
        restart()
    }
}

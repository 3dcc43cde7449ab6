/*
 * Retries a failed download with the same downloader and counts each attempt. When some bytes are
 * already saved, it resumes with an HTTP Range header.
 */
package app.update.defaults

import app.update.download.BaseDownloader
import app.log.Logger
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.RetryPolicy
import okhttp3.Request

/**
 * 默认下载重试策略
 */

class DownloadRetryPolicy : RetryPolicy{
    /**
     * Incremented on every retry and never reset here, so one instance counts attempts for its
     * whole life.
     */
    private var retryCount = 0
    override fun getCurrentRetryCount(): Int {
        return retryCount
    }
    override fun retry(download:BaseDownloader, updateCount: Int, updateEntity: UpdateEntity, e: Exception) {
        retryDownload(download, updateEntity, updateCount)
        Logger.i("DefaultRetryPolicy", "e.msg = ${e.message}")
    }

    private fun retryDownload(download:BaseDownloader, updateEntity: UpdateEntity, updateCount: Int) {
        retryCount ++
        val request: Request
        // Example: 1048576 bytes already saved gives Range bytes=1048576-, asking only for the
        // rest. With nothing saved, a plain request starts again from zero. A null CDN URL becomes
        // an empty string.
        if (download.downloadedLength() > 0)
            request = Request.Builder().url(updateEntity.getCdnApkUrl(updateCount)?:"")
                    .addHeader("Range", "bytes=${download.downloadedLength()}-").build()
        else
            request = Request.Builder().url(updateEntity.getCdnApkUrl(updateCount)?:"").build()

        download.startDownload(request, updateEntity)
    }
}

/*
 * Downloads one URL into a file, resuming from a sibling temporary file with an HTTP Range request
 * and reporting progress and the result through an RxJava emitter. download() runs the call
 * synchronously and checks status and sizes. It then streams the body through ProgressSource into
 * the temporary file and renames that over the target. Failures go to processException, which maps
 * them through DownloadException, retries retryable ones by calling download() again with longer
 * timeouts, or emits the error. Disposing the emitter or calling cancelInside() cancels the shared
 * mCall, and instances order by priority, then by serial number.
 */
package com.yy.mobile.http.download

import com.yy.mobile.http.MetricsUtils
import com.yy.mobile.http.OkhttpClientMgr
import c.k.b.util.FileUtil2
import com.yy.mobile.util.MD5Utils
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import okhttp3.Request
import okhttp3.CacheControl
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okio.Okio
import okhttp3.Call
import okio.BufferedSink
import okio.Source
import tv.athena.klog.api.KLog

class Downloader(
    val url: String,
    savePath: String,
    private val mEmitter: ObservableEmitter<FileInfo>,
    @DownloaderPriority
    var priority: Int
) : Comparable<Downloader> {

    companion object {

        private var TAG = "Downloader"

        private const val HTTP_CODE_PARTIAL = 206

        private const val HTTP_CODE_OK = 200

        /**
         *  The HTTP status code 416 indicates that the server cannot process the range specified in a
         *  ranged request
         */
        private const val HTTP_CODE_RANGE_INVALID = 416

        /**
         * Shared by all instances, so each Downloader gets a unique, increasing serial number used
         * in logs and as the ordering tie-breaker.
         */
        private val DOWNLOADER_SERIAL_INCREMENT = AtomicInteger()
    }

    val saveFile: File

    /**
     * Named "<name>_tmp" in the target directory; its bytes survive failed attempts and decide the
     * Range offset of the next request.
     */
    private val mTmpSaveFile: File

    private var mCall: Call? = null

    /**
     * Set only after a successful rename, so a late dispose no longer cancels the call.
     */
    private var mIsCompleted: Boolean = false

    private var mCurrentRetryCount: Int = 0

    private val mMaxRetryCount = 3

    /**
     * Assigned at construction, so later-created downloaders have larger numbers.
     */
    private val mCurDownloadSerialNo: Int = DOWNLOADER_SERIAL_INCREMENT.incrementAndGet()

    var cancelInside: Boolean = false

    init {
        saveFile = File(savePath)
        val parentFile = saveFile.parentFile
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        mTmpSaveFile = File(parentFile, "${saveFile.name}_tmp")

        // Disposing the emitter cancels the in-flight call, which makes execute() or the body read
        // throw into processException.
        mEmitter.setCancellable(object : Cancellable {
            override fun cancel() {
                if (!mIsCompleted) {
                    mCall?.cancel()
                }
                KLog.i(TAG, "Emitter Canceled? ${mEmitter.isDisposed} Completed? $mIsCompleted")
            }
        })
        KLog.i(TAG, "Add Downloader SerialNo %s url %s , File: %s ", mCurDownloadSerialNo, url, saveFile.name)
    }

    /**
     * 下载
     */
    fun download() {
        if (isCanceled()) {
            return
        }
        val start = System.currentTimeMillis()
        var response: Response? = null
        var totalSize = 0L
        // Progress 0 is announced before the request on every attempt, retries included.
        mEmitter.onNext(FileInfo(null, 0, false, url))

        // A fresh client is derived per attempt so its connect and read timeouts follow the
        // current retry count.
        mCall = OkhttpClientMgr.getIns().getOkHttpClient(5)
            .newBuilder()
            .connectTimeout(getTimeout(), TimeUnit.SECONDS)
            .readTimeout(getTimeout(), TimeUnit.SECONDS)
            .build()
            .newCall(buildRequest(mTmpSaveFile, url))
        try {
            response = mCall!!.execute()
            KLog.d(TAG, "Download response Code:${response.code()}, url:${url}, response spent time millisecond:${System.currentTimeMillis() - start}")
            // A cancel that arrives while execute() is blocked is caught here, before any file is
            // touched.
            checkDownloadCanceled()
            if (!response.isSuccessful) {
                KLog.e(TAG, "response.code = ${response.code()}")
                // 416 means the Range offset is past the resource, so the temporary file is
                // dropped and the retry that follows starts from byte zero.
                if (response.code() == HTTP_CODE_RANGE_INVALID) {
                    //返回416
                    mTmpSaveFile.delete() //删除文件
                }
                throw DownloadException.httpCodeException(response.code())
            }
            // An already present target whose MD5 matches the Content-MD5 header skips the body
            // and completes at once.
            if (checkDownloadedFileValid(response)) {
                KLog.i(TAG, "Downloaded File existed, dont need re download")
                mEmitter.onNext(FileInfo(saveFile, 100, true, url))
                mEmitter.onComplete()
            } else {
                totalSize = getTotalSize(response)
                checkFileSizeValid(response, totalSize)
                copyStream(mEmitter, response, totalSize)
                notifyDownloadResult(mEmitter, totalSize, url)
            }
            val asp = System.currentTimeMillis() - start
            reportResultCode(MetricsUtils.getUrlPrefix(url), DownloadException.DOWNLOAD_CODE_SUCCESS, asp)
            KLog.i(TAG, "Download Success url:${url}, fileSize:${totalSize}, Total time:${asp}, speed:${totalSize / maxOf(asp, 1L)} kb/s")
        } catch (e: Throwable) {
            // Every throwable, including the DownloadException values thrown above, goes through
            // processException, which may recurse into download().
            processException(e, start)
        } finally {
            FileUtil2.closeQuietly(response?.body())
        }
    }

    fun cancelInside() {
        cancelInside = true
        mCall?.cancel()
        KLog.i(TAG, "Downloader Canceled Inside SerialNo $mCurDownloadSerialNo")
    }

    @Throws(DownloadException::class)
    private fun checkDownloadCanceled() {
        if (mEmitter.isDisposed) {
            KLog.i(TAG, "Download url:$url Canceled, Skip throw Exception")
            throw DownloadException.cancelException()
        } else if (cancelInside) {
            KLog.i(TAG, "Download url:$url Canceled Inside, Skip throw Exception")
            throw DownloadException.cancelInsideException()
        }
    }

    /**
     * Content-MD5 is Base64 of the raw digest, hence the Base64 comparison; a missing or empty
     * header forces a download.
     */
    private fun checkDownloadedFileValid(response: Response): Boolean {
        if (!saveFile.exists()) {
            return false
        }
        val contentMd5 = response.header("content-md5", "")
        if (contentMd5 == "") {
            return false
        }
        return contentMd5 == MD5Utils.getFileMD5Base64String(saveFile)
    }

    @Throws(DownloadException::class)
    private fun checkFileSizeValid(response: Response, totalSize: Long) {
        // Only 206 responses are checked; for example, a 400-byte temporary file, a 600-byte body
        // and "Content-Range: bytes 400-999/1000" pass, because 1000 = 400 + 600.
        if (response.code() == HTTP_CODE_PARTIAL) {
            if (totalSize != mTmpSaveFile.length() + (response.body()?.contentLength() ?: 0)) {
                KLog.e(TAG, "checkFileSizeValid URL: mUrl Response Size Error! url:${this.url} fileSize: $totalSize")
                mTmpSaveFile.delete() //删除文件
                response.body()?.close()
                throw DownloadException.responseSizeInvalid("checkFileSizeValid File Size Invalid! url:${this.url} File:${mTmpSaveFile.name}")
            }
        }
    }

    @Throws(IOException::class)
    private fun copyStream(emitter: ObservableEmitter<FileInfo>, response: Response, totalSize: Long) {
        var sink: BufferedSink? = null
        var source: Source? = null
        try {
            // A 206 response appends to the partial file; any other response truncates it and
            // writes from the start.
            sink = when (response.code()) {
                HTTP_CODE_PARTIAL -> Okio.buffer(Okio.appendingSink(mTmpSaveFile))
                else -> Okio.buffer(Okio.sink(mTmpSaveFile))
            }
            // Read after the sink is opened, so it is the resume offset for 206 and 0 after
            // truncation; ProgressSource counts from here.
            val contentLength = mTmpSaveFile.length()
            source = ProgressSource(emitter, contentLength, totalSize, response.body()!!.source())
            sink!!.writeAll(source)
            sink.flush()
        } finally {
            sink?.close()
            source?.close()
            response.close()
        }
    }

    private fun getTimeout(): Long {
        // The first attempt uses 15 seconds, and retries 1 to 3 use 20, 25 and 30 seconds.
        return 15L + mCurrentRetryCount * 5
    }

    private fun getTotalSize(response: Response): Long {
        // -1 means the total is unknown, which makes notifyDownloadResult skip its completeness
        // check.
        return when (response.code()) {
            HTTP_CODE_PARTIAL -> parseContentRange(response)
            HTTP_CODE_OK -> response.body()!!.contentLength()
            else -> -1
        }
    }

    private fun notifyDownloadResult(emitter: ObservableEmitter<FileInfo>, fileSize: Long, url: String) {
        if (emitter.isDisposed) {
            KLog.i(TAG, "Had been Cancel! Skip notify Result!")
            return
        }
        // A known total must equal the temporary file length; otherwise the emitter errors and the
        // partial file is kept for a later resume.
        if ((fileSize != -1L && mTmpSaveFile.length() != fileSize)) {
            emitter.onError(IOException("Something Error?? File Not Completed?"))
            return
        }

        // The old target is removed first so that renameTo can replace it.
        if (saveFile.exists()) {
            saveFile.delete()
        }
        if (mTmpSaveFile.renameTo(saveFile)) {
            emitter.onNext(FileInfo(saveFile, 100, true, url))
            mIsCompleted = true
            emitter.onComplete()
        } else { //重命名失败
            emitter.onError(IOException("Rename Failed!:${saveFile.name}"))
        }
    }

    /**
     * Takes the part after the last '/', so "bytes 0-99/1000" gives 1000. A missing header, "*",
     * or a value outside Int range gives -1.
     */
    private fun parseContentRange(response: Response): Long {
        val contentRange = response.header("Content-Range")
        return try {
            val indexOf = contentRange?.lastIndexOf("/")
            val sub = indexOf?.let {
                (contentRange?.substring(it + 1))
            }
            sub?.toInt()?.toLong() ?: -1L
        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * Only logs the prefix, result code and elapsed time.
     */
    private fun reportResultCode(urlPath: String, code: Int, spent: Long) {
        KLog.d(TAG, "Http: %s Code: %s Spend: %s", urlPath, code, spent)
    }

    private fun buildRequest(tmpFile: File, url: String): Request {
        val requestBuilder = Request.Builder().url(url)
        // When a partial file exists, the request asks for "bytes=<length>-", and the cache is
        // bypassed so the network answers the range.
        if (tmpFile.exists() && tmpFile.length() > 0) {
            requestBuilder.header("Range", String.format("bytes=%s-", tmpFile.length()))
            KLog.i(TAG, "URL: %s Save File Exist: Range: %s", url, tmpFile.length())
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
        }
        return requestBuilder.build()
    }

    /**
     * Cancellation is checked after mapping, so the IOException raised by a cancelled call ends as
     * a cancel code without calling onError and without a retry. Retryable codes get up to 3 extra
     * attempts, 4 in all, on the same thread. A retry returns early, so the result of the failed
     * attempt is not reported.
     */
    private fun processException(e: Throwable, startTime: Long) {
        KLog.e(TAG, "Download Error? SerialNo:$mCurDownloadSerialNo $e")
        var exception = DownloadException.transformException(e)
        if (mEmitter.isDisposed) {
            KLog.i(TAG, "Download url:$url Canceled, Skip throw Exception")
            exception = DownloadException.cancelException()
        } else if (cancelInside) {
            exception = DownloadException.cancelInsideException()
            KLog.i(TAG, "Download url:$url Canceled Inside, Skip throw Exception")
        } else if (exception.needRetry() && mCurrentRetryCount < mMaxRetryCount) {
            KLog.i(TAG, "Download Error url:$url, Error: ${e.message}, " +
                "mCurrentRetryCount$mCurrentRetryCount")
            mCurrentRetryCount++
            download()
            return
        } else {
            KLog.e(TAG, "Download failed url:$url, , Error:${e.message}")
            if (!isCanceled()) {
                mEmitter.onError(exception)
            }
        }
        val spent = System.currentTimeMillis() - startTime
        reportResultCode(MetricsUtils.getUrlPrefix(url), exception.code, spent)
    }

    fun isCanceled(): Boolean {
        return mEmitter.isDisposed || cancelInside
    }

    /**
     * A smaller priority value sorts first. At equal priority the larger serial sorts first;
     * serials 3 and 5 give 5 - 3 = 2, so the newer one, 5, leads.
     */
    override fun compareTo(other: Downloader): Int {
        return if (this.priority == other.priority) {
            other.mCurDownloadSerialNo - mCurDownloadSerialNo
        } else {
            this.priority - other.priority
        }
    }

    override fun toString(): String {
        return "Downloader: SerialNo:$mCurDownloadSerialNo Priority:$priority Url:$url SavePath:$saveFile"
    }
}

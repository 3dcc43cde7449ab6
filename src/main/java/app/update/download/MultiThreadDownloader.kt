/*
 * Downloads one update file by splitting it into byte ranges that are fetched in parallel over
 * OkHttp and written into a shared temporary file, which is then renamed into place. A first plain
 * request reads the content length. Each range then goes through enqueueSegment, which retries
 * that range on its own, while a failed length probe moves to the next CDN through handleFailure
 * and restart. Worker callbacks never call the listener directly: they post start, progress,
 * success and error messages to a main-looper Handler, which also checks the final file size.
 * activeCalls is shared across threads under its own lock so that cancel can abort every range
 * still in flight.
 */
package app.update.download

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.update.UpdateManager
import app.update.defaults.DownloadRetryPolicy
import app.update.http.HttpClientProvider
import app.log.Logger
import app.update.stat.StatisKeys
import app.update.stat.StatisValues
import app.update.util.DownloadNotifier
import app.update.util.FileHelper
import app.update.util.UpdatePref
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.exception.ServerError
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.SocketException
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * The constructor takes the entity whose CDN URLs are tried, the number of ranges to split into,
 * and the listener that hears every callback on the main thread.
 */
class MultiThreadDownloader(
        updateEntity: UpdateEntity,
        threadCount: Int,
        downloadListener: DownloadService.DownloadListener) : BaseDownloader() {

    /**
     * cdn的索引，按照cdn的列表数组，从0开始
     */
    private var cdnIndex = 0
    /**
     * Counts CDN switches made by handleFailure and is compared against cdnCount. restart zeroes
     * it, so handleFailure saves the value before the call and restores it afterwards.
     */
    private var retryCount = 0


    /**
     * 每块的大小 = contentLength / threadCount
     */
    private var contentLength: Long? = null
    /**
     * Set by the first error message handled; later error messages are dropped, so the listener
     * hears onError at most once per attempt until restart clears it.
     */
    private var hasError = false
    /**
     * Every segment posts a start message when it begins reading, but this flag lets only the
     * first one set startTime and reach onStart.
     */
    private var started = false
    /**
     * Running byte total, changed only on the main thread from progress messages; a failed segment
     * sends a negative delta to take back what it had written.
     */
    private var downloadedBytes = 0L
    /**
     * Counts segments that read to end of stream; it is increased only inside the synchronized
     * markSegmentFinished, so concurrent OkHttp threads cannot lose an increment.
     */
    @Volatile
    private var finishedSegments = 0
    /**
     * Written by cancel and read on OkHttp worker threads in enqueueSegment and the copy loop, so
     * it is volatile to make the change visible there.
     */
    @Volatile
    private var cancelled = false
    private var startTime = 0L

    /**
     * Each read copies at most 8192 bytes, and each read produces one progress message.
     */
    private val bufferSize = 1024 * 8

    /**
     * Appended to the target path; all ranges write into that file, which is renamed to filePath
     * only when the success message is handled.
     */
    private val tempSuffix = ".multmp"

    private val configSuffix = ".cfg"

    /**
     * The four message codes the Handler switches on; their values only need to differ from each
     * other.
     */
    private val msgProgress = 100

    private val msgStart = 200

    private val msgSuccess = 300

    private val msgError = 400

    private var filePath = ""
    private var tempFilePath = ""

    /**
     * Maps each range request to its latest Call. A retry passes the same Request object, so it
     * replaces and cancels the earlier call, and every access holds this map's monitor because
     * callbacks run on pool threads.
     */
    private val activeCalls = HashMap<Request, Call>()
    /**
     * Size of the entity's CDN list, or 0 when the list is null; handleFailure allows at most this
     * many CDN switches.
     */
    private val cdnCount: Int

    /**
     * 单个分块请求的最大重试次数，默认为3
     */
    private var maxRetryPerThread: Int = 3
    private var updateEntity: UpdateEntity? = null
    private var listener: DownloadService.DownloadListener? = null
    private var threadCount = 2

    /**
     * Bound to the main looper, so listener calls and updates of downloadedBytes, started,
     * hasError and startTime all run on one thread in the order the messages were sent.
     */
    private val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val what = msg?.what
            when {
                what == msgError -> {
                    // cancel runs before the listener is told. It cancels every active call, and
                    // those calls' callbacks then return early because isCanceled is true.
                    if (hasError) return
                    cancel(downloadedBytes)
                    hasError = true
                    val exception = msg!!.obj as Exception
                    reportFailure(exception.message ?: exception.toString())

                    val useTime = System.currentTimeMillis() - startTime
                    Logger.v(TAG, "fail, use time " + useTime)
                    listener?.onError(exception)
                }
                what == msgProgress -> {
                    val progress = msg!!.obj as Int
                    // obj is the length of one read, or its negative when a segment rolls back; a
                    // range that wrote 16384 bytes and then failed posts -16384.
                    downloadedBytes += progress
                    listener?.onProgress(downloadedBytes, contentLength!!)
                }
                what == msgStart -> {
                    if (started) return
                    startTime = System.currentTimeMillis()
                    started = true
                    listener?.onStart()
                }
                what == msgSuccess -> {
                    // All ranges wrote into this one temp file, so its size is compared with the
                    // probed length to judge the download.
                    val tempFile = File(tempFilePath)
                    val fileLength = tempFile.length()
                    val renameSuccess = tempFile.renameTo(File(filePath))

                    val useTime = System.currentTimeMillis() - startTime
                    synchronized(activeCalls) { activeCalls.clear() }
                    Logger.e(TAG, "file length $fileLength,rename $renameSuccess,success use time $useTime")

                    // There are three outcomes: size matches and rename succeeded gives onSuccess;
                    // size matches but rename failed gives "rename fail"; any size mismatch gives
                    // "download fail", even if the rename succeeded.
                    if (renameSuccess && contentLength != null && fileLength == contentLength) {
                        listener?.onSuccess(File(filePath))

                    } else if (contentLength != null && fileLength == contentLength) {
                        listener?.onError(ServerError("rename fail"))

                    } else {
                        listener?.onError(ServerError("download fail"))
                    }
                }
            }
        }
    }

    init {
        DownloadRetryPolicy()
        val fileHelper = FileHelper.instance
        val destDir = UpdatePref.instance().cacheDir
        // The target file sits in the cache directory and is named by the entity's
        // downloadFileName.
        val targetFile = fileHelper.createFile(destDir, updateEntity.downloadFileName)
        // The per-range retry limit is read from UpdateManager's getMaxThreads value; only a
        // positive value replaces the default of 3.
        val retryPerThread = UpdateManager.instance.getMaxThreads()
        if (retryPerThread > 0) {
            maxRetryPerThread = retryPerThread
        }
        Logger.v(TAG, "Download file path " + targetFile.path + ", threadNum is " + threadCount
                + ", multiDown per retry count is " + maxRetryPerThread)
        this.threadCount = threadCount
        filePath = targetFile.path
        this.updateEntity = updateEntity
        this.listener = downloadListener
        tempFilePath = toTempPath(filePath)
        getConfigPath(filePath)

        val cdnList = updateEntity.cdnList
        cdnCount = cdnList?.size ?: 0
    }

    /**
     * Sends a plain GET to the current CDN URL only to learn the declared length, and closes the
     * body unread. It then enqueues one range request per segment. Every failure of this probe
     * goes to handleFailure.
     */
    private fun startDownload() {
        val downloadUrl = updateEntity?.getCdnApkUrl(cdnIndex) ?: ""
        val request = Request.Builder()
                .url(downloadUrl)
                .build()
        HttpClientProvider.client().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.v(TAG, "request fail")
                handleFailure(updateEntity!!, e)
            }

            override fun onResponse(call: Call?, response: Response?) {
                val responseCode = response!!.code()
                if (!response.isSuccessful) {
                    response.body()?.close()
                    Logger.i(TAG, "request fail status code = $responseCode")
                    handleFailure(updateEntity!!, ServerError("request fail,stauscode = $responseCode"))
                    return
                }

                contentLength = response.body()!!.contentLength()
                response.body()?.close()
                val contentLength = contentLength
                // OkHttp reports -1 when the length is unknown, so any value that is not positive
                // takes the failure branch below.
                if (contentLength != null && contentLength > 0) {
                    // Integer division leaves the remainder to the last segment: a length of 10
                    // with 3 threads gives per 3 and the ranges 0-2, 3-5 and 6-10.
                    val per = contentLength / threadCount
                    Logger.i(TAG, "Download content length " + this@MultiThreadDownloader.contentLength + ", per=$per")

                    for (i in 1..threadCount) {
                        val segment = Segment()
                        segment.index = i
                        segment.filePath = tempFilePath
                        // Non-last ranges end at i*per-1 because Range ends are inclusive, so
                        // adjacent ranges neither overlap nor leave gaps.
                        if (i < threadCount) {
                            val startPos = (i - 1) * per
                            val endPos = i * per - 1
                            segment.start = startPos
                            segment.end = endPos
                            val rangeRequest = buildRangeRequest(startPos, endPos)
                            Logger.i(TAG, "$i start = $startPos end = $endPos request=$rangeRequest")
                            enqueueSegment(rangeRequest, segment, 1)
                        } else { // the last thread downloads all the left bytes of the original file
                            val startPos = (i - 1) * per
                            val endPos: Long = contentLength
                            Logger.i(TAG, "$i start = $startPos end = $endPos request=$request")
                            segment.start = startPos
                            segment.end = endPos
                            val rangeRequest = buildRangeRequest(startPos, endPos)
                            enqueueSegment(rangeRequest, segment, 1)
                        }
                    }

                } else {
                    // Reached when the declared length is zero or negative; the probe counts as
                    // failed and handleFailure may try another CDN.
                    Logger.i(TAG, "Download content length " + this@MultiThreadDownloader.contentLength)
                    handleFailure(updateEntity!!, ServerError("request fail,contentlength = " + this@MultiThreadDownloader.contentLength + " "))
                }
            }
        })
    }

    /**
     * Synchronized so that only the caller whose increment reaches threadCount gets true, and so
     * only that caller posts the success message.
     */
    @Synchronized
    private fun markSegmentFinished(): Boolean {
        finishedSegments++
        return finishedSegments == threadCount
    }

    /**
     * Resets all per-attempt state and deletes the partial temp file before probing again, so a
     * new attempt starts from an empty file.
     */
    override fun restart() {
        synchronized(activeCalls) { activeCalls.clear() }
        val tempFile = File(tempFilePath)
        if (tempFile.exists()) {
            tempFile.delete()
        }
        retryCount = 0
        started = false
        hasError = false
        cancelled = false
        finishedSegments = 0
        downloadedBytes = 0L
        startDownload()
    }

    /**
     * Builds a failure statistics record for the current CDN URL; any exception, such as a
     * malformed URL, is caught and logged so the error path continues.
     */
    private fun reportFailure(errorCode: String) {
        try {
            val statis = StatisKeys.instance
            val content = StatisContent()
            val updateUrl = updateEntity!!.getCdnApkUrl(cdnIndex)
            val url = URL(updateUrl)
            content.put(statis.ipsKey(), HttpDnsService.getService().getIpsByHostAsync(url.host).mIps.joinToString(","))
            content.put(statis.ruleIdKey(), updateEntity!!.ruleId)
            content.put(statis.verKey(), updateEntity!!.ver)
            content.put(statis.upgradeTypeKey(), updateEntity!!.upgradetype)
            // The source value is 0 for failures here and 1 in reportSuccess.
            content.put(statis.sourceKey(), 0)
            content.put(statis.netTypeKey(), StatisValues.networkType())
            content.put(statis.urlKey(), updateUrl)
            content.put(statis.pathKey(), errorCode)
            statis.report(content)
        } catch (ex: Exception) {
            Logger.e(TAG, null, ex)
        }
    }


    private fun getConfigPath(filePath: String): String {
        return filePath + configSuffix
    }

    /**
     * The finishedBytes argument is not used. The flag is set first so that new enqueues and
     * running copy loops stop, and then each recorded call is cancelled under the lock.
     */
    override fun cancel(finishedBytes: Long) {
        Logger.v(TAG, "OnCancel")
        cancelled = true
        synchronized(activeCalls) {
            for (key in activeCalls.keys) {
                val call = activeCalls[key]
                if (call != null) {
                    call.cancel()
                }
            }
        }
    }

    override fun onRequest(request: Request, updateEntity: UpdateEntity) {

    }

    /**
     * Builds the URL from cdnIndex at call time. The end is inclusive, so start 0 and end 2 asks
     * for three bytes.
     */
    fun buildRangeRequest(start: Long, end: Long): Request {
        val downloadUrl = updateEntity?.getCdnApkUrl(cdnIndex) ?: ""
        val requestBuilder = Request.Builder().url(downloadUrl)
        requestBuilder.addHeader("Range", "bytes=${start}-${end}")
        return requestBuilder.build()

    }


    /**
     * retry numbers the attempt and starts at 1; with a limit of 3 the range is tried three times
     * before an error is posted.
     */
    private fun enqueueSegment(request: Request, segment: Segment, retry: Int) {
        if (cancelled) return

        // Any earlier call for the same request is cancelled, so its late callbacks see isCanceled
        // and return without acting.
        val call = synchronized(activeCalls) {
            val old = activeCalls[request]
            if (old != null) {
                old.cancel()
            }

            val newCall = HttpClientProvider.client().newCall(request)
            activeCalls[request] = newCall
            newCall
        }

        call.enqueue(object : Callback {
            override fun onFailure(call1: Call?, e: IOException?) {
                // A cancelled call stops quietly, because cancel or a newer call for this range
                // already handles the outcome.
                if (call.isCanceled()) {
                    Logger.e(TAG, "onFailure cancel $request")
                    return
                }
                if (retry < maxRetryPerThread) {
                    enqueueSegment(request, segment, retry + 1)

                } else {
                    // The error goes to the Handler, where hasError keeps only the first one.
                    val msg = Message.obtain()
                    msg.what = msgError
                    msg.obj = e
                    messageHandler.sendMessage(msg)
                }
            }

            override fun onResponse(call1: Call?, response: Response?) {
                if (call.isCanceled()) {
                    Logger.e(TAG, "onResponse cancel $request")
                    return
                }
                val code = response!!.code()
                Logger.i(TAG, "${segment.index} status code = $code")
                if (!response.isSuccessful) {
                    response.body()?.close()
                    if (retry < maxRetryPerThread) {
                        enqueueSegment(request, segment, retry + 1)
                    } else {
                        val msg = Message.obtain()
                        msg.what = msgError
                        msg.obj = ServerError("request fail, code = $code")
                        messageHandler.sendMessage(msg)
                    }
                    return
                }

                // Copies the body on this OkHttp callback thread. On success nothing more is done
                // here, because downloadSegment already posts success when it is the last segment
                // to finish.
                val result = downloadSegment(response, segment, retry)
                Logger.e(TAG, "download task${segment.index}, retry index: $retry, result: $result")
                if (!result.success) {
                    if (retry < maxRetryPerThread) {
                        enqueueSegment(request, segment, retry + 1)
                    } else {
                        val msg = Message.obtain()
                        msg.what = msgError
                        msg.obj = result.exception ?: ServerError("request fail, code = $code")
                        messageHandler.sendMessage(msg)
                    }

                }
            }
        })
    }

    private fun toTempPath(filePath: String): String {
        return filePath + tempSuffix
    }

    /**
     * Called only when the length probe fails. With a list of 2 and cdnIndex 0, the first failure
     * moves to index 1, the second wraps to 0, and the third reports the error.
     */
    fun handleFailure(updateEntity: UpdateEntity, e: Exception) {
        if (retryCount < cdnCount) {
            cdnIndex++
            retryCount++
            if (cdnIndex >= updateEntity.getCdnList()?.size ?: 0) {
                cdnIndex = 0
            }
            // restart zeroes retryCount, so the value is saved here and restored after restart
            // enqueues the new probe.
            val count = retryCount
            restart()
            retryCount = count
        } else {
            reportError(e)
            val msg = Message.obtain()
            msg.what = msgError
            msg.obj = e
            messageHandler.sendMessage(msg)

        }
    }

    /**
     * Returns the byte total, not a percentage, converted from Long with toInt.
     */
    override fun getProgress(): Int {
        return downloadedBytes.toInt()
    }

    /**
     * Each segment opens its own RandomAccessFile on the shared temp file and seeks to its start,
     * so ranges write separate regions without sharing a file position.
     */
    private fun downloadSegment(response: Response, segment: Segment, retry: Int): SegmentResult {
        val code = response.code()
        val startMsg = Message.obtain()
        startMsg.what = msgStart
        // Every segment sends this, and the Handler acts only on the first.
        messageHandler.sendMessage(startMsg)
        val buffer = ByteArray(bufferSize)
        val raf = RandomAccessFile(segment.filePath, "rw")
        Logger.i(TAG, "${segment.index} seek ${segment.start}")
        // Seeking past the current end is allowed, and writing there extends the file, so ranges
        // may finish in any order.
        raf.seek(segment.start)
        var inputStream: InputStream? = null
        var writeBytesCount = 0L

        try {
            inputStream = response.body()!!.byteStream()
            while (true) {
                val len = inputStream.read(buffer)
                if (len == -1) {
                    break
                } else {
                    raf.write(buffer, 0, len)
                    writeBytesCount += len
                    // Checked after each write; the result is marked successful so enqueueSegment
                    // does not retry, while the posted error is dropped if one was already
                    // handled.
                    if (cancelled) {
                        Logger.i(TAG, "${segment.index} Download cancel.")
                        val result = SegmentResult()
                        result.success = true
                        Logger.i(TAG, "${segment.index} progress=$writeBytesCount, total=${segment.end - segment.start} so fail")
                        val msg = Message.obtain()
                        msg.what = msgError
                        msg.obj = ServerError("download fail,code = $code")
                        messageHandler.sendMessage(msg)
                        return result
                    }

                    val msgPro = Message.obtain()
                    msgPro.what = msgProgress
                    msgPro.obj = len
                    messageHandler.sendMessage(msgPro)

                }
            }

            val result = SegmentResult()
            result.success = true
            val useTime = System.currentTimeMillis() - startTime
            Logger.d(TAG, "${segment.index} success use time $useTime")
            // Only the segment that completes the count sends success and statistics; the others
            // just return.
            if (markSegmentFinished()) {
                val successMsg = Message.obtain()
                successMsg.what = msgSuccess
                messageHandler.sendMessage(successMsg)

                val allUse = System.currentTimeMillis() - startTime
                Logger.e(TAG, "all success use time $allUse")
                reportSuccess(allUse, response)
            }
            return result

        } catch (e: IOException) {
            Logger.i(TAG, "${segment.index} e.message = " + e.message)
            val msgBack = Message.obtain()
            msgBack.what = msgProgress
            msgBack.obj = -writeBytesCount.toInt()
            messageHandler.sendMessage(msgBack)
            val result = SegmentResult()
            result.success = false
            result.exception = e
            return result

        } finally {
            // The stream and body are closed only if the stream was obtained, while the file
            // handle is closed in every case.
            if (inputStream != null) {
                try {
                    inputStream.close()
                    response.body()?.close()
                } catch (e: IOException) {
                    Logger.e(TAG, "${segment.index} DownloadContinueNetwork steam close error", e)
                }

            }
            raf.close()
        }
    }


    private fun reportError(e: Exception) {
        // SocketException is a subclass of IOException, so it must be tested first to map to 506
        // rather than 504.
        val code = when (e) {
            is SocketException -> 506
            is IOException -> 504
            else -> 500
        }
        DownloadNotifier.instance.notifyError(code)

    }

    /**
     * Sends a success record with the total time, the resolved IPs, the status code and URL of the
     * last finishing range's response, and the probed length.
     */
    private fun reportSuccess(useTime: Long, response: Response) {
        try {
            val statis = StatisKeys.instance
            val content = StatisContent()
            val url = response.request().url().host()
            content.put(statis.useTimeKey(), useTime)

            content.put(statis.ipsKey(), HttpDnsService.getService().getIpsByHostAsync(response.request().url().host()).mIps.joinToString(","))

            content.put(statis.ruleIdKey(), updateEntity!!.ruleId)
            content.put(statis.verKey(), updateEntity!!.ver)
            content.put(statis.upgradeTypeKey(), updateEntity!!.upgradetype)
            content.put(statis.sourceKey(), 1)
            content.put(statis.netTypeKey(), StatisValues.networkType())
            content.put(statis.urlKey(), response.request().url().toString())
            content.put(statis.codeKey(), response.code())
            // Safe to unwrap because segments are only started after the probe sets contentLength.
            content.put(statis.contentLengthKey(), this.contentLength!!)

            statis.report(content)

        } catch (ex: Exception) {
            Logger.e("DefaultNetworkService", null, ex)
        }
    }

    companion object {
        private const val TAG = "MultiDownload"
    }

    /**
     * One byte range, start to end inclusive, with a 1-based index and the temp file it writes
     * into.
     */
    class Segment {
        var start: Long = 0
        var end: Long = 0
        var index: Int = 0
        var filePath: String = ""
    }

    /**
     * Outcome of one downloadSegment run; exception is set only when an IOException ends the copy.
     */
    class SegmentResult {
        var success: Boolean = false
        var exception: Exception? = null
        var code: Int = 0



        override fun toString(): String {
            return "isSuccess: ${success}, exception: $exception, what: $code"
        }


    }

}

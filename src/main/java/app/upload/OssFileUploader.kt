/*
 * Uploads a list of local files to Alibaba OSS and reports their combined progress through one
 * Observable. Subscribing to observeProgress stores the emitter and fetches a token, either from
 * tokenCache or from UploadTokenService. buildProgress pairs each file with the token entry at the
 * same index. uploadFiles then starts one upload per file on a shared client, using a resumable
 * multipart upload for big files in resumable mode and a single put otherwise. Every per-file
 * stream updates its UploadInfo, throttled progress goes to the emitter, and the first failure
 * errors the whole stream and cancels the rest. Completion is emitted once every file has a
 * request id.
 */
package app.upload

import android.os.Environment
import android.webkit.MimeTypeMap

import c.k.b.util.FileUtil2

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.bi.basesdk.oss.OssTokenBean
import com.bi.basesdk.oss.UploadException
import com.yy.mobile.config.BasicConfig

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.SocketTimeoutException

import tv.athena.config.manager.AppConfig
import tv.athena.klog.api.KLog

/**
 * resumable only switches big files to multipart uploads; smaller files still use a single put.
 */
class OssFileUploader(val files: List<File>,
                      val resumable: Boolean = false) {
    /**
     * Holds the token fetch and every per-file upload; clearing it disposes them, and each
     * upload's doOnDispose cancels its OSS task.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned before uploadFiles runs, because both upload paths read its bucket when their
     * request is built.
     */
    private var ossToken: OssTokenBean? = null
    /**
     * Set on each subscription, so a later subscriber replaces the earlier one as the target of
     * all events.
     */
    private var emitter: ObservableEmitter<UploadResult>? = null
    /**
     * Shared by all files, so the 100 ms throttle applies to the batch as a whole, not to each
     * file.
     */
    private var lastProgressTime = 0L

    /**
     * The comma-separated config value becomes the bucket list, so "a,b" gives ["a", "b"]; any
     * exception falls back to the two defaults.
     */
    private val supportSha1Buckets = try {
        AppConfig.getString("support_sha1_bucket", "isoda-inner,isoda")
                .split(",")
    } catch (e: Exception) {
        listOf("isoda-inner", "isoda")
    }

    // The configured size is in KB; files above it (and never below 512 KB) count as big.
    private fun isBigFile(file: File): Boolean {
        val fileSize = FileUtil2.getFileSize(file)
        val threshold = AppConfig.getLong("upload_big_file_size", 512)
        // With a configured 100, max(102400, 524288) keeps the limit at 524288 bytes; with 2048
        // the limit becomes 2097152 bytes.
        return fileSize > Math.max(threshold * 1024, 512 * 1024L)
    }

    /**
     * Cold stream: nothing is fetched until subscription, and each subscription starts a new token
     * fetch.
     */
    fun observeProgress(): Observable<UploadResult> {
        return Observable.create<UploadResult> {
            this.emitter = it
            fetchOssToken()
        }.doOnDispose {
            disposables.clear()
        }
    }

    private fun fetchOssToken() {
        KLog.i(TAG, "fetchOssToken Begin! File: ${files.size}")
        // Both the subscription and the callbacks run on the io scheduler, so client creation and
        // the start of every upload happen there.
        disposables.add(loadOssToken()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({
                               ossToken = it
                               KLog.i(TAG, "fetchOssToken Success! $it")
                               // Only the infos are used; the zero-progress result itself is never
                               // emitted.
                               val result = buildProgress(it)
                               uploadFiles(it, result.infos)
                           }, {
                               // A failed token fetch errors the stream before any upload starts.
                               emitter?.onError(it)
                               KLog.e(TAG, "fetchOssToken Error! ", it)
                           }))
    }

    private fun uploadFiles(tokenBean: OssTokenBean, infos: List<UploadInfo>) {
        // One client serves the whole batch; the resumable config allows a longer socket timeout
        // and one extra retry.
        val client = if (resumable)
            createClient(tokenBean, createResumableClientConfig())
        else
            createClient(tokenBean)
        // Each file gets its own subscription, and its callbacks are observed on the main thread.
        infos.forEach {
            disposables.add(performUpload(it, client)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   // Progress is reported at most every 100 ms
                                   if (System.currentTimeMillis() - lastProgressTime > 100) {
                                       // The percentage covers all files, not only the one that
                                       // just reported.
                                       emitter?.onNext(UploadResult(infos, computeProgress(infos), false))
                                       lastProgressTime = System.currentTimeMillis()
                                   }
                               }, {
                                   // The first failing file ends the whole stream; other
                                   // throwables are wrapped in an UploadException that keeps their
                                   // message.
                                   emitter?.let { em ->
                                       if (!em.isDisposed) {
                                           emitter?.onError((it as? UploadException)
                                                                    ?: UploadException(message = it.message))
                                       }
                                   }
                                   // Disposes the remaining uploads, so their in-flight OSS tasks
                                   // are cancelled.
                                   disposables.clear()
                               }, {
                                   emitter?.let { em ->
                                       if (allRequestIdsSet(infos) && !em.isDisposed) {
                                           KLog.d(TAG, "post uploadFile complete")
                                           // The final event forces 100 and marks the batch done,
                                           // even if throttling skipped the last progress tick.
                                           em.onNext(UploadResult(infos, 100, true))
                                           em.onComplete()
                                       }
                                   }
                               }))
        }
    }

    private fun buildProgress(ossToken: OssTokenBean): UploadResult {
        // File i takes fileObjs[i], so the token must hold at least as many entries as there are
        // files.
        val infos = files.mapIndexed { index, file ->
            UploadInfo(file, ossToken.fileObjs[index].url, ossToken.fileObjs[index].fileName, 0L)
        }
        return UploadResult(infos, 0, false)
    }

    private fun createClient(ossTokenBean: OssTokenBean, conf: ClientConfiguration = createPutClientConfig()): OSSClient {
        val accessKeyId = ossTokenBean.accessKeyId
        val accessKeySecret = ossTokenBean.accessKeySecret
        val securityToken = ossTokenBean.securityToken
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId,
                                                               accessKeySecret,
                                                               securityToken)
        // Endpoint and STS credentials both come from the token, so one token fixes where and as
        // whom the whole batch uploads.
        return OSSClient(BasicConfig.getInstance().appContext, ossTokenBean.endpoint, credentialProvider, conf)
    }

    // True once every file has an OSS request id, i.e. all uploads succeeded
    private fun allRequestIdsSet(infos: List<UploadInfo>): Boolean {
        return infos.all { it.ossReqId.isNotEmpty() }
    }

    /**
     * Example: files of 200 and 300 bytes with 100 and 50 bytes sent give 150 * 100 / 500 = 30. An
     * empty list or only empty files yields 0.
     */
    private fun computeProgress(infos: List<UploadInfo>): Int {
        var total = 0L
        var progress = 0L
        infos.forEach { info ->
            progress += info.uploadedSize
            total += info.localFile.length()
        }
        return if (total == 0L) 0
        else {
            (progress * 100 / total).toInt()
        }
    }

    private fun createPutClientConfig(): ClientConfiguration {
        val conf = ClientConfiguration()
        // Times are in milliseconds: 12 s to connect and 8 s per socket read, with at most two
        // concurrent requests and two retries.
        conf.connectionTimeout = 12 * 1000
        conf.socketTimeout = 8 * 1000
        conf.maxConcurrentRequest = 2
        conf.maxErrorRetry = 2

        // OSS SDK logging is switched on only in debuggable builds.
        if (BasicConfig.getInstance().isDebuggable) OSSLog.enableLog()
        return conf
    }

    private fun createResumableClientConfig(): ClientConfiguration {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 12 * 1000
        // A 20 s socket timeout and three retries suit long multipart transfers.
        conf.socketTimeout = 20 * 1000
        conf.maxConcurrentRequest = 2
        conf.maxErrorRetry = 3

        if (BasicConfig.getInstance().isDebuggable) {
            OSSLog.enableLog()
        }
        return conf
    }

    /**
     * Holds the resumable upload records; null is returned only when an exception is thrown.
     */
    private fun createRecordDir(): File? {
        try {
            val dir = File("${Environment.getExternalStorageDirectory().absolutePath}/oss_record/")
            if (!dir.exists()) dir.mkdirs()
            return dir
        } catch (e: Exception) {
            return null
        }
    }

    private fun getMimeType(file: File): String {
        // The extension comes from the path, so "clip.mp4" gives "mp4" and then "video/mp4"; an
        // unknown or missing extension yields an empty string.
        val mimeType = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)?.run {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(this) ?: ""
        } ?: ""
        KLog.i(TAG, "GetMimeType File:${file.name} -> $mimeType")
        return mimeType
    }

    private fun performUpload(info: UploadInfo, client: OSSClient): Observable<UploadInfo> {
        // Both conditions must hold: resumable mode and a size above the big-file limit.
        return if (resumable && isBigFile(info.localFile)) {
            performResumeUpload(info, client)
        } else {
            performOssUpload(info, client)
        }
    }

    private fun performResumeUpload(info: UploadInfo, client: OSSClient): Observable<UploadInfo> {
        // Captured so that doOnDispose can cancel the request; it stays null if disposal happens
        // before the request is started.
        var task: OSSAsyncTask<*>? = null
        KLog.i(TAG, "performResumeUpload Begin Upload ${info.localFile} Url: ${info.uploadedUrl}")
        return Observable.create<UploadInfo> {
            // The first emission happens before any bytes are sent, which gives the batch an early
            // progress tick.
            it.onNext(info)
            val dir = createRecordDir()
            if (dir == null) {
                // -401 means the record directory could not be prepared, so no request is made.
                it.onError(UploadException(-401))
                return@create
            }

            // The record directory is the fourth argument; the SDK keeps its resume state there.
            val put = ResumableUploadRequest(ossToken?.bucket,
                                             info.uploadedName,
                                             info.localFile.absolutePath,
                                             dir.absolutePath)

            val metaData = ObjectMetadata()
            metaData.contentType = getMimeType(info.localFile)
            put.metadata = metaData

            // SHA1 is attached only for the configured buckets; a null bucket never matches.
            if (supportSha1Buckets.contains(ossToken?.bucket)) {
                put.metadata.setSHA1(BinaryUtil.fileToSHA1(info.localFile.absolutePath))
            }

            // Uploaded parts are kept on cancel, so a later attempt with the same record directory
            // can continue.
            put.setDeleteUploadOnCancelling(false)
            // Parts are 256 KB, so a 2 MB file is sent in 8 parts.
            put.partSize = 256 * 1024L
            put.progressCallback = object : OSSProgressCallback<ResumableUploadRequest> {
                override fun onProgress(request: ResumableUploadRequest?,
                                        currentSize: Long,
                                        totalSize: Long) {
                    // The value is overwritten with this file's byte count so far, which
                    // computeProgress sums across files.
                    info.uploadedSize = currentSize
                    KLog.d(TAG, "performResumeUpload Progress Upload ${info.localFile.name} $currentSize / $totalSize")
                    it.onNext(info)
                }
            }

            info.startTime = System.currentTimeMillis()
            task = client.asyncSequenceUpload(put,
                                              object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                                                  override fun onSuccess(request: ResumableUploadRequest,
                                                                         result: ResumableUploadResult) {
                                                      KLog.i(TAG, "performResumeUpload Success ${info.localFile} Url: ${info.uploadedUrl}")
                                                      // Setting the full length makes the file count as
                                                      // fully sent even if the last progress callback was
                                                      // skipped.
                                                      info.uploadedSize = info.localFile.length()
                                                      info.reset()
                                                      // A non-empty request id is what marks this file
                                                      // finished for allRequestIdsSet.
                                                      info.ossReqId = result.requestId
                                                      info.endTime = System.currentTimeMillis()
                                                      it.onNext(info)
                                                      it.onComplete()
                                                  }

                                                  override fun onFailure(request: ResumableUploadRequest,
                                                                         clientException: ClientException?,
                                                                         serviceException: ServiceException?) {
                                                      KLog.i(TAG, "performResumeUpload Error ${info.localFile} $clientException $serviceException")
                                                      // After disposal, for example by disposables.clear,
                                                      // failures are dropped rather than emitted.
                                                      if (it.isDisposed) return
                                                      when {
                                                          clientException != null -> {
                                                              it.onError(UploadException(-400, metaData.contentType, clientException.message))
                                                          }
                                                          serviceException != null -> {
                                                              // Service status 400 maps to -501 and every other
                                                              // status to -500; the content type travels with the
                                                              // error.
                                                              if (serviceException.statusCode == 400) {
                                                                  it.onError(UploadException(-501, metaData.contentType, serviceException.message))
                                                              } else {
                                                                  it.onError(UploadException(-500, metaData.contentType, serviceException.message))
                                                              }
                                                          }
                                                          else -> {
                                                              // -200 covers a failure that carries neither
                                                              // exception.
                                                              it.onError(UploadException(-200, message = "upload failed!"))
                                                          }
                                                      }
                                                  }
                                              })
        }.doOnDispose {
            task?.cancel()
            KLog.i(TAG, "Had Been Disposed")
        }
    }

    private fun performOssUpload(info: UploadInfo, client: OSSClient): Observable<UploadInfo> {
        var task: OSSAsyncTask<*>? = null
        KLog.i(TAG, "performOssUpload Begin Upload ${info.localFile} Url: ${info.uploadedUrl}")
        return Observable.create<UploadInfo> {
            it.onNext(info)
            // Sends the whole file in one request to the token's bucket under the name the token
            // assigned.
            val put = PutObjectRequest(ossToken?.bucket, info.uploadedName, info.localFile.absolutePath)
            put.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest?,
                                        currentSize: Long,
                                        totalSize: Long) {
                    info.uploadedSize = currentSize
                    KLog.d(TAG, "performOssUpload Progress Upload ${info.localFile.name} $currentSize / $totalSize")
                    it.onNext(info)
                }
            }
            val meta = ObjectMetadata()
            meta.contentType = getMimeType(info.localFile)
            // The MD5 is computed from the whole file before sending, so the service can check the
            // received body.
            meta.contentMD5 = BinaryUtil.calculateBase64Md5(info.localFile.absolutePath)
            put.metadata = meta

            info.startTime = System.currentTimeMillis()
            task = client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    KLog.i(TAG, "performOssUpload Success ${info.localFile} Url: ${info.uploadedUrl}")
                    info.uploadedSize = info.localFile.length()
                    info.reset()
                    info.ossReqId = result.requestId
                    info.endTime = System.currentTimeMillis()
                    it.onNext(info)
                    it.onComplete()
                }

                override fun onFailure(request: PutObjectRequest,
                                       clientException: ClientException?,
                                       serviceException: ServiceException?) {
                    KLog.i(TAG, "performOssUpload Error ${info.localFile} $clientException $serviceException")
                    if (it.isDisposed) return
                    when {
                        clientException != null -> {
                            // A socket timeout as the cause gives -402; any other client error
                            // gives -400.
                            if (clientException.cause is SocketTimeoutException)
                                it.onError(UploadException(-402, meta.contentType, clientException.message))
                            else
                                it.onError(UploadException(-400, meta.contentType, clientException.message))
                        }
                        serviceException != null -> {
                            // Unlike the resumable path, every service error here maps to -500,
                            // including status 400.
                            it.onError(UploadException(-500, meta.contentType, serviceException.message))
                        }
                        else -> {
                            it.onError(UploadException(-200, message = "upload failed!"))
                        }
                    }
                }
            })
        }.doOnDispose {
            task?.cancel()
            KLog.i(TAG, "Had Been Disposed")
        }
    }

    private fun loadOssToken(): Observable<OssTokenBean> {
        // The key is the ordered list of absolute paths, so the same files in a different order
        // miss the cache.
        val key = mutableListOf<String>().apply {
            files.forEach {
                add(it.absolutePath)
            }
        }
        var token = tokenCache[key]
        // A cached token is reused without a network call; otherwise the service is asked for one
        // entry per file.
        return if (token != null) Observable.just(token)
        else {
            val tokenService = UploadTokenService()
            tokenService.getUploadToken(files.size)
        }
    }

    companion object {
        private const val TAG = "OssFileUploader"

        // Tokens keyed by the absolute paths of the files to upload
        val tokenCache = mutableMapOf<List<String>, OssTokenBean>()
    }

}

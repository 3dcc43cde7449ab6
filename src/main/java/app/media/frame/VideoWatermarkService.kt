/*
 * Produces watermarked and blurred copies of a recorded video with a VideoExporter, reports the
 * outcome to registered listeners, and can copy a finished file into the gallery. init fixes the
 * source and output paths. The two export methods either report an output that already has bytes
 * or call startExport, which builds the exporter, adds effects on an IO thread according to flag
 * bits, and starts it on the main thread. The exporter's callbacks move the temporary output into
 * place and post the result to the listeners. The fields exporter, exportingFile and sessionState
 * together mark one export in progress, so each way an export ends clears them again.
 */
package app.media.frame

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import c.k.b.util.FileUtil2
import lib.app.watermark.WatermarkManager
import app.transcode.FFmpegHelper
import com.bi.baseapi.service.watermark.IVideoWatermarkService
import com.zalsaza.api.process.IMediaListener
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.DiskCache
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import media.config.SDKCommonCfg
import app.media.process.tool.MediaInfoHelper
import media.export.VideoExporter
import java.io.File
import java.io.IOException
import java.util.LinkedList
import tv.athena.klog.api.KLog

class VideoWatermarkService : IVideoWatermarkService {

    /**
     * Only touched on the main thread: add and remove re-post themselves there, and every notify
     * call is posted there too.
     */
    private val listeners = LinkedList<IVideoWatermarkService.ExportListener>()

    private var originalVideo: File? = null

    private var markedVideo: File? = null

    /**
     * Output of the blur export, named "ins_" plus the marked file's name.
     */
    private var insMarkedVideo: File? = null

    /**
     * Non-null only while an export runs; the callbacks compare against it by identity to ignore
     * an exporter that was cancelled or replaced.
     */
    private var exporter: VideoExporter? = null

    // 视频时长（毫秒）
    private var durationMs: Int = 0
    /**
     * Null until probeSourceVideo runs; init sets it back to null so the next export probes the
     * source again.
     */
    private var skipExport: Boolean? = null

    /**
     * Last gallery copy; copy2DCIM skips a new copy when its length matches the file being copied.
     */
    private var dcimFile: File? = null

    /**
     * Destination of the running export; while it is non-null, startExport returns without doing
     * anything.
     */
    private var exportingFile: File? = null

    private var needSaveDcim = false

    // 为 1 时表示本次导出修改了配置，结束后需要恢复
    private var sessionState = 0

    /**
     * Leaves all state untouched when both files are null or empty, since a missing file has
     * length 0. A null marked file becomes "export_" plus the original's name beside it: /a/v.mp4
     * gives /a/export_v.mp4 and ins output /a/ins_export_v.mp4.
     */
    override fun init(original: File?, marked: File?, durationMs: Int) {
        if (original?.length() ?: 0L == 0L && marked?.length() ?: 0L == 0L) {
            KLog.e(TAG, "Video File Not Exists!")
            return
        }
        originalVideo = original
        markedVideo = if (marked != null) {
            marked
        } else {
            // original is non-null here: marked is null, so its length counted as 0, and the guard
            // above returned unless original had a non-zero length.
            File(original!!.parentFile, "export_${original.name}")
        }
        // An output name not ending in .mp4 or .m4a falls back to the existing original, and the
        // ins output equals it. The export methods then report that file directly whenever it has
        // bytes.
        if (!markedVideo!!.name.endsWith(".mp4") && !markedVideo!!.name.endsWith(".m4a")) {
            if (original != null && original.exists()) {
                markedVideo = original
            }
            insMarkedVideo = markedVideo
            KLog.i(TAG, "File $markedVideo is Not Video Skip!")
        } else {
            insMarkedVideo = File(markedVideo!!.parentFile, "ins_${markedVideo!!.name}")
        }
        this.durationMs = durationMs
        skipExport = null
        KLog.i(TAG, "Init File Path! OriginalVideo: $original \n MarkedVideoPath:${markedVideo?.name} \n InsMarkedVideo: ${insMarkedVideo?.name}")
    }

    /**
     * Runs the copy and the MediaStore insert on an IO thread. dcimFile is set in the success
     * callback on that thread. A null localVideoPath or a failed copy lands in CopyErrorLogger,
     * which only logs.
     */
    override fun copy2DCIM(videoFile: File) {
        // With no earlier copy, dcimFile is null and the comparison is false, so the copy goes
        // ahead.
        if (dcimFile?.length() == videoFile.length()) {
            KLog.i(TAG, "DICM File is Same , Skip copy?")
            return
        }
        Observable.just(videoFile)
                .map {
                    val dir = "${BasicConfig.getInstance().localVideoPath!!}${BasicConfig.getVideoFilenName()}"
                    val dest = File(dir)
                    copyFile(it, dest)
                    addToMediaStore(dest)
                    dest
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ file: File ->
                    dcimFile = file
                    KLog.i(TAG, "Copy VideoFile Success! $file")
                }, CopyErrorLogger)
    }

    override fun setNeedSaveDCIM(flag: Boolean) {
        needSaveDcim = flag
        KLog.i(TAG, "Need Save to DCIM $flag")
    }

    /**
     * Re-posts itself when called off the main thread, so the list is changed only there; a
     * listener already present is not added twice.
     */
    override fun addListener(listener: IVideoWatermarkService.ExportListener?) {
        listener ?: return
        if (YYTaskExecutor.isMainThread()) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            KLog.i(TAG, "AddListener: $listener")
        } else {
            YYTaskExecutor.postToMainThread { addListener(listener) }
        }
    }

    override fun removeListener(listener: IVideoWatermarkService.ExportListener?) {
        listener ?: return
        if (YYTaskExecutor.isMainThread()) {
            listeners.remove(listener)
            KLog.i(TAG, "Remove Listener: $listener")
        } else {
            YYTaskExecutor.postToMainThread { removeListener(listener) }
        }
    }

    override fun getInsMarkedVideoFile(): File? {
        return insMarkedVideo
    }

    override fun getMarkedVideoFile(): File? {
        return markedVideo
    }

    override fun getOriginalVideoFile(): File? {
        return originalVideo
    }

    override fun getExportingFile(): File? {
        return exportingFile
    }

    /**
     * Tries sources in order: an ins output that already has bytes is reported at once; otherwise
     * the original is exported with flags 3 (watermark and blur); otherwise the marked file with
     * flag 2 (blur only). insMarkedVideo!! throws if init never set it.
     */
    override fun exportInsMarkedVideo(biugoId: String) {
        insMarkedVideo.takeIf { it?.length() ?: 0L > 0L }?.also {
            notifySuccess(it)
            return
        }
        originalVideo.takeIf { it?.length() ?: 0L != 0L }?.also {
            KLog.i(TAG, "ExportInsMarkedVideo From Original Video ${it.name}")
            startExport(3, biugoId, it, insMarkedVideo!!)
            return
        }
        markedVideo.takeIf { it?.length() ?: 0L > 0L }?.also {
            KLog.i(TAG, "ExportInsMarkedVideo From Marked Video ${it.name}")
            startExport(2, biugoId, it, insMarkedVideo!!)
            return
        }
        KLog.i(TAG, "ExportInsMarkedVideo Failed Original Video Not Exist")
        notifyError(IllegalStateException("Original Video NOT Exist! $originalVideo"))
    }

    /**
     * Flag 1 adds only the watermark. An already exported, non-empty marked file is reported
     * without exporting again.
     */
    override fun exportMarkedVideo(biugoId: String) {
        markedVideo.takeIf { it?.length() ?: 0L > 0L }?.also {
            notifySuccess(it)
            return
        }

        originalVideo.takeIf { it?.length() ?: 0L != 0L }?.also {
            startExport(1, biugoId, it, markedVideo!!)
            return
        }
        notifyError(IllegalStateException("Original Video NOT Exist! $originalVideo"))
    }

    /**
     * Does nothing when no export runs. State is cleared at once so a new export can start, and
     * release/destroy run on the task executor. The cleared field also makes startExport's
     * main-thread consumer skip start().
     */
    override fun cancel() {
        exporter?.also {
            releaseSession()
            exportingFile = null
            exporter = null
            YYTaskExecutor.execute(CancelTask(it))
            KLog.i(TAG, "cancel ??")
        }
    }

    /**
     * Uses no instance state and calls the given listener directly. A null or empty biugoId
     * returns the source unchanged. The JPEG/PNG checks extract a frame unless the source is
     * already an image. The GIF check converts the video with FFmpegHelper into the local video
     * path. Any other value returns the source unchanged.
     */
    override fun exportByOutputInfo(biugoId: String?, sourcePath: String, listener: IVideoWatermarkService.ExportListener?) {
        if (biugoId == null || TextUtils.isEmpty(biugoId)) {
            listener?.onSuccess(File(sourcePath))
            return
        }
        if (FileUtil2.isJpegFile(biugoId) || FileUtil2.isPngFile(biugoId)) {
            if (FileUtil2.isImageFile(sourcePath)) {
                listener?.onSuccess(File(sourcePath))
            } else {
                val frameExtractor = FrameExtractor2()
                frameExtractor.extractFrame(biugoId, sourcePath)
                        .subscribe(ExportSuccessConsumer(listener), ExportErrorConsumer(listener))
            }
        } else if (FileUtil2.isGifFile(biugoId)) {
            val outputGif = "${BasicConfig.getInstance().localVideoPath}${BasicConfig.getGifFileName()}"
            val gifExportPath = File(outputGif).absolutePath
            val helper = FFmpegHelper()
            helper.videoToGif(sourcePath, gifExportPath)
            helper.setMediaListener(GifExportListener(helper, listener, gifExportPath))
        } else {
            listener?.onSuccess(File(sourcePath))
        }
    }

    /**
     * Probing is skipped only when an earlier probe already ran and durationMs is still not
     * positive. If the probe returns null, skipExport becomes true and durationMs keeps its value.
     */
    private fun probeSourceVideo(file: File) {
        if (skipExport != null && durationMs <= 0) {
            return
        }

        val info = MediaInfoHelper.getMediaInfo(file.absolutePath, false)
        // Width over height: 1080x1920 gives 0.5625, so skipExport is true; 1920x1080 gives 1.78,
        // so it is false.
        skipExport = if (info != null && info.width.toFloat() / info.height > 0.8) {
            false.also {
                MLog.info(TAG, "Skip export video!")
            }
        } else true

        info?.also {
            // Probe duration is in seconds: 12.5 s becomes 12500 ms, which the watermark effect receives.
            durationMs = (it.duration * 1000).toInt()
            MLog.info(TAG, "Src video During $durationMs")
        }
    }

    @Throws(IOException::class)
    private fun copyFile(source: File, dest: File) {
        if (!source.exists()) {
            throw IOException("File NOT exist! ${source.absolutePath}")
        }
        // Throws if dest has no parent directory; missing parent folders are created before
        // copying.
        val parent = dest.parentFile!!
        if (!parent.exists()) {
            parent.mkdirs()
        }
        FileUtil2.copyFile(source, dest)
    }

    @Throws(Exception::class)
    fun addToMediaStore(file: File) {
        if (!file.exists()) {
            throw IOException("File NOT exist! ${file.absolutePath}")
        }
        val context = BasicConfig.getInstance().appContext
        val mediaContentResolver = context.contentResolver
        val type = if (file.name.endsWith(".mp4")) {
            "video/*"
        } else {
            "image/*"
        }
        mediaContentResolver?.also {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.TITLE, file.name)
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Video.Media.DATA, file.absolutePath)
            values.put(MediaStore.Video.Media.SIZE, file.length())
            values.put(MediaStore.Video.Media.MIME_TYPE, type)
            // When the resolver is null the insert is skipped but the broadcast is still sent.
            it.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

    /**
     * flags is a bit set: 0x01 adds the watermark effect and 0x02 adds the blur effect, so 3 adds
     * both. A call made while an export runs is dropped with no listener callback.
     */
    private fun startExport(flags: Int, biugoId: String, input: File, output: File) {
        // 已经在导出中
        if (exportingFile != null) {
            return
        }
        // Every path that ends this export (onEnd, onError, the error consumer, cancel) calls
        // releaseSession to undo this.
        acquireSession()
        MLog.info(TAG, "Start Export @${biugoId} Video $input -> $output")
        // Set before the async chain so a second call arriving meanwhile is rejected.
        exportingFile = output
        val exporter = createExporter(flags, input, output)
        this.exporter = exporter
        // Observable.just takes an already computed value, so prepare() runs on the calling
        // thread; only the doOnNext steps move to the IO thread.
        Observable.just(exporter.prepare())
                .doOnNext {
                    // Probing must come before the watermark effect so that durationMs is taken from the
                    // source.
                    probeSourceVideo(input)
                }

                .doOnNext {
                    // For flags 3, 3 and 1 is 1, so the watermark is added; for flags 2, 2 and 1
                    // is 0, so it is skipped.
                    if (flags and 0x01 == 0x01) {
                        WatermarkManager.getInstance().addWatermarkEffects(it, BasicConfig.getInstance().appContext,
                                biugoId, durationMs)
                    }
                }

                .doOnNext {
                    if (flags and 0x02 == 0x02) {
                        // 模糊
                        exporter.playbackRate = 1f
                        // The effect folder under the cache dir is deleted and copied fresh from
                        // assets each time; a failed copy throws into the error consumer.
                        val path = effectPath("SodaInsBlurEffect")
                        copyEffect(path, "stackblur.zip")
                        it.addEffect("$path/effect0.ofeffect", 1f)
                    }
                }

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // A cancel or a newer export replaced the field, so this exporter must
                            // not start.
                            if (this@VideoWatermarkService.exporter !== exporter) {
                                return@Consumer
                            }
                            exporter.start()
                            notifyProgress(0)
                        },
                        Consumer<Throwable> { throwable ->
                            releaseSession()
                            if (this@VideoWatermarkService.exporter === exporter) {
                                this@VideoWatermarkService.exporter = null
                                exportingFile = null
                                exporter.release()
                                exporter.destroy()
                            }
                            notifyError(throwable)
                        }
                )
    }

    /**
     * Writes to a "tmp_" file and renames it on success. dst appears only when complete, and the
     * export methods take any non-empty dst as done.
     */
    private fun createExporter(flags: Int, src: File, dst: File): VideoExporter {
        val context = BasicConfig.getInstance().appContext

        val srcPath = src.absolutePath
        val dstTmpFile = tempFileFor(dst)

        if (dstTmpFile.exists()) {
            dstTmpFile.delete()
        }
        // The export-session setting is true only while a blur exporter is being built and is
        // reset to false right after construction.
        if (flags and 0x02 == 0x02) {
            SDKCommonCfg.setUseMediaExportSession(true)
        }
        val exporter = VideoExporter(context, srcPath, dstTmpFile.absolutePath, null)
        SDKCommonCfg.setUseMediaExportSession(false)
        exporter.quality = 22
        // 2500 / 1000f gives a segment duration of 2.5.
        exporter.setSegmentDuration(2500 / 1000f)
        exporter.setMediaListener(object : IMediaListener {
            override fun onExtraInfo(what: Int, info: String?) {
            }

            override fun onProgress(progress: Float) {
                MLog.info(TAG, "export Video onProgress : $progress")
                // Progress arrives as a fraction: 0.42 becomes 42.
                notifyProgress((100f * progress).toInt())
            }

            override fun onEnd() {
                releaseSession()
                exporter.release()
                exporter.destroy()
                this@VideoWatermarkService.exporter = null
                // renameTo returns false on failure, which is reported as an error with an empty
                // message.
                val result = dstTmpFile.renameTo(dst)
                MLog.info(TAG, "Export Video Success! Rename result: $dst $result")
                if (result) {
                    // Only the marked output is copied to the gallery automatically, never the ins
                    // output.
                    if (needSaveDcim && dst == markedVideo) {
                        copy2DCIM(dst)
                        KLog.i(TAG, "Auto Copy Video 2 DCIM")
                    }
                    notifySuccess(dst)
                } else {
                    notifyError(IllegalStateException(""))
                }
                exportingFile = null
            }

            override fun onError(errorType: Int, msg: String) {
                MLog.warn(TAG, "export Video onError :  errorType $errorType s =$msg")
                releaseSession()
                exporter.release()
                exporter.destroy()
                this@VideoWatermarkService.exporter = null
                // The partial temp file is removed so the next export of the same target starts
                // clean.
                if (dstTmpFile.exists()) {
                    dstTmpFile.delete()
                }
                exportingFile = null
                notifyError(IllegalStateException("errorType $errorType s =$msg"))
            }
        })

        return exporter
    }

    /**
     * Throws a RuntimeException when the target folder is missing after the asset copy, which
     * fails the export chain.
     */
    private fun copyEffect(effectPath: String, assetPath: String) {
        FileUtil2.deleteFile(effectPath)
        FileUtil2.copyAssetDir(BasicConfig.getInstance().appContext, assetPath, effectPath)
        val effectFile = File(effectPath)
        if (effectFile.exists()) {
            MLog.info(TAG, "Copy Effect $assetPath Success")
        } else {
            MLog.info(TAG, "Copy Effect $assetPath Error")
            throw RuntimeException("Copy $assetPath Failed! $effectPath is NOT FOUND!")
        }
    }

    private fun effectPath(name: String) = "${getEffectDir()}/$name"

    private fun getEffectDir(): String {
        val context = BasicConfig.getInstance().appContext
        val cacheDir = DiskCache.getCacheDir(context, "effect")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir.absolutePath
    }

    /**
     * /a/export_v.mp4 gives /a/tmp_export_v.mp4 in the same folder, so the later rename stays
     * within one directory.
     */
    private fun tempFileFor(dst: File): File {
        return File(dst.parentFile, "tmp_${dst.name}")
    }

    private fun notifySuccess(file: File) {
        YYTaskExecutor.postToMainThread {
            // Iterates a copy, so a listener removing itself inside onSuccess does not disturb the
            // loop.
            for (listener in listeners.toList()) {
                listener.onSuccess(file)
            }
        }
    }

    private fun notifyError(throwable: Throwable) {
        YYTaskExecutor.postToMainThread {
            for (listener in listeners) {
                listener.onError(throwable)
            }
        }
    }

    private fun notifyProgress(progress: Int) {
        YYTaskExecutor.postToMainThread {
            for (listener in listeners) {
                listener.onProgress(progress)
            }
        }
    }

    /**
     * Records state 1 and turns memory mode off only when it was on, so releaseSession knows to
     * turn it back on.
     */
    private fun acquireSession() {
        if (SDKCommonCfg.getMemoryMode() == 1) {
            sessionState = 1
            SDKCommonCfg.disableMemoryMode()
        }
    }

    /**
     * Setting -1 afterwards means a second call, for example from cancel and then onError, will
     * not enable memory mode again.
     */
    private fun releaseSession() {
        // 需要设置回来
        if (sessionState == 1) {
            SDKCommonCfg.enableMemoryMode()
        }
        sessionState = -1
    }

    /**
     * Runs release and destroy away from the caller and logs how long they took in milliseconds.
     */
    private class CancelTask(private val exporter: VideoExporter) : Runnable {

        override fun run() {
            val start = System.currentTimeMillis()
            exporter.release()
            exporter.destroy()
            KLog.i(TAG, "Cancel Finish ${System.currentTimeMillis() - start}")
        }
    }

    /**
     * Releases the converter on both end and error, then posts the outcome for the listener to the
     * main thread.
     */
    private class GifExportListener(
        private val converter: FFmpegHelper,
        private val listener: IVideoWatermarkService.ExportListener?,
        private val path: String) : IMediaListener {
        override fun onExtraInfo(what: Int, info: String) {}

        override fun onProgress(progress: Float) {}

        override fun onEnd() {
            KLog.w(TAG, "video to gif finish.")
            converter.release()
            YYTaskExecutor.postToMainThread(object : Runnable {
                override fun run() {
                    listener?.onSuccess(File(path))
                }
            })
        }

        override fun onError(error: Int, msg: String) {
            converter.release()
            YYTaskExecutor.postToMainThread(object : Runnable {
                override fun run() {
                    listener?.onError(Throwable(msg))
                }
            })
            KLog.w(TAG, "on error, code = $error, message = $msg")
        }
    }


    /**
     * Turns the path emitted by the frame extractor into a File for the listener.
     */
    private class ExportSuccessConsumer(private val listener: IVideoWatermarkService.ExportListener?) : Consumer<String> {
        override fun accept(path: String) {
            listener?.onSuccess(File(path))
        }
    }

    /**
     * Forwards the failure to the listener, if any, and prints the stack trace.
     */
    private class ExportErrorConsumer(private val listener: IVideoWatermarkService.ExportListener?) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            listener?.onError(throwable)
            throwable.printStackTrace()
        }
    }

    /**
     * Copy failures go only to the log; no listener hears of them.
     */
    private object CopyErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            KLog.i(TAG, "Copy VideoFile Error! $throwable")
        }
    }

    companion object {
        private const val TAG = "VideoWatermarkService"
    }
}

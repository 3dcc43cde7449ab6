/*
 * Cuts a set of input videos and images into clips whose lengths come from a ClipConfig, as an
 * RxJava Observable that runs on the IO scheduler and emits one list. clipVideos probes every path
 * into a MediaInfo, and distributeClipDurations hands the requested durations out across the
 * media. Each segment then gets a random start window before clipSegment renders it. Video
 * segments are cut by hardware transcoding or muxer clipping; images become videos through
 * ImageVideoMaker or, when an image effect is picked, through a background cut plus addEffect
 * export. Image effects rewrite the background file in the clip's directory in place, which
 * backupBackground and restoreBackground bracket.
 */
package com.yy.bi.videoeditor.cropper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Environment

import c.k.b.util.FileUtil2
import c.k.b.util.LogUtil
import app.media.ImageConverter
import app.transcode.LocusParser
import app.transcode.MuxerUtil
import app.transcode.TranscodeHelper

import com.ai.nuwa.common.api.bean.InputBean
import com.dralavo.commonutil.util.AppCacheFileUtil
import com.zalsaza.api.process.IMediaListener
import app.prefs.CommonPrefs

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import app.media.process.bean.ImageClip
import media.config.SDKCommonCfg
import app.media.process.tool.ImageVideoMaker
import media.export.VideoExporter


import video.crop.ClipConfig
import video.crop.ClipInfo
import video.crop.MediaInfo

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds only the Context, which ImageVideoMaker and VideoExporter need; the rendering runs on Rx
 * schedulers.
 */
class SmartClipVideoTask(private val context: Context) {

    companion object {
        private const val TAG = "SmartClipVideoTask"
    }

    /**
     * Shared output folder for every generated clip path built in clipVideos; it is created before
     * any output name is assigned.
     */
    private val clipDir = Environment.getExternalStorageDirectory().toString() + "/biugo/.clipvideo"

    /**
     * Chooses the processing path: images are probed with duration 0, always start at 0 and take a
     * single duration in distributeClipDurations, while videos get random start windows.
     */
    enum class InputMediaType {
        TYPE_VIDEO, TYPE_IMAGE
    }

    /**
     * 恢复背景视频
     */
    private fun restoreBackground(clipInfo: ClipInfo) {
        // 还原视频和音乐的路径
        val backup = clipInfo.directory + File.separator + "backupvideo.mp4"
        // Undoes the in-place change made in processClip: the background, possibly already
        // replaced by its clipped version, is deleted and the copy saved by backupBackground is
        // moved back, so the next image clip sharing this directory starts from the full
        // background.
        val origin = clipInfo.directory + clipInfo.effect?.backgroundPath
        FileUtil2.deleteFile(origin)
        val sucess = FileUtil2.moveFile(backup, origin)
        LogUtil.e(TAG,"move file success = $sucess")
    }

    /**
     * Subscribing runs the whole pipeline on an IO thread: probe, sort, distribute, pick ranges,
     * then cut the clips one at a time in the order of config.durations. It blocks that thread
     * while each clip renders, and the emitted list only holds clips that succeeded, so it may be
     * shorter than config.durations. ssidNameMD5 is passed as the ClipInfo directory, under which
     * image effect files are resolved.
     */
    @SuppressLint("CheckResult")
    fun clipVideos(config: ClipConfig, inputBean: InputBean?, ssidNameMD5: String?): Observable<ArrayList<ClipInfo>>? {
        return Observable.create(
                ObservableOnSubscribe<ArrayList<ClipInfo>> { emitter ->
                    val medias = ArrayList<MediaInfo>()
                    //获取所有需要的素材信息
                    for (path in config.paths) {
                        // Paths that cannot be probed return null and are dropped, so later steps
                        // may see fewer media than config.paths.
                        val media = probeMedia(path, config)
                        media?.apply {
                            medias.add(this)
                        }
                    }

                    // Uses MediaInfo's own ordering; distributeClipDurations depends on this order
                    // because the last media receives every leftover duration.
                    Collections.sort(medias)

                    for (mediaInfo in medias) {
                        LogUtil.e(TAG, "duration = ${mediaInfo.duration}")
                    }

                    FileUtil2.ensureDirectory(clipDir)

                    val clips = ArrayList<ClipInfo>()
                    // Fills each media's segments list with durations taken from config.durations;
                    // each duration lands on exactly one media when at least one media survived
                    // probing.
                    distributeClipDurations(medias, config.durations)

                    var seq = 0
                    for (media in medias) {
                        // Sum of the durations assigned to this media, used to split its timeline
                        // proportionally.
                        var total = 0L
                        for (duration in media.segments) {
                            total += duration
                        }

                        var totalPercent = 0f
                        for (duration in media.segments) {
                            val current = duration.toFloat()
                            // Share of this segment within the media's assigned total;
                            // totalPercent holds the summed shares of the earlier segments.
                            val currentPercent = current / total

                            var limit: Pair<Long, Long>

                            //如果是图片，起点范围为0，否则走获取随机范围逻辑
                            if (media.type == InputMediaType.TYPE_IMAGE) {
                                limit = Pair(0, 0)
                            } else {
                                //如果分配到的裁剪片段总时长小于视频时长，则按比例取一段范围，否则在整个视频内随机取起点
                                if (total < media.duration) {
                                    // Example: a 10000 ms video with segments 2000 and 3000 (total
                                    // 5000). The first gets window 0..(0.4*10000-2000)=2000, so it
                                    // lands within 0..4000; the second gets
                                    // 4000..(1.0*10000-3000)=7000, so it ends by 10000. Each
                                    // segment owns a disjoint slice sized by its share, and end
                                    // stays above start because share*duration exceeds the segment
                                    // length when total is below the duration.
                                    val start = (totalPercent * media.duration).toInt()
                                    val end = ((totalPercent + currentPercent) * media.duration - current).toInt()
                                    limit = Pair(start.toLong(), end.toLong())
                                } else {
                                    // When the assigned total reaches or passes the video length,
                                    // segments may overlap; the start is drawn anywhere the
                                    // segment still fits, or 0 if the segment is longer than the
                                    // video.
                                    limit = Pair(0, maxOf(0L, media.duration - duration))
                                }
                            }

                            // Start is drawn inclusively within the window and range becomes
                            // (start, start + duration) in ms; the matching loop below relies on
                            // range.second - range.first equalling the configured duration.
                            val begin = randomInt(limit.first.toInt(), limit.second.toInt()).toLong().let {
                                Pair(it, it + duration)
                            }

                            var effect: InputBean.ImageEffect? = null
                            if (media.type == InputMediaType.TYPE_IMAGE) {
                                inputBean?.apply {
                                    if (imageEffect != null) {
                                        // With an empty effect list randomInt(0, -1) returns 0 and
                                        // getOrNull yields null, so the image gets no effect.
                                        val index = randomInt(0, inputBean.imageEffect.size - 1)
                                        effect = inputBean.imageEffect.getOrNull(index)
                                    }
                                }
                            }

                            // A random number plus the current time lowers the chance of two clips
                            // made in the same millisecond sharing a name.
                            val output = clipDir + File.separator + randomInt(0, Short.MAX_VALUE.toInt()) + System.currentTimeMillis() + ".mp4"
                            // seq is the creation order and is passed as the ClipInfo index; the
                            // loop below overwrites it with the position in config.durations.
                            seq++
                            clips.add(ClipInfo(media, begin, output, effect, ssidNameMD5, seq, config.durations.size))

                            totalPercent += currentPercent
                        }
                    }

                    val result = ArrayList<ClipInfo>()
                    // Gives each rendered clip a 1-based index in config.durations order.
                    val atomicInteger = AtomicInteger()
                    //裁剪视频，最终要求裁剪出的视频顺序与输入顺序相同
                    for (clipDuration in config.durations) {
                        // For each requested duration in order, the first remaining clip of that
                        // exact length is rendered and then removed, so duplicate durations map to
                        // distinct clips and result follows the input order.
                        var removeIndex = -1
                        for (clip in clips) {
                            if (clipDuration == clip.range.second - clip.range.first) {
                                // Turns the asynchronous clipSegment into a blocking step on this
                                // IO thread; its callbacks arrive on the main thread and count
                                // down on both success and error, so one failed clip does not
                                // stall the rest.
                                val countDownLatch = CountDownLatch(1)

                                clip.index = atomicInteger.incrementAndGet()

                                clipSegment(clip, config).subscribe(Consumer<ClipInfo> { clipped ->
                                    result.add(clipped)
                                    countDownLatch.countDown()
                                }, Consumer<Throwable> { error ->
                                    LogUtil.error(TAG, "clip fail", error.localizedMessage)
                                    countDownLatch.countDown()
                                })

                                try {
                                    countDownLatch.await()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                removeIndex = clips.indexOf(clip)
                                break
                            }
                        }

                        clips.removeAt(removeIndex)
                    }

                    // Emits once, holding only the successful clips; failures were logged and
                    // skipped.
                    emitter.onNext(result)
                    emitter.onComplete()
                }).subscribeOn(Schedulers.io())
    }

    /**
     * Returns size and duration for one path, or null on failure. Images are read with
     * inJustDecodeBounds so only the header is decoded and duration is 0; for videos, any missing
     * metadata key throws through !! and is caught as null.
     */
    private fun probeMedia(path: String, config: ClipConfig): MediaInfo? {
        if (FileUtil2.isImageFile(path)) {
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val width = options.outWidth
                val height = options.outHeight
                return MediaInfo(path, config.scale, config.cropRect, 0, width, height, InputMediaType.TYPE_IMAGE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            MediaMetadataRetriever().run {
                return try {
                    setDataSource(path)
                    val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

                    var width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                    var height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

                    val rotation = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()

                    // Rotated videos swap width and height to give the displayed size; e.g.
                    // 1920x1080 at rotation 90 becomes 1080x1920.
                    if (rotation == 90 || rotation == 270) {
                        val temp = width
                        width = height
                        height = temp
                    }

                    return MediaInfo(path, config.scale, config.cropRect, duration, width, height, InputMediaType.TYPE_VIDEO)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } finally {
                    // Releases the retriever on success and on failure alike.
                    release()
                }
            }
        }
        return null
    }

    /**
     * Every media but the last scans the remaining durations from the end: an image takes the last
     * one and stops, while a video considers each duration it can fit and keeps it with a chance
     * of about its own length over the total length of all media. The last media takes everything
     * left, whether or not it fits. Example: videos of 3000 and 7000 ms with durations [2000,
     * 5000]: the first skips 5000 and keeps 2000 when the draw in 0..10000 is at most 3000; the
     * second gets the rest.
     */
    private fun distributeClipDurations(medias: ArrayList<MediaInfo>, durations: List<Long>) {
        val clipList = ArrayList<Long>()
        clipList.addAll(durations)

        medias.run {
            var total = 0L
            for (media in this) {
                total += media.duration
            }

            var index = 0
            for (media in this) {
                if (++index == this.size) {
                    //最后一个视频，多余的时间都加给他
                    media.segments.addAll(clipList)
                } else {
                    // Walking downwards keeps the indices below i valid after removeAt(i).
                    for (i in clipList.size - 1 downTo 0) {
                        if (media.type == InputMediaType.TYPE_IMAGE) {
                            media.segments.add(clipList.removeAt(i))
                            break
                        } else {
                            if (media.duration >= clipList[i]) {
                                // Images have duration 0, so this total counts only video length.
                                val limit = total.toInt()
                                val value = randomInt(0, limit)

                                LogUtil.e(TAG, "i = $i, 随机数min = 0, max = $limit, random = $value, duration = ${media.duration}")
                                if (value <= media.duration) {
                                    media.segments.add(clipList.removeAt(i))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inclusive on both ends: min + floor(random * (max - min + 1)); e.g. 0..2 yields 0, 1 or 2,
     * and max = min - 1 yields min.
     */
    private fun randomInt(min: Int, max: Int): Int {
        return min + (Math.random() * (max - min + 1)).toInt()
    }

    /**
     * Renders one clip into clipInfo.outputPath and emits the same ClipInfo once on success. Work
     * runs on IO and results are delivered on the Android main thread, which is where the latch
     * callbacks in clipVideos run.
     */
    private fun clipSegment(
            clipInfo: ClipInfo,
            config: ClipConfig
    ): Observable<ClipInfo> {
        return Observable.create(object : ObservableOnSubscribe<ClipInfo> {

            override fun subscribe(emitter: ObservableEmitter<ClipInfo>) {
                val file = File(clipInfo.outputPath)
                val parent = file.parentFile
                // Creates the output's folder if absent before any writer opens the file.
                if (!parent.exists()) {
                    parent.mkdirs()
                }

                LogUtil.e(TAG, clipInfo.toString())
                if (clipInfo.media.type == InputMediaType.TYPE_IMAGE) {
                    processClip(clipInfo, config, emitter)
                } else {
                    // The hardware path takes start and length in seconds, so ms values are
                    // divided by 1000; e.g. range (1500, 4500) becomes start 1.5 s and length 3.0
                    // s.
                    if (clipInfo.media.useHardware) {
                        TranscodeHelper.Builder.create()
                                .setTimeRange(clipInfo.range.first / 1000.0f, (clipInfo.range.second - clipInfo.range.first) / 1000.0f)
                                .setPaths(clipInfo.media.path, clipInfo.outputPath)
                                .setAudio(clipInfo.media.audio)
                                .build()
                                .transcode()
                                .subscribe(Consumer<Boolean> { success ->
                                    if (success) {
                                        emitter.onNext(clipInfo)
                                        emitter.onComplete()
                                    } else {
                                        emitter.onError(Throwable("clip fail"))
                                    }
                                }, Consumer<Throwable> { error ->
                                    emitter.onError(error)
                                })
                    } else {
                        try {
                            // The muxer path takes start and end as integer ms; onNext runs only
                            // after clip returns without an IOException.
                            MuxerUtil.Clipper.clip(clipInfo.media.path, clipInfo.outputPath, clipInfo.range.first.toInt(), clipInfo.range.second.toInt(), !clipInfo.media.audio, true, emitter)
                            emitter.onNext(clipInfo)
                            emitter.onComplete()
                        } catch (e: IOException) {
                            emitter.onError(Throwable(e.message))
                            e.printStackTrace()
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 处理视频裁剪，如果有添加特效，则进行特效添加
     */
    private fun processClip(clipInfo: ClipInfo, config: ClipConfig, emitter: ObservableEmitter<ClipInfo>) {
        LogUtil.e(TAG, "imageToVideo")
        val effect = clipInfo.effect
        // Without an effect the image is shrunk into the app cache, re-probed for its new size and
        // turned into a video of range.second / 1000 seconds at 30 fps. Image ranges start at 0,
        // so range.second is the clip duration; e.g. (0, 3000) gives a 3 s video.
        if (effect == null) {
            val cacheFile = AppCacheFileUtil.getCacheDir("temp")!!
            val cachePath = cacheFile.absolutePath
            val format = ImageConverter.getFormat(clipInfo.media.path)
            // This initial value is always replaced by one of the branches below.
            var tempPath = "$cachePath.png"

            val basePath = cachePath + File.separator + System.currentTimeMillis()
            // 压缩失败时直接使用原图
            if (format == Bitmap.CompressFormat.PNG) {
                // PNG sources stay PNG and every other format goes through JPEG; if compression
                // fails the original file is used.
                if (ImageConverter.compressToPng(clipInfo.media.path, "$basePath.png", 1000, true)) {
                    tempPath = "$basePath.png"
                } else {
                    tempPath = clipInfo.media.path
                }
            } else if (ImageConverter.compressToJpeg(clipInfo.media.path, "$basePath.jpg", 1000, true)) {
                tempPath = "$basePath.jpg"
            } else {
                tempPath = clipInfo.media.path
            }

            val finalPath = tempPath


            // Re-probing the compressed file gives its real pixel size for the output; if probing
            // fails the original clip's size is used.
            val media = probeMedia(finalPath, config)

            var newClip: ClipInfo? = null
            if (media != null) {
                newClip = ClipInfo(media, clipInfo.range, clipInfo.outputPath, clipInfo.effect, clipInfo.directory, clipInfo.index, clipInfo.total)
            }

            val processor = ImageVideoMaker(context)
            processor.setFrameRate(30f)
            processor.setMediaListener(object : IMediaListener {
                override fun onEnd() {
                    LogUtil.e(TAG, "image to video finish.")
                    // Deletes only the temporary copy, never the source image.
                    if (finalPath != clipInfo.media.path) {
                        FileUtil2.deleteFile(finalPath)
                    }
                    // Emits the original ClipInfo, not newClip, so callers keep the source path.
                    emitter.onNext(clipInfo)
                    emitter.onComplete()
                }

                override fun onProgress(progress: Float) {
                }

                override fun onError(code: Int, message: String?) {
                    LogUtil.e(TAG, "image to video failure. p0 = $code, p1 = $message")
                    emitter.onError(Throwable(message))
                    emitter.onComplete()
                }

                override fun onExtraInfo(type: Int, info: String?) {
                }
            })

            val info = newClip ?: clipInfo
            LogUtil.e(TAG, "使用压缩后的图片${info} 进行裁剪")
            processor.setImageClips(listOf(ImageClip(info.media.path, info.range.second / 1000f)))
            processor.setOutputSize(info.media.width, info.media.height)
            processor.setOutputPath(info.outputPath)
            processor.start()
        } else {
            // The background video in clipInfo.directory is copied first because it is overwritten
            // with a clipped version below and must be restored after export or on failure.
            backupBackground(clipInfo)

            val replaceImage = clipInfo.directory + effect.imagePath
            // The replacement image's format is read before that file is deleted and rewritten.
            val replaceFormat = ImageConverter.getFormat(replaceImage)

            LogUtil.e(TAG, "replaceImage = $replaceImage")
            FileUtil2.deleteFile(replaceImage)

            val format = ImageConverter.getFormat(clipInfo.media.path)
            val effectPath = clipInfo.directory + effect.effectPath
            val locusResultPath = clipInfo.directory + effect.locusKeyframe

            LogUtil.e(TAG, "effectPath = $effectPath")

            //裁剪轨迹文件
            val origins = LocusParser.parse(effectPath)
            // The first keyframe's width sets the replacement image width, falling back to the
            // source image width when the keyframe list is empty.
            val first: LocusParser.LocusItem? = origins.getOrNull(0)
            //得到组件素材原始宽度，图片替换的时候替换成这个尺寸
            val width = first?.width?.toInt() ?: clipInfo.media.width

            //转换图片格式
            if (format == Bitmap.CompressFormat.PNG && replaceImage.endsWith(".png")) {
                // When the source format matches the target's extension it is kept; otherwise the
                // output follows the target file's format, PNG or else JPEG.
                ImageConverter.compressToPng(clipInfo.media.path, replaceImage, width)
            } else if (format == Bitmap.CompressFormat.JPEG && (replaceImage.endsWith(".jpg") || replaceImage.endsWith(".jpeg"))) {
                ImageConverter.compressToJpeg(clipInfo.media.path, replaceImage,width)
            } else if (replaceFormat == Bitmap.CompressFormat.PNG) {
                LogUtil.e(TAG, "输出图片类型为png，开始图片转换, src = ${clipInfo.media.path}, dest = $replaceImage")
                ImageConverter.compressToPng(clipInfo.media.path, replaceImage,width)
            } else {
                LogUtil.e(TAG, "输出图片类型为jpg，开始图片转换, src = ${clipInfo.media.path}, dest = $replaceImage")
                ImageConverter.compressToJpeg(clipInfo.media.path, replaceImage,width)
            }

            // Clip length in ms, equal to the configured duration; used for both the keyframe trim
            // and the background cut.
            val range = (clipInfo.range.second - clipInfo.range.first).toInt()
            //轨迹裁剪
            LocusParser.write(effectPath, locusResultPath, range)
            val bg = clipInfo.directory + effect.backgroundPath

            LogUtil.e(TAG, "backgroundPath = $bg")
            //背景图裁剪
            val clippedBackground = clipInfo.directory + "cliptime_${range}.mp4"

            LogUtil.e(TAG, "start clip background video, clip time = $range")

            // The background is cut to the clip length, then moved over the original file so
            // addEffect reads it from the same path. Hardware cutting starts at 0; muxer cutting
            // uses range.first, which is 0 for images, so both cover 0..range.
            if (clipInfo.media.useHardware) {
                TranscodeHelper.Builder.create()
                        .setTimeRange(0f, range / 1000.0f)
                        .setPaths(bg, clippedBackground)
                        .build()
                        .transcode().subscribe(
                                Consumer<Boolean> { success ->
                                    LogUtil.e(TAG, "clip background video : $success")
                                    if (success) {
                                        FileUtil2.deleteFile(bg)
                                        FileUtil2.moveFile(clippedBackground, bg)
                                        addEffect(clipInfo, emitter)
                                    } else {
                                        // Each failure path restores the backup so the directory
                                        // keeps the full background.
                                        restoreBackground(clipInfo)
                                        emitter.onError(Throwable("clip fail"))
                                        emitter.onComplete()
                                    }
                                }, Consumer<Throwable> { error ->
                                    restoreBackground(clipInfo)
                                    emitter.onError(error)
                                })
            } else {
                LogUtil.e(TAG, "clip background video start. using muxer clip")
                try {
                    MuxerUtil.Clipper.clip(bg, clippedBackground, clipInfo.range.first.toInt(), clipInfo.range.second.toInt(), true, true, emitter)
                    LogUtil.e(TAG, "clip background video finish.")
                    FileUtil2.deleteFile(bg)
                    FileUtil2.moveFile(clippedBackground, bg)
                    addEffect(clipInfo, emitter)
                } catch (e: IOException) {
                    LogUtil.e(TAG, "clip with excetion, msssage = ${e.message}")
                    e.printStackTrace()
                    restoreBackground(clipInfo)
                    emitter.onError(Throwable(e.message))
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Copies the effect's background to backupvideo.mp4 in the same directory; restoreBackground
     * reverses this and runs on every exit after a backup.
     */
    private fun backupBackground(clipInfo: ClipInfo) {
        // 备份原视频和音乐
        val output = clipInfo.directory + File.separator + "backupvideo.mp4"
        val origin = clipInfo.directory + clipInfo.effect?.backgroundPath
        FileUtil2.copyFile(origin, output)
    }

    /**
     * Exports the clipped background with the effect file applied as a filter into
     * clipInfo.outputPath. Quality and bitrate come from CommonPrefs with defaults 22 and 2500,
     * and the bitrate is handed over divided by 1000. On end or error the exporter is released and
     * the background restored before the emitter is signalled, so the next clip in the directory
     * sees the original file.
     */
    private fun addEffect(clipInfo: ClipInfo, emitter: ObservableEmitter<ClipInfo>) {
        LogUtil.e(TAG, "video add effect")
        SDKCommonCfg.disableMemoryMode()
        val effect = clipInfo.effect
        val exporter = VideoExporter(context.applicationContext, clipInfo.directory + effect?.backgroundPath, clipInfo.outputPath, null)
        SDKCommonCfg.setUseMediaExportSession(false)

        val qualityValue = CommonPrefs.getInstance().getIntOrDefault("ENCODE_PARAM_LOCAL_QUALITY", 22)
        val bitrateValue = CommonPrefs.getInstance().getIntOrDefault("ENCODE_PARAM_LOCAL_BITRATE", 2500)

        exporter.run {
            quality = qualityValue
            setBitrate(bitrateValue / 1000.0f)
        }

        val session = exporter.filterManager
        val id = session.addFilter(8, "-1")
        val params = HashMap<Int, Any>()
        params[1] = clipInfo.directory + effect?.effectPath
        session.applyFilter(id, params)

        exporter.setMediaListener(object : IMediaListener {
            override fun onEnd() {
                LogUtil.e(TAG, "video add effect end")
                exporter.release()
                restoreBackground(clipInfo)
                emitter.onNext(clipInfo)
                emitter.onComplete()
            }

            override fun onError(code: Int, message: String?) {
                LogUtil.e(TAG, "video add effect error, code = $code, msaage = $message")
                exporter.release()
                restoreBackground(clipInfo)
                emitter.onError(Throwable(message))
                emitter.onComplete()
            }

            override fun onProgress(progress: Float) {
                LogUtil.e(TAG, "progress: $progress")
            }

            override fun onExtraInfo(type: Int, info: String?) {
            }
        })

        exporter.start()
    }
}

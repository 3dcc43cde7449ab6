/*
 * Holds the state of a camera recording that runs over a template's camera inputs, one segment per
 * input. The per-segment data lives in parallel LiveData lists of video paths, durations,
 * first-frame paths and shadow paths, and currentIndex picks the active camera and list slot. The
 * new...Path methods append entries as a segment starts, updateProgress writes the segment's
 * duration and sets FINISH once it reaches the target, and deleteLastSegment or
 * discardLastRecording pop the last entries. Lists are changed in place and then reassigned to
 * themselves so that observers are notified. convertToGif swaps the current segment's video for a
 * GIF made by FFmpeg.
 */
package com.yy.bi.videoeditor.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ai.nuwa.common.api.bean.InputBean
import com.bi.baseapi.media.EffectRecordData
import com.bi.utils.HiicatReporter
import com.dralavo.commonutil.util.AppCacheFileUtil
import app.transcode.FFmpegHelper
import com.zalsaza.api.process.IMediaListener
import com.yy.bi.videoeditor.component.camera.MaterialItemInfo
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import c.k.b.util.FileUtil2
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.athena.klog.api.KLog
import java.io.File

class EffectRecordModel: ViewModel() {
    var recordMode = 0
    var musicPath: String? = null
    var inputBean: InputBean? = null
    /**
     * Indexes both inputBean.multiCameraInfo and the per-segment lists, and changes only through
     * selectIndex.
     */
    var currentIndex = 0
        private set
    val cameraInfo = MutableLiveData<InputBean.CameraInfo>()
    /**
     * The !! makes construction throw if the cache directory lookup returns null.
     */
    val outputDir = AppCacheFileUtil.getCacheDir("localVideoEdit")!!.absolutePath

    val recordState = MutableLiveData<RecordState>()

    /**
     * The init block copies the bundled asset here if no file exists yet.
     */
    val recordPictureSoundPath by lazy {
        outputDir + File.separator + "screenshot.mp3"
    }

    /**
     * Set only by finishRecording and cleared only by discardLastRecording.
     */
    var finished = false
        private set

    // 录制完成的上面的路径
    val shadowPaths = MutableLiveData<ArrayList<String>>()
    // 录制完成的路径
    val videoPaths = MutableLiveData<ArrayList<String>>()
    // 录制完成的时长列表
    val durations = MutableLiveData<ArrayList<Float>>()

    // 第一帧图片
    val firstFramePaths = MutableLiveData<ArrayList<String>>()

    val materialItems = MutableLiveData<List<MaterialItemInfo>>()

    /**
     * Only copied into toEffectRecordData here; -1 is the default.
     */
    var replaceIndex = -1

    /** Id of the template's camera input this recording fills. */
    var inputId = 0

    /**
     * Reflects the last selectIndex call whose index was in range.
     */
    val currentCameraInfo: InputBean.CameraInfo?
        get() {
            return cameraInfo.value
        }

    init {
        // 必须初始化， 否则在add 的时候为null
        if (videoPaths.value == null) {
            videoPaths.value = ArrayList()
        }

        if (durations.value == null) {
            durations.value = ArrayList()
        }

        if (materialItems.value == null) {
            materialItems.value = ArrayList()
        }

        if (firstFramePaths.value == null) {
            firstFramePaths.value = ArrayList()
        }

        if (shadowPaths.value == null) {
            shadowPaths.value = ArrayList()
        }

        recordState.value = RecordState.NONE

        // The filter drops the emission when the file already exists, so the copy runs only when
        // it is missing; the check runs on the io thread and the copy on the main thread, into the
        // file's parent directory.
        Flowable.just(recordPictureSoundPath)
                .filter { !File(it).exists() }
                .map { File(it).parent }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    FileUtil2.copyAssetFile(BasicConfig.getInstance().appContext, "screenshot.mp3", it)
                }
    }

    /**
     * False whenever inputBean, the camera entry at currentIndex or its outputPath is null.
     */
    val isGifOutput
        get() = inputBean?.multiCameraInfo?.getOrNull(currentIndex)?.outputPath?.lowercase()?.endsWith(".gif") == true

    /**
     * The check ignores case, so "clip.MP4" counts: it is lowercased to "clip.mp4", which ends
     * with ".mp4".
     */
    val isMp4OrGifOutput: Boolean
        get() {
            val path = inputBean?.multiCameraInfo?.getOrNull(currentIndex)?.outputPath?.lowercase() ?: return false
            val mp4 = path.endsWith(".mp4")
            val gif = path.endsWith(".gif")
            return mp4 || gif
        }

    fun toEffectRecordData(): EffectRecordData {
        val data = EffectRecordData ()
        data.index = currentIndex
        data.videoList = videoPaths.value
        // durationList gets a copy, while the other fields get the same list objects this model
        // keeps changing.
        data.durationList = durations.value?.toFloatArray()
        data.shadowList = shadowPaths.value
        // The ordinal order matches RecordState.fromValue, and 0 (NONE) is used when the state is
        // null.
        data.state = recordState.value?.ordinal?:0
        data.replaceIndex = replaceIndex
        data.firstFrameList = firstFramePaths.value
        return data
    }

    /**
     * add alone does not notify observers, so the same list is assigned back.
     */
    fun addVideoPath(path: String?) {
        if (path != null) {
            videoPaths.value?.add(path)
            videoPaths.value = videoPaths.value
        }
    }

    /**
     * The two parts are joined without a separator, for example "/a/music/" + "bg.mp3", so
     * musicPath must end with one.
     */
    fun backgroundMusicPath(): String? {
        val path = musicPath ?: return null
        val cameraInfo = currentCameraInfo ?: return null
        val music = cameraInfo.backgroundMusic
        if (music.isNullOrEmpty()) {
            return null
        }
        return path + music
    }

    /**
     * currentIndex is set even when the index is out of range, and cameraInfo then keeps its old
     * value.
     */
    fun selectIndex(index: Int) {
        currentIndex = index
        val info = inputBean?.multiCameraInfo?.getOrNull(index)
        info?.let {
            cameraInfo.value = it
        }
    }

    fun addShadowPath(path: String?) {
        if (path != null) {
            shadowPaths.value?.add(path)
            shadowPaths.value = shadowPaths.value
        }
    }

    /*
   * 添加第一个帧的图片
   */
    fun addFirstFramePath(path: String?) {
        if (path != null) {
            firstFramePaths.value?.add(path)
            firstFramePaths.value = firstFramePaths.value
        }
    }

    /**
     * Besides building the path, this marks the state RECORDING and appends a zero duration slot
     * that updateProgress later fills; the add is immediate and only the notification is posted.
     */
    fun newFirstFramePath(): String {
        // A null inputBean puts the text "null" into the name, and the millisecond timestamp keeps
        // names apart.
        val path = outputDir + File.separator + "first_frame_" + inputBean?.id + System.currentTimeMillis()+".jpg"
        val file = File(path)
        if (file.exists()) {
            FileUtil2.deleteFile(path)
        }
        recordState.postValue(RecordState.RECORDING)
        durations.value?.add(0f)
        durations.postValue(durations.value)
        return path
    }

    fun newGifPath(): String {
        return outputDir + File.separator + "gif_" + inputBean?.id + System.currentTimeMillis()+".gif"
    }

    fun newShadowPath(): String {
        return outputDir + File.separator + "shadow_" + inputBean?.id + System.currentTimeMillis()+".jpg"
    }

    /**
     * The path is appended to videoPaths at once, and only the observer notification is posted.
     */
    fun newVideoPath(): String {
        val dir = outputDir
        val directory = File(dir)
        if (directory.exists().not()) {
            directory.mkdirs()
        }
        val path = "$dir${File.separator}record_video_${inputBean?.id}${System.currentTimeMillis()}.mp4"
        videoPaths.value?.add(path)
        videoPaths.postValue(videoPaths.value)
        KLog.w("EffectRecordModel", "tempPath = $path")
        return path
    }

    /**
     * Clears the four segment lists and returns to camera 0; materialItems and finished are left
     * as they are.
     */
    fun reset() {
        videoPaths.value?.clear()
        videoPaths.value = videoPaths.value

        durations.value?.clear()
        durations.value = durations.value

        shadowPaths.value?.clear()
        shadowPaths.value = shadowPaths.value

        firstFramePaths.value?.clear()
        firstFramePaths.value = firstFramePaths.value

        recordState.value = RecordState.NONE

        selectIndex(0)
    }

    /**
     * Does nothing on a null or empty list, and otherwise drops the last entry and reassigns the
     * list to notify observers.
     */
    private fun <T> MutableLiveData<ArrayList<T>>.removeLastItem() {
        this.value.let {
            if (it.isNullOrEmpty()) {
                return
            }
            it.removeAt(it.lastIndex)
            value = it
        }
    }

    /**
     * Runs only when currentIndex > 0: it pops one entry from each list and steps back one camera,
     * so at index 0 nothing changes.
     */
    fun deleteLastSegment() {
        if (currentIndex > 0) {
            // 有录制的片段
            videoPaths.removeLastItem()

            durations.removeLastItem()

            firstFramePaths.removeLastItem()

            shadowPaths.removeLastItem()

            recordState.value = RecordState.NONE

            selectIndex(currentIndex-1)
        }
    }

    /**
     * Pops video, duration and first-frame entries but keeps the same camera index; shadowPaths is
     * not shortened, only re-notified.
     */
    fun discardLastRecording() {
        // 移除上一遍录制的记录
        videoPaths.removeLastItem()
        durations.removeLastItem()
        firstFramePaths.removeLastItem()
        shadowPaths.value = shadowPaths.value
        finished = false
        recordState.value = RecordState.NONE
    }

    /**
     * Stores progress × 1000 in the slot at currentIndex, for example 2.5 → 2500. It returns early
     * when that slot does not exist yet, that is, before newFirstFramePath appended it.
     */
    fun updateProgress(progress: Float) {

        durations.value.let {
            if (it.isNullOrEmpty()) {
                return
            }
            if (currentIndex >= it.size) {
                return
            }
            it[currentIndex] = progress*1000
            durations.value = it
            KLog.w("EffectRecordModel", "video index = $currentIndex, progress = $progress")
            val duration = durations.value?.getOrNull(currentIndex)?:return

            // A missing recordDuration gives 0, so any stored duration finishes at once. For
            // images, progress 1.0 → 1000 reaches the 1000 threshold.
            val defaultDuration = if (isMp4OrGifOutput) {
                currentCameraInfo?.recordDuration ?: 0
            } else {
                1000  // 图片默认设置为1s
            }

            if (duration>=defaultDuration) {
                // This guard keeps observers from being notified with FINISH again on every later
                // progress tick.
                if (recordState.value != RecordState.FINISH) {
                    recordState.value = RecordState.FINISH
                }
            }
        }
    }

    fun finishRecording() {
        finished = true
        recordState.value = RecordState.FINISH
    }

    /**
     * Converts the current segment's video to a GIF at a fresh path. onEnd and onError hop to the
     * main thread, release the helper and call the listener; onExtraInfo logs on whatever thread
     * calls it.
     */
    fun convertToGif(listener: IVideoToGifListener?) {
        val gifPath = newGifPath()
        val ffmpeg = FFmpegHelper()
        ffmpeg.setMediaListener(object: IMediaListener {
            override fun onProgress(progress: Float) {
            }

            override fun onEnd() {
                YYTaskExecutor.postToMainThread({
                    ffmpeg.release()
                    videoPaths.value?.let {
                        if (it.isNotEmpty()) {
                            // Replaces the segment's video path with the GIF path, so later reads
                            // of videoPaths see the GIF; the list must hold an entry at
                            // currentIndex here.
                            it[currentIndex] = gifPath
                            videoPaths.value = it
                        }
                    }
                    listener?.onSuccess()
                })
            }

            override fun onError(code: Int, s: String) {
                YYTaskExecutor.postToMainThread({
                    HiicatReporter.reportError(HiicatReporter.Hiicat_ErrorType.IMAGE_TO_VIDEO_ERROR, s, "", "", "")
                    ffmpeg.release()
                    listener?.onError(code, s)
                })
            }

            override fun onExtraInfo(code: Int, errMsg: String) {
                HiicatReporter.logMessage(code, errMsg)
            }
        })
        // Clears any file at the target path before the conversion writes to it.
        FileUtil2.deleteFile(gifPath)
        // The input is the current segment's video path, or null if the list has no entry at
        // currentIndex.
        ffmpeg.videoToGif(videoPaths.value?.getOrNull(currentIndex), gifPath)
    }

    companion object
}

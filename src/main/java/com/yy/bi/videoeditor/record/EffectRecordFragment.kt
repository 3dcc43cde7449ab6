/*
 * Records one camera slot of the activity-scoped EffectRecordModel. The camera is reopened from
 * the model's current camera info, and each preview frame is handed to the running
 * VideoRecordSession on the main thread, while progress goes to the model and the record button.
 * Recording stops when the model's recordState turns FINISH. What happens next depends on the
 * output: a photo slot keeps a snapshot and deletes the raw frames, a gif slot is converted by the
 * model first, and a video slot keeps its clip. A non-null recorder marks a running session, and
 * finishRecord and cancelRecord clear it before stopping, so later frames and errors from that
 * session are ignored.
 */
package com.yy.bi.videoeditor.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraManager2
import app.camera.base.CameraParams
import c.k.b.util.FileUtil2
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.record.ui.EffectRecordButton
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.zalsaza.api.videorecord.CameraDataUtils
import com.zalsaza.api.videorecord.VideoRecordSession
import com.zalsaza.toolbox.camera.core.ICameraDataCallback
import com.zalsaza.toolbox.camera.core.ICameraEventCallback
import tv.athena.klog.api.KLog

/**
 * Camera preview and recording of one camera slot of EffectRecordModel: a tap on the record
 * button records the camera frames until the slot's duration (a photo slot: 1 s) is reached, then
 * the clip (or photo, or gif) path goes to the listener.
 */
class EffectRecordFragment : Fragment(), ICameraEventCallback, ICameraDataCallback {

    interface EffectRecordListener {
        fun onRecordFinished(index: Int, path: String?)
    }

    /**
     * Holds only one listener; with none set, finished paths are not reported anywhere.
     */
    private var listener: EffectRecordListener? = null
    private var effectName: String? = null
    private lateinit var model: EffectRecordModel
    /**
     * Non-null only while a session is recording; tryStartRecord, the FINISH observer,
     * onCameraData and handleBackPressed all test it.
     */
    private var recorder: VideoRecordSession? = null
    private var videoPath: String? = null
    private var firstFramePath: String? = null
    private var recordButton: EffectRecordButton? = null

    fun setRecordListener(listener: EffectRecordListener?) {
        this.listener = listener
    }

    fun setEffectName(name: String?) {
        effectName = name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ve_effect_record_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Got from the activity's ViewModelProvider, so the slot state (index, paths, durations)
        // is the one any other user of the activity's model sees.
        model = ViewModelProvider(requireActivity()).get(EffectRecordModel::class.java)
        recordButton = view.findViewById(R.id.effect_record_button)
        recordButton?.pressListener = object : EffectRecordButton.IRecordPressListener {
            override fun onClick() {
                tryStartRecord()
            }

            override fun onCacnel() {
                cancelRecord()
            }
        }
        model.recordState.observe(viewLifecycleOwner) {
            // The recorder check skips a FINISH that arrives with no session running, so a session
            // is finished at most once.
            if (it == RecordState.FINISH && recorder != null) finishRecord()
        }
        model.cameraInfo.observe(viewLifecycleOwner) {
            recordButton?.takeVideo = model.isMp4OrGifOutput
            // The button's max is in milliseconds to match progress = seconds * 1000 / max; a
            // photo slot fills the button in 1000 ms.
            recordButton?.max = (if (model.isMp4OrGifOutput) it.recordDuration else 1000).toFloat()
            // A changed slot takes its camera settings at once, but not while a session is
            // recording from the open camera.
            if (recorder == null) openCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops an unfinished recording and releases the camera; onResume opens
        // it again.
        cancelRecord()
        CameraManager2.instance?.release()
    }

    private fun openCamera() {
        val info = model.currentCameraInfo
        if (CameraManager2.instance == null) CameraManager2.initCamera(requireContext().applicationContext)
        val camera = CameraManager2.getInstance()
        // Releasing first closes a camera left open by an earlier call, so it is initialised again
        // with the new facing and size.
        camera.release()
        camera.init(requireContext())
        // Front camera unless the info says frontCamera = false; no info at all also gives the
        // front camera.
        camera.setCameraFacing(if (info?.frontCamera != false) CameraDataUtils.CameraFacing.FacingFront else CameraDataUtils.CameraFacing.FacingBack)
        camera.setEventCallback(this)
        camera.setDataCallback(this)
        // A missing or non-positive output size falls back to 720 x 1280.
        val width = info?.outputWidth?.takeIf { it > 0 } ?: 720
        val height = info?.outputHeight?.takeIf { it > 0 } ?: 1280
        camera.openCamera(CameraDataUtils.OpenCameraParams(0, width, height, 0))
        // The SDK's GL preview view would own the texture; here the camera previews without one.
        camera.startPreview(null)
    }

    /**
     * Starts recording the current slot, unless one is running or the camera is closed.
     */
    fun tryStartRecord() {
        val device = CameraManager2.getInstance().camera.cameraDevice
        // A tap while recording, or before the camera device reports open, does nothing.
        if (recorder != null || !device.isOpened) return
        val params = device.cameraParams
        // A photo slot records to a raw file under outputDir named by the current time;
        // finishRecord keeps only its snapshot.
        val path = if (model.isMp4OrGifOutput) model.newVideoPath() else model.outputDir + "/record_raw_" + System.currentTimeMillis()
        firstFramePath = model.newFirstFramePath()
        val session = VideoRecordSession(path, params.previewWidth, params.previewHeight, object : VideoRecordSession.Listener {
            override fun onProgress(seconds: Float) {
                model.updateProgress(seconds)
                val max = recordButton?.max ?: 0f
                // Example: max 15000 ms and 3 s recorded give 3 * 1000 / 15000 = 0.2; a max of 0
                // shows the bar full.
                recordButton?.progress = if (max > 0f) seconds * 1000 / max else 1f
            }

            override fun onError(message: String) {
                KLog.e("EffectRecordFragment", "record error $message")
                // videoPath == path makes sure the error belongs to the current session, so an
                // older session's late error can't cancel a newer recording.
                if (recorder != null && videoPath == path) cancelRecord()
            }
        })
        if (!session.start()) {
            // recorder stays null, so the next tap can try again.
            model.discardLastRecording()
            return
        }
        videoPath = path
        recorder = session
        recordButton?.recording = true
    }

    private fun finishRecord() {
        val session = recorder ?: return
        // Cleared before stop so onCameraData stops feeding this session and a repeated FINISH
        // can't finish it twice.
        recorder = null
        recordButton?.recordFinish = true
        session.stop()
        val firstFrame = firstFramePath
        var snapshotWritten = false
        // The snapshot is written after stop, to the first-frame path reserved when recording
        // started.
        if (firstFrame != null && session.writeSnapshot(firstFrame)) {
            model.addFirstFramePath(firstFrame)
            snapshotWritten = true
        }
        if (!model.isMp4OrGifOutput) {
            // A photo slot keeps the snapshot as its result; the frames were only its source.
            FileUtil2.deleteFile(videoPath)
            if (!snapshotWritten) {
                // Nothing was stored for this photo, so only the duration opened at its start is
                // dropped and the slot can be taken again.
                model.durations.value = model.durations.value?.apply { removeLastOrNull() }
                model.recordState.value = RecordState.NONE
                recordButton?.recordFinish = false
                recordButton?.recording = false
                return
            }
            // The photo's stored result is the snapshot path, not the raw recording path.
            model.addVideoPath(firstFrame)
            notifyFinished(firstFrame)
        } else if (model.isGifOutput) {
            model.convertToGif(object : IVideoToGifListener {
                override fun onSuccess() {
                    // The converted file is read back from the model's videoPaths at the current
                    // index; an index past the list reports null.
                    notifyFinished(model.videoPaths.value?.getOrNull(model.currentIndex))
                }

                override fun onError(code: Int, message: String) {
                    KLog.e("EffectRecordFragment", "gif error $code $message")
                    // On a conversion error the listener is not called and the button is not reset
                    // here.
                    model.discardLastRecording()
                }
            })
        } else {
            notifyFinished(videoPath)
        }
    }

    private fun notifyFinished(path: String?) {
        recordButton?.recordFinish = false
        // Reports the slot index as the model holds it at this moment.
        listener?.onRecordFinished(model.currentIndex, path)
    }

    private fun cancelRecord() {
        val session = recorder ?: return
        // Cleared first, as in finishRecord, so frames already posted and errors of this session
        // are ignored.
        recorder = null
        session.stop()
        model.discardLastRecording()
        recordButton?.recording = false
    }

    /**
     * True when the screen may close; a running recording is dropped first and keeps the screen.
     */
    fun handleBackPressed(): Boolean {
        if (recorder != null) {
            cancelRecord()
            return false
        }
        return true
    }

    override fun onCameraData(data: ByteArray?, format: CameraDataUtils.CameraDataFormat?) {
        val session = recorder ?: return
        if (data == null) return
        // The post re-checks that the same session is still recording when it runs, so frames
        // queued before a stop or cancel are dropped.
        YYTaskExecutor.postToMainThread { if (recorder === session) session.onFrame(data) }
    }

    override fun onCameraOpenFail(facing: CameraDataUtils.CameraFacing?, reason: String?) {
        KLog.e("EffectRecordFragment", "camera open failed $facing $reason")
    }

    override fun onCameraOpenSuccess(facing: CameraDataUtils.CameraFacing?) {
    }

    override fun onCameraPreviewParameter(facing: CameraDataUtils.CameraFacing?, params: CameraParams?) {
    }

    override fun onCameraRelease(facing: CameraDataUtils.CameraFacing?) {
    }
}

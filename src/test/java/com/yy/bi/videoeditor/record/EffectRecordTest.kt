/*
 * Drives the record screen end to end under Robolectric. Before each test, permissions are granted
 * and a shadowed front camera is registered. ARouter then opens the screen from a host activity,
 * and the test feeds preview frames until a slot finishes. recordSlot taps the record button and
 * pushes frames with simulated time between them, and result reads the data the screen hands back
 * as it finishes. The tests check the returned files and durations for one video slot, and for a
 * photo slot followed by a video slot.
 */
package com.yy.bi.videoeditor.record

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.camera.CameraManager2
import app.camera.base.Camera1Impl
import com.ai.nuwa.common.api.bean.InputBean
import com.alibaba.android.arouter.launcher.ARouter
import com.bi.baseapi.media.EffectRecordData
import com.yy.bi.videoeditor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File
import java.time.Duration

/** The record route opens the record screen, which records the camera and hands back the clip. */
@RunWith(RobolectricTestRunner::class)
class EffectRecordTest {

    @Before
    fun cameraAndPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers a front-facing camera at id 0 so the screen has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    /**
     * Advances the main looper's clock by ms and runs everything that falls due, so the screen's
     * timed work runs without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openRecordScreen(vararg slots: InputBean.CameraInfo): EffectRecordActivity {
        val bean = InputBean().apply { id = "cam"; multiCameraInfo = slots.toList() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ARouter.getInstance().build("/material_camera/record").withSerializable("input_bean", bean).navigation(host, 7)
        // Robolectric only records the start, so the intent is taken from the host's shadow and
        // built into the screen by hand.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // The 100 ms idle lets the screen's posted startup work run before the test acts.
        return Robolectric.buildActivity(EffectRecordActivity::class.java, started.intent).setup().get().also { idle(100) }
    }

    /** Taps record and lets the camera deliver frames until the slot is done; returns the frame size. */
    private fun recordSlot(record: EffectRecordActivity, done: () -> Boolean): Int {
        record.findViewById<android.view.View>(R.id.effect_record_button).performClick()
        val device = CameraManager2.getInstance().camera.cameraDevice as Camera1Impl.Device
        // A preview frame in the camera's default 4:2:0 layout: width × height luma bytes plus
        // half as many chroma bytes. For example, 640×480 gives 460800 bytes.
        val frame = ByteArray(device.cameraParams.previewWidth * device.cameraParams.previewHeight * 3 / 2) { 100 }
        // At most 21 frames, 200 ms of simulated time apart, which gives up to about 4.2 s of
        // recording per slot.
        for (i in 0..20) {
            if (done()) break
            shadowOf(device.camera).invokePreviewCallback(frame)
            idle(200)
        }
        return frame.size
    }

    private fun result(record: EffectRecordActivity): EffectRecordData {
        // The screen finishes itself with RESULT_OK once the last slot is recorded, and the data
        // sits under the extra key recode_data.
        assertTrue(record.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(record).resultCode)
        return shadowOf(record).resultIntent.getSerializableExtra("recode_data") as EffectRecordData
    }

    @Test
    fun recordRouteRecordsTheCameraAndReturnsTheClip() {
        val record = openRecordScreen(InputBean.CameraInfo().apply { outputPath = "clip.mp4"; recordDuration = 2000 })
        val frameSize = recordSlot(record) { record.isFinishing }

        val data = result(record)
        val clip = File(data.videoList!!.single())
        // A real clip must hold more than ten raw frames' worth of bytes, so an empty or
        // near-empty file fails this check.
        assertTrue(clip.name.endsWith(".mp4") && clip.length() > frameSize * 10)
        assertTrue(File(data.firstFrameList!!.single()).length() > 0)
        // The recorded length must reach the slot's recordDuration of 2000 ms.
        assertTrue(data.durationList!![0] >= 2000f)
    }

    @Test
    fun aPhotoSlotIsFollowedByTheNextSlotAndBothComeBack() {
        val record = openRecordScreen(InputBean.CameraInfo().apply { outputPath = "shot.jpg" },
            InputBean.CameraInfo().apply { outputPath = "clip.mp4"; recordDuration = 1000 })
        val model = androidx.lifecycle.ViewModelProvider(record).get(EffectRecordModel::class.java)
        // The first slot outputs a .jpg and has no recordDuration. Recording it moves the model to
        // slot 1 without finishing the screen.
        recordSlot(record) { model.currentIndex == 1 }
        assertTrue(!record.isFinishing)
        recordSlot(record) { record.isFinishing }

        val paths = result(record).videoList!!
        // Both slots' paths come back in videoList in slot order, with the photo first.
        assertEquals(2, paths.size)
        assertTrue(paths[0].endsWith(".jpg") && File(paths[0]).length() > 0)
        assertTrue(paths[1].endsWith(".mp4") && File(paths[1]).length() > 0)
    }
}

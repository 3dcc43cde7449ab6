/*
 * Exercises MaskVideoFilter's switching between effects. effect() writes a folder whose
 * uiinfo.conf lists 100-pixel rects side by side. It also registers a matching AVC track with
 * ShadowMediaExtractor, so the filter's decoder sees a video rects × 100 wide. Tests apply one or
 * two effects in turn and read the filter's rects, decoder width and buffers. clearAction ends
 * each test.
 */
package com.zalsaza.gpuimagefilter.filter

import android.media.MediaFormat
import com.zalsaza.gpuimagefilter.param.MaskVideoFilterParameter
import com.zalsaza.ymrmodel.YYMediaSample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Mask video effects: each effect's uiinfo.conf gives the rects that its video is cut into. */
@RunWith(RobolectricTestRunner::class)
class MaskVideoFilterTest {
    private val app = RuntimeEnvironment.getApplication()

    /** An effect folder with rects 100x100 side by side and a video as wide as they are together. */
    private fun effect(name: String, cameraIndex: Int, rects: Int) = MaskVideoFilterParameter().apply {
        val dir = File(app.cacheDir, name).apply { mkdirs() }
        val rect = (0 until rects).joinToString(",") { """{"x":${it * 100},"y":0,"width":100,"height":100}""" }
        File(dir, "uiinfo.conf").writeText("""{"videoConfig":{"cameraIndex":$cameraIndex,"mergedVideo":{"url":"v.mp4","videoConfig":{"rect":[$rect]}}}}""")
        // KEY_DURATION is in microseconds, so 1_000_000 is one second. The track is keyed by the
        // video's path, so opening v.mp4 yields this format.
        val video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, rects * 100, 100).apply { setLong(MediaFormat.KEY_DURATION, 1_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(File(dir, "v.mp4").path), video, ByteArray(0))
        // The effect file only has to exist. The filter reads uiinfo.conf from the same folder.
        mEffectPath = File(dir, "effect.ofeffect").apply { writeText("{}") }.path
    }

    @Test
    fun aNextEffectWithMoreRectsOfTheSameSizeGetsItsOwnVideoAndABufferPerRect() {
        val filter = MaskVideoFilter().apply { init(app, 100, 100, false, 1) }
        // Each frame cuts every rect of the video into its own buffer.
        fun cut() = filter.maskRects.forEachIndexed { i, r -> if (i != filter.cameraIndex) filter.updateMaskVertices(i, r, filter.videoDecoder.mVideoWidth, 100) }
        filter.applyEffectParameter(effect("two", 1, 2))
        cut()
        filter.applyEffectParameter(effect("three", 1, 3))
        // The three-rect effect's video is 3 × 100 = 300 wide, so the decoder reflects the new
        // effect rather than keeping the two-rect one.
        assertEquals(300, filter.videoDecoder.mVideoWidth)
        assertEquals(4, filter.frameBuffers.size)
        cut()
        assertEquals(4, filter.vertexBuffers.size)
        filter.clearAction()
    }

    @Test
    fun withoutACameraSlotEveryRectIsTaken() {
        val filter = MaskVideoFilter().apply { init(app, 100, 100, false, 1) }
        filter.applyEffectParameter(effect("nocamera", 0, 2))
        // Both rects stay in maskRects, in config order.
        assertEquals(listOf(0, 100), filter.maskRects.map { it.x })
        filter.clearAction()
    }

    @Test
    fun framesPassWithoutAnEffectAndWithAnEffectThatHasNoConfig() {
        val filter = MaskVideoFilter().apply { init(app, 100, 100, false, 1) }
        // With no effect applied, an empty sample is passed on.
        assertTrue(filter.processMediaSample(YYMediaSample(), null))
        // An effect folder without uiinfo.conf: no rects and no video, yet the effect asks to start its video.
        filter.applyEffectParameter(MaskVideoFilterParameter().apply {
            mEffectPath = File(File(app.cacheDir, "noconfig").apply { mkdirs() }, "effect.ofeffect").apply { writeText("{}") }.path
        })
        filter.doOFCallbackMsg(0, """{"id":2}""")
        assertTrue(filter.processMediaSample(YYMediaSample(), null))
        filter.clearAction()
    }

    @Test
    fun aConfigThatBreaksOffInItsRectListLeavesNoRects() {
        val filter = MaskVideoFilter().apply { init(app, 100, 100, false, 1) }
        filter.applyEffectParameter(effect("good", 1, 2))
        val broken = effect("broken", 1, 2)
        // Cuts the last rect short by removing its height entry. Applying this after a good effect
        // must clear the rects rather than keep the old ones.
        File(File(broken.mEffectPath).parentFile, "uiinfo.conf").apply { writeText(readText().replace(""","height":100}]""", "}]")) }
        filter.applyEffectParameter(broken)
        assertNull(filter.maskRects)
        filter.clearAction()
    }
}

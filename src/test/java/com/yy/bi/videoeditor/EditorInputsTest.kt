/*
 * Checks four editor inputs, each on its own, with the TestBackend server started once for the
 * class. The activity test fills in and confirms the string input and reads its result through
 * InputStringActivity's own intent parser. The other tests call TTSUtils and WeatherRepository
 * directly and block on the result.
 */
package com.yy.bi.videoeditor

import android.app.Activity
import android.content.Intent
import com.ai.nuwa.common.api.bean.InputBean
import com.yy.bi.videoeditor.component.InputStringActivity
import com.yy.bi.videoeditor.util.tts.TTSUtils
import com.yy.bi.videoeditor.weather.WeatherRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import java.io.File

/** Text input and TTS / weather through the host setting, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditorInputsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun typedTextComesBackCutToTheMaxLength() {
        val bean = InputBean().apply { maxLength = 5 }
        val intent = Intent(RuntimeEnvironment.getApplication(), InputStringActivity::class.java)
            .putExtra("INPUT_BEAN", bean).putExtra("CONTENT", "")
        val activity = Robolectric.buildActivity(InputStringActivity::class.java, intent).setup().get()
        activity.valueEditText.setText("hello world")
        activity.okBtn.performClick()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // maxLength 5 keeps the first five characters, so "hello world" comes back as "hello".
        assertEquals("hello", InputStringActivity.getContentFromIntent(shadow.resultIntent))
    }

    @Test
    fun ttsDownloadsTheSpeechFile() {
        val out = File(RuntimeEnvironment.getApplication().cacheDir, "tts.wav").apply { delete() }
        // toList collects every emission up to completion, so the list shows both how many answers
        // came and what they were.
        val results = TTSUtils.requestTts("good morning", "xiaoyan", 50, 50, 50, out.absolutePath).toList().blockingGet()
        // One answer, for the finished download (InputTtsHandler acts on the first it gets).
        assertEquals(listOf(true), results)
        // More than 44 bytes means data beyond a canonical WAV header, and the first four bytes
        // must spell RIFF.
        assertTrue(out.length() > 44)
        assertEquals("RIFF", String(out.readBytes().copyOfRange(0, 4)))
    }

    @Test
    fun ttsOfBlankTextFails() {
        val out = File(RuntimeEnvironment.getApplication().cacheDir, "tts-blank.wav").apply { delete() }
        assertEquals(listOf(false), TTSUtils.requestTts(" ", "xiaoyan", 50, 50, 50, out.absolutePath).toList().blockingGet())
        // A blank text gives a single false and leaves no file behind.
        assertFalse(out.exists())
    }

    @Test
    fun weatherGivesTheForecastOfTheNearestCity() {
        // getWeather is called directly and returns synchronously; the !! fails the test if it
        // returns nothing.
        val channel = WeatherRepository.getWeather("39.9", "116.4")!!
        assertEquals("Beijing", channel.location!!.city)
        assertTrue(channel.current_observation!!.condition != null)
    }
}

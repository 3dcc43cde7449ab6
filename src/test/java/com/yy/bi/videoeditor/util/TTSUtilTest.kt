/*
 * Checks that TTSUtil keeps pending syntheses apart. A TextToSpeech subclass records each
 * utterance id and target file, then reports success without writing any audio. The test fires
 * onDone for each recorded id through the shadow's progress listener. It expects each caller's
 * listener to receive exactly its own file, in request order.
 */
package com.yy.bi.videoeditor.util

import android.os.Bundle
import android.speech.tts.TextToSpeech
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TTSUtilTest {
    @Test
    fun twoPendingSynthesesEachReportTheirOwnFileToTheirOwnCaller() {
        val ids = mutableListOf<String>()
        val files = mutableListOf<String>()
        val engine = object : TextToSpeech(RuntimeEnvironment.getApplication(), null) {
            override fun synthesizeToFile(text: CharSequence, params: Bundle, file: File, utteranceId: String): Int {
                ids += utteranceId
                files += file.path
                return SUCCESS
            }
        }
        TTSUtil.engine = engine
        val got = mutableListOf<String>()
        fun caller(n: Int) = object : TTSUtil.ITTSListener {
            override fun onSuccess(filename: String) { got += "$n $filename" }
            override fun onFail(errorMsg: String) { got += "$n $errorMsg" }
        }
        TTSUtil.synthesizeToFile("one", caller(1), 1f, 1f, 1f)
        TTSUtil.synthesizeToFile("two", caller(2), 1f, 1f, 1f)
        // Completions are fired in the order the ids were recorded. So got is in request order
        // only if each id is routed back to the caller that made it.
        ids.forEach { shadowOf(engine).utteranceProgressListener.onDone(it) }
        assertEquals(listOf("1 ${files[0]}", "2 ${files[1]}"), got)
        files.forEach { File(it).delete() }
    }
}

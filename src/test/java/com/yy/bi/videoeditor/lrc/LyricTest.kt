/*
 * Checks two lyric paths. LyricUtils downloads a file from the test backend and reports its local
 * path through a callback. LyricParser turns a word-timed file into lines with per-word times,
 * gaps and overall bounds. Each test calls the code directly, then polls or reads the result, and
 * the tests share no state.
 */
package com.yy.bi.videoeditor.lrc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend
import java.io.File

/** Lyrics: a song's lyric file is fetched into the cache, and word-timed lyrics parse by their rules. */
@RunWith(RobolectricTestRunner::class)
class LyricTest {

    @Test
    fun lyricIsDownloadedIntoTheCache() {
        val url = TestBackend.server.baseUrl() + "/download/lyric/101.lrc"
        var path: String? = null
        LyricUtils.getInstance().download(url) { path = it }
        // The download reports from another thread, so the main looper is pumped until the
        // callback has set a path.
        TestBackend.waitFor("the lyric") { path != null }
        assertTrue(File(path!!).readText().contains("Walking in the sun"))
        // A name that is not a plain file name is refused.
        var refused: String? = null
        LyricUtils.getInstance().download(TestBackend.server.baseUrl() + "/download/lyric/..") { refused = it }
        assertEquals("", refused)
    }

    @Test
    fun wordTimedLinesTakeTheirWordsAndGaps() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "words.lrc")
        file.writeText("[roll-type:2]\n[ori:start]\n[00:26.87]<0,340>To <340,329>for\n[00:28.00]<0,500>love\n[ori:end]\n")
        val lyric = LyricParser.parseLyric(file.path)
        assertEquals(2, lyric.lines.size)
        val first = lyric.lines[0]
        assertEquals("To for", first.text)
        // Word times are offsets from the line stamp. 00:26.87 is 26870 ms, so <0,340> spans 26870
        // to 27210 and <340,329> spans 27210 to 27539.
        assertEquals(listOf(26870L to 27210L, 27210L to 27539L), first.words.map { it.startTime to it.endTime })
        // The gap runs from the last word's end to the next line's stamp: 28000 - 27539 = 461 ms.
        assertEquals(28000 - 27539, first.gapToNext)
        assertEquals(26870, lyric.startTime)
        // The end is the last line's last word: 28000 + 500 = 28500.
        assertEquals(28500, lyric.endTime)
    }
}

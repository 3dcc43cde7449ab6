/*
 * Drives the app's network stack as the app starts it, from Robolectric: remote config read at
 * startup, file downloads through IFileTransferService, and an HTTP error. Every check polls with
 * TestBackend.waitFor, because results arrive through callbacks or config updates after the call
 * returns.
 */
package app.http

import app.axis.AxisServices
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.athena.config.manager.AppConfig
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import testing.TestBackend
import java.io.File
import java.net.URL

/** The network layer as the app starts it, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property is enough to bring the server up before any test.
            TestBackend.server
        }
    }

    private val backend get() = TestBackend.server

    /**
     * Keeps only the outcome, the completion JSON or the error code; progress, cancel and pause
     * are ignored.
     */
    private class Result : IFileTransferCallback {
        var done: String? = null
        var failed: Int? = null
        override fun onComplete(jsonString: String) { done = jsonString }
        override fun onFailure(errorCode: Int, errorInfo: String) { failed = errorCode }
        override fun onProgressChange(progress: Int) = Unit
        override fun onCanceled() = Unit
        override fun onPaused() = Unit
    }

    /**
     * Downloads into cacheDir/dl as song.wav and blocks until either callback field is set, so a
     * failure ends the wait too instead of timing out.
     */
    private fun download(url: String): Pair<Result, File> {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl").apply { mkdirs() }
        val result = Result()
        AxisServices.getService(IFileTransferService::class.java)!!.downloadFile(DownloadInfo(url, dir.absolutePath, "song.wav"), result)
        TestBackend.waitFor("the download to end") { result.done != null || result.failed != null }
        return result to File(dir, "song.wav")
    }

    @Test
    fun remoteConfigFetchedAtStartReachesAppConfig() {
        // The config is fetched at startup, so the test waits until the key has a non-empty value
        // before reading it.
        TestBackend.waitFor("the config") { AppConfig.getString("upload_big_file_size", "") != "" }
        assertEquals(1024L, AppConfig.getLong("upload_big_file_size", 0))
        assertEquals("true", AppConfig.getString("share_enabled", ""))
    }

    @Test
    fun downloadWritesTheFileTheServerSent() {
        val url = backend.baseUrl() + "/download/music/101.wav"
        val (result, file) = download(url)
        assertEquals(null, result.failed)
        // Fetches the same URL again directly and compares the two byte for byte.
        assertArrayEquals(URL(url).readBytes(), file.readBytes())
    }

    @Test
    fun httpErrorReachesTheCallerAsAFailure() {
        val (result, file) = download(backend.baseUrl() + "/download/music/999999.wav")
        assertTrue(result.failed != null)
        // Passes if the file is missing or empty.
        assertFalse(file.exists() && file.length() > 0)
    }
}

package app.http

import android.os.Looper
import app.axis.AxisServices
import app.core.net.ServiceFactory
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.config.manager.AppConfig
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import java.io.File
import java.net.URL

/** The network layer as the app starts it, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty(ServiceFactory.HOST_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(ServiceFactory.HOST_PROPERTY)
            backend.stop()
        }

        fun waitFor(what: String, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }

    private class Result : IFileTransferCallback {
        var done: String? = null
        var failed: Int? = null
        override fun onComplete(jsonString: String) { done = jsonString }
        override fun onFailure(errorCode: Int, errorInfo: String) { failed = errorCode }
        override fun onProgressChange(progress: Int) = Unit
        override fun onCanceled() = Unit
        override fun onPaused() = Unit
    }

    private fun download(url: String): Pair<Result, File> {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl").apply { mkdirs() }
        val result = Result()
        AxisServices.getService(IFileTransferService::class.java)!!.downloadFile(DownloadInfo(url, dir.absolutePath, "song.wav"), result)
        waitFor("the download to end") { result.done != null || result.failed != null }
        return result to File(dir, "song.wav")
    }

    @Test
    fun remoteConfigFetchedAtStartReachesAppConfig() {
        waitFor("the config") { AppConfig.getString("upload_big_file_size", "") != "" }
        assertEquals(1024L, AppConfig.getLong("upload_big_file_size", 0))
        assertEquals("true", AppConfig.getString("share_enabled", ""))
    }

    @Test
    fun downloadWritesTheFileTheServerSent() {
        val url = backend.baseUrl() + "/download/music/101.wav"
        val (result, file) = download(url)
        assertEquals(null, result.failed)
        assertArrayEquals(URL(url).readBytes(), file.readBytes())
    }

    @Test
    fun httpErrorReachesTheCallerAsAFailure() {
        val (result, file) = download(backend.baseUrl() + "/download/music/999999.wav")
        assertTrue(result.failed != null)
        assertFalse(file.exists() && file.length() > 0)
    }
}

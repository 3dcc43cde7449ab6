/*
 * Checks that raising PriorityDownloadDispatcher's concurrency limit starts queued downloads. A
 * loopback server accepts connections and never answers, so every started download stays running
 * and holds its slot. With a limit of 1, two of the three downloads wait. Raising the limit to 3
 * must start both waiting ones within five seconds.
 */
package com.yy.mobile.http.download

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.util.Collections
import kotlin.concurrent.thread

/** The priority dispatcher's slots, against a loopback server that never answers, so downloads stay running. */
@RunWith(RobolectricTestRunner::class)
class PriorityDownloadDispatcherTest {

    @Test
    fun raisingTheLimitStartsAWaitingTaskInEachNewSlot() {
        val server = ServerSocket(0, 10, InetAddress.getLoopbackAddress())
        val held = Collections.synchronizedList(ArrayList<Socket>())
        // Accepted sockets are kept open so connections hang instead of failing. Once the server
        // closes, accept throws, runCatching swallows it and the loop ends.
        thread(isDaemon = true) { while (!server.isClosed) runCatching { held.add(server.accept()) } }
        val dir = Files.createTempDirectory("dl").toFile()
        val started = Collections.synchronizedSet(HashSet<String>())
        val dispatcher = PriorityDownloadDispatcher(1)
        val subscriptions = (1..3).map { n ->
            val url = "http://127.0.0.1:${server.localPort}/$n"
            dispatcher.download(url, "${dir.path}/$n", 5).subscribe({ started.add(url) }, {})
        }
        dispatcher.setMaxDownloadCount(3)
        val deadline = System.currentTimeMillis() + 5_000
        while (started.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(3, started.size)
        subscriptions.forEach { it.dispose() }
        server.close()
        held.forEach { it.close() }
    }
}

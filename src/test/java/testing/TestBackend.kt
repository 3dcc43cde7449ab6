package testing

import android.os.Looper
import app.core.net.ServiceFactory
import backend.BackendServer
import com.yy.mobile.http.OkhttpClientMgr
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * One backend stand-in for the whole run: the app's repositories keep the host they first saw, so
 * it is started once and never stopped. Touch [server] before the Application starts (in a
 * @BeforeClass) so that everything the Application sets up points at it. Each Robolectric sandbox
 * (one per config, e.g. graphics mode) has its own; the host setting is process-wide, so every
 * touch points it at this sandbox's one.
 */
object TestBackend {
    private val started: BackendServer by lazy { BackendServer.start(0) }
    val server: BackendServer get() = started.also { System.setProperty(ServiceFactory.HOST_PROPERTY, it.baseUrl()) }

    /** Runs the main looper until [condition] holds; the app's requests run on Rx threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Lets the requests a test leaves in flight land (call it in @After): an answer posted to the
     * main looper after the test would run while Robolectric sets up the next one, with no
     * instrumentation yet, and fail that test.
     */
    fun settle() {
        val dispatcher = OkhttpClientMgr.getIns().getOkHttpClient(4).dispatcher()
        var quiet = 0
        val deadline = System.currentTimeMillis() + 15_000
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            quiet = if (dispatcher.runningCallsCount() == 0) quiet + 1 else 0
        }
    }
}

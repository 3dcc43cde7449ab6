package testing

import android.os.Looper
import app.core.net.ServiceFactory
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * One backend stand-in for the whole run: the app's repositories keep the host they first saw, so
 * it is started once and never stopped. Touch [server] before the Application starts (in a
 * @BeforeClass) so that everything the Application sets up points at it.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty(ServiceFactory.HOST_PROPERTY, it.baseUrl()) }
    }

    /** Runs the main looper until [condition] holds; the app's requests run on Rx threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}

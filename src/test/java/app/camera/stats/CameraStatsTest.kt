package app.camera.stats

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The camera statistics rule: a start then an end store their duration; an end alone stores nothing. */
class CameraStatsTest {

    @Test
    fun startThenEndStoresTheDuration() {
        val stats = CameraStats()
        stats.recordStart(0, 1_000)
        stats.recordEnd(0, 1_250)
        stats.recordStart(0, 2_000)
        stats.recordEnd(0, 2_040)
        assertEquals(listOf(250L, 40L), stats.getBucket(2).getDurations(0))
    }

    @Test
    fun endWithoutStartStoresNothing() {
        val stats = CameraStats()
        stats.recordEnd(1, 500)
        assertTrue(stats.getBucket(2).getDurations(1).isEmpty())
    }
}

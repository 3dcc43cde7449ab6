/*
 * Builds a FilterSession, attaches filters from small config files with a parameter each, then
 * reads the JSON from filterConfig and writes it through FilterGroupJsonWriter to check that the
 * file gets that same text.
 */
package app.filter.session

import com.google.gson.JsonParser
import com.zalsaza.gpuimagefilter.param.BaseFilterParameter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The filter session's JSON: visible filters only, in order, z-order = position; id -1 gives null. */
@RunWith(RobolectricTestRunner::class)
class FilterSessionTest {

    /**
     * Each filter needs a config file that exists; an empty JSON object in the app cache is
     * enough.
     */
    private fun cfg(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("{}") }.absolutePath

    @Test
    fun configHoldsOnlyVisibleFiltersWithZOrderByPosition() {
        val session = FilterSession(7001)
        val a = session.addFilterFromPath(1, cfg("a.json"))
        val hidden = session.addFilterFromPath(2, cfg("hidden.json"))
        val b = session.addFilterFromPath(3, cfg("b.json"))
        session.addParameter(a, BaseFilterParameter())
        session.addParameter(hidden, BaseFilterParameter().apply { mVisible = false })
        session.addParameter(b, BaseFilterParameter())

        val json = session.filterConfig
        val filters = JsonParser.parseString(json).asJsonObject["filters"].asJsonArray
        assertEquals(listOf(a, b), filters.map { it.asJsonObject["key_filter_id"].asInt })
        // The hidden filter takes no slot: b gets z-order 1, not 2, so z-order follows position
        // among the visible filters only.
        assertEquals(listOf(0, 1), filters.map { it.asJsonObject["key_z_order"].asInt })

        val group = FilterGroup().apply { filePath.set(File(RuntimeEnvironment.getApplication().cacheDir, "group.json").absolutePath) }
        FilterGroupJsonWriter().apply { filterGroup = group; this.json = json }.run()
        assertEquals(json, File(group.filePath.get()).readText())
        session.removeFilter()
    }

    @Test
    fun sessionWithoutIdGivesNoConfig() {
        // With id -1 the session takes no filters: addFilterFromPath returns -1 instead of an id,
        // and filterConfig stays null.
        val session = FilterSession(-1)
        assertEquals(-1, session.addFilterFromPath(1, cfg("c.json")))
        assertNull(session.filterConfig)
    }
}

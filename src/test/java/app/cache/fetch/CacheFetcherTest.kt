/*
 * Runs CacheFetcher over an in-memory cache and a ready-made network Single for each FetchPolicy,
 * checking which sources report, in what order, and what ends up stored.
 */
package app.cache.fetch

import com.dralavo.arch.repository.DataFrom
import com.dralavo.arch.repository.FetchPolicy
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException

class CacheFetcherTest {

    private class MemoryCache(var value: String?) : CacheSource<String>("key", 0) {
        /**
         * A null value throws, which is how a cache miss reaches the fetcher as a failed load.
         */
        override fun load(): String = value ?: throw IOException("no cache")
        override fun store(data: String) {
            value = data
        }
    }

    /**
     * Collects the whole stream blocking and turns each result into its source paired with its
     * data, or with its error message when data is null.
     */
    private fun fetch(policy: FetchPolicy, cache: MemoryCache, net: Single<String>) =
        CacheFetcher().fetch(policy, cache, net).toList().blockingGet().map { it.from to (it.data ?: it.error!!.message) }

    @Test
    fun policiesGiveTheirSourcesInOrderAndNetworkDataIsCached() {
        val cache = MemoryCache("old")
        assertEquals(listOf(DataFrom.Cache to "old"), fetch(FetchPolicy.ONLY_CACHE, cache, Single.just("new")))
        assertEquals(listOf(DataFrom.Cache to "old", DataFrom.NET to "new"), fetch(FetchPolicy.CACHE_NET, cache, Single.just("new")))
        assertEquals("new", cache.value)
        assertEquals(listOf(DataFrom.NET to "newer"), fetch(FetchPolicy.ONLY_NET, cache, Single.just("newer")))
        assertEquals("newer", cache.value)
    }

    @Test
    fun failuresBecomeResultsWithTheirErrorAndLeaveTheCacheAlone() {
        val cache = MemoryCache(null)
        // With both sources failing, CACHE_NET still emits two results, one per source, each
        // carrying its own exception.
        val results = CacheFetcher().fetch(FetchPolicy.CACHE_NET, cache, Single.error(IOException("offline"))).toList().blockingGet()
        assertEquals(listOf(DataFrom.Cache, DataFrom.NET), results.map { it.from })
        assertEquals(listOf("no cache", "offline"), results.map { it.error!!.message })
        assertNull(results[1].data)
        assertNull(cache.value)
    }
}

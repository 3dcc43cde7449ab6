/*
 * Serves material data as a singleton, pairing disk cache readers with Retrofit calls and passing
 * both to the inherited fetch with a FetchPolicy. Only hot words, banner categories and the first
 * list page get a cache key; later pages, forced refreshes and search go to the network alone.
 * Search history lives in Prefs as a JSON array string. It is read and written inside
 * Single.fromCallable, so nothing touches storage until a subscriber runs it. Each add rewrites
 * the whole array.
 */
package app.feature.marker.hc

import app.core.net.ServiceFactory
import c.k.b.util.Prefs
import app.cache.fetch.CacheFetcher
import app.cache.fetch.FetchResult
import c.k.b.util.LogUtil
import com.ai.nuwa.common.net.ProtocolType
import com.ai.nuwa.material.main.MaterialServerApi
import com.ai.nuwa.material.main.R
import com.ai.nuwa.material.main.bean.GetBannerCateRsp
import com.ai.nuwa.material.main.bean.GetMaterialListRsp
import com.ai.nuwa.material.main.bean.GetSearchHotWordsRsp
import com.ai.nuwa.material.main.bean.SearchMaterialRsp
import com.dralavo.arch.repository.FetchPolicy
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONArray

object MaterialRepository2 : CacheFetcher() {

    /**
     * Both the cache provider and the API client are built once, when the object is first used,
     * and shared by every call.
     */
    private val cacheStore = ServiceFactory.cacheProvider(ProtocolType.JSON);
    private val serverApi = ServiceFactory.retrofit(ProtocolType.JSON)
            .create(MaterialServerApi::class.java);

    fun getSearchHotWords(): Observable<FetchResult<GetSearchHotWordsRsp>> {
        val key = "material_search_hot_words"
        val diskApi = cacheStore.create(GetSearchHotWordsRsp::class.java, key)
        val netApi = serverApi.getSearchHotWords()
        return fetch(
                FetchPolicy.CACHE_NET,
                diskApi,
                netApi
        )
    }

    /**
     * With useCache false no disk source is passed, so the fetch relies on the network response
     * alone.
     */
    fun getBannerCategories(useCache: Boolean): Observable<FetchResult<GetBannerCateRsp>> {
        return if (useCache) {
            val key = "material_main_banner_cate"
            val diskApi = cacheStore.create(GetBannerCateRsp::class.java, key)
            val netApi = serverApi.getBannerCate()
            fetch(
                    FetchPolicy.CACHE_NET,
                    diskApi,
                    netApi
            )
        } else {
            val netApi = serverApi.getBannerCate()
            fetch(
                    FetchPolicy.ONLY_NET,
                    null,
                    netApi
            )
        }
    }

    fun getMaterialList(
            page: Int,
            pageSize: Int,
            category: String = "",
            subCategory: String = ""
    ): Observable<FetchResult<GetMaterialListRsp>> {
        return if (page == 1) {
            // The key holds every request parameter; with default categories and size 10 it reads
            // "material_main_list_1_10__".
            val key = "material_main_list_${page}_${pageSize}_${category}_${subCategory}"
            val diskApi = cacheStore.create(GetMaterialListRsp::class.java, key)
            val netApi = serverApi.getMaterialList(page, pageSize, category, subCategory)
            fetch(
                    FetchPolicy.CACHE_NET,
                    diskApi,
                    netApi
            )
        } else {
            // Later pages are not cached, so each scroll past page 1 always hits the network.
            val netApi = serverApi.getMaterialList(page, pageSize, category, subCategory)
            fetch(
                    FetchPolicy.ONLY_NET,
                    null,
                    netApi
            )
        }
    }

    /**
     * The getter builds a new Single on each access, and the history is read again on each
     * subscription.
     */
    val searchHistoryWordsSingle: Single<List<String>>
        get() = Single.fromCallable<List<String>> {
            readSearchHistoryWords()
        }

    fun addSearchHistoryWord(word: String): Single<List<String>> {
        return Single.fromCallable {
            val list = readSearchHistoryWords()
            // Removes the first earlier copy of the word, then puts it at the front, so repeating
            // a search moves it up and adds no duplicate.
            list.remove(word)
            list.add(0, word)
            var resultList: List<String> = list
            try {
                // 超过 15 条时截断
                if (list.size > 15) {
                    resultList = list.subList(0, 15)
                }
                val jsonArray = JSONArray()
                for (str in resultList) {
                    jsonArray.put(str)
                }
                Prefs.putStringResAlt(R.string.material_sp_search_history_words, jsonArray.toString())
            } catch (e: Throwable) {
                LogUtil.e("historyWord", e, "addSearchHistoryWord")
            }
            resultList
        }
    }


    /**
     * Writes an empty string; readSearchHistoryWords then fails to parse it and returns an empty
     * list.
     */
    fun clearSearchHistoryWords(): Single<Boolean> {
        return Single.fromCallable<Boolean> {
            Prefs.putStringResAlt(R.string.material_sp_search_history_words, "")
            true
        }
    }

    fun searchMaterial(
            keyword: String,
            page: Int,
            pageSize: Int
    ): Observable<SearchMaterialRsp> {
        // Search results skip the cache and come back as the raw response, not wrapped in
        // FetchResult.
        return serverApi.searchMaterial(keyword, page, pageSize)
    }


    /**
     * 读取《搜索历史词》
     */
    private fun readSearchHistoryWords(): MutableList<String> {
        val list = mutableListOf<String>()
        // Stored text that is not a JSON array, or an element that is not a String, lands in the
        // catch, which returns the words read so far.
        try {
            val historyStr = Prefs.getStringRes(R.string.material_sp_search_history_words, "")
            val jsonArray = JSONArray(historyStr)
            if (jsonArray.length() > 0) {
                for (i in 0..(jsonArray.length() - 1)) {
                    list.add(jsonArray.get(i) as String)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtil.e("historyWord", e, "getSearchHistoryWords")
        }
        return list
    }

}

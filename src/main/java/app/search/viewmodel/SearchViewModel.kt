/*
 * Exposes search suggestions, history, hot words and paged material results as LiveData. Each
 * method enqueues a MaterialRepository call through CacheViewModel and writes the callback's data
 * into the matching LiveData. Suggestions, history and clearing all write the same suggestions
 * LiveData, so the last callback to arrive decides what it holds. A finished search, whether it
 * succeeded or failed, also reloads suggestions for its keyword.
 */
package app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cache.fetch.FetchResult
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import app.feature.marker.hc.MaterialRepository2 as MaterialRepository
import com.ai.nuwa.material.main.bean.GetSearchHotWordsRsp
import com.ai.nuwa.material.main.bean.SearchMaterialRsp
import com.dralavo.arch.viewmodel.ViewModelCallback

class SearchViewModel : CacheViewModel() {

    /** 搜索结果 */
    val searchResult = MutableLiveData<SearchMaterialRsp>()

    /** 搜索关键词 */
    val suggestions = MutableLiveData<List<String>>()

    /** 热词 */
    val hotWords = MutableLiveData<FetchResult<GetSearchHotWordsRsp>>()

    /** 加载搜索对应的提示词 */
    fun loadSuggestions(keyword: String) {
        // Adding the keyword to history yields the list shown as suggestions. Null data keeps the
        // previous list.
        enqueue(MaterialRepository.addSearchHistoryWord(keyword), object : ViewModelCallback<List<String>> {
            override fun onCallback(cache: CacheResult<List<String>>) {
                cache.data?.let {
                    suggestions.value = it
                }
            }
        })
    }

    /**
     * 加载历史词
     */
    fun loadHistory() {
        enqueue(MaterialRepository.searchHistoryWordsSingle, object : ViewModelCallback<List<String>> {
            override fun onCallback(cache: CacheResult<List<String>>) {
                cache.data?.let {
                    suggestions.value = it
                }
            }
        })
    }

    /**
     * 清除历史词
     */
    fun clearHistory() {
        enqueue(MaterialRepository.clearSearchHistoryWords(), object : ViewModelCallback<Boolean> {
            override fun onCallback(cache: CacheResult<Boolean>) {
                // Empties the list on every callback, whatever the Boolean result is.
                suggestions.value = listOf()
            }
        })
    }

    /**
     * 加载热词
     */
    fun loadHotWords() {
        enqueue(MaterialRepository.getSearchHotWords(), object : ViewModelCallback<FetchResult<GetSearchHotWordsRsp>> {
            override fun onCallback(cache: CacheResult<FetchResult<GetSearchHotWordsRsp>>) {
                cache.data?.let {
                    hotWords.value = it
                }
            }
        })
    }

    /** 搜索视频素材 */
    fun searchMaterials(keyword: String, page: Int) {
        val pageSize = 10 //一页加载10个
        enqueue(
            MaterialRepository.searchMaterial(keyword, page, pageSize),
            object : ViewModelCallback<SearchMaterialRsp> {
                override fun onCallback(cache: CacheResult<SearchMaterialRsp>) {
                    cache.data?.let {
                        // Stamps the requested page onto the response, so for page 2 the value
                        // observers receive carries page 2.
                        it.page = page
                        searchResult.value = it
                    }

                    // Runs after the data branch, so when both data and error are set, observers
                    // end up with null.
                    cache.error?.let {
                        searchResult.value = null
                    }

                    // 主要用于刷新建议列表
                    loadSuggestions(keyword)
                }
            })
    }
}

/*
 * Runs the material search screen: a keyword typed in the toolbar, or a tapped history or hot-word
 * chip, starts a paged search through SearchViewModel, and the results fill a two-column grid. The
 * history and hot-word panels sit inside the list adapter's empty view, and three LiveData
 * observers refresh them and the result list. The page and keyword fields are shared by
 * performSearch, the chip listener and the load-more callback, and search() reads them when it
 * sends each request. initListener uses the views that onToolbarInit assigns, so it must run after
 * it.
 */
package com.ai.nuwa.material.main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.util.Router
import statistic.wellato.StatisticManager
import app.dialog.CommonAlertDialog
import app.dialog.GridSpacingDecoration
import app.search.viewmodel.SearchViewModel
import app.cache.fetch.FetchResult
import c.k.b.util.DisplayUtil
import app.kit.ui.util.KeyboardUtil
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.MaterialListAdapter
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.main.R
import com.ai.nuwa.material.main.bean.GetSearchHotWordsRsp
import com.ai.nuwa.material.main.bean.SearchHotWords
import com.ai.nuwa.material.main.bean.SearchMaterialRsp
import com.google.android.flexbox.FlexboxLayout
import androidx.recyclerview.widget.RecyclerView
import app.toast2.ToastUtil

class MaterialSearchActivity : BaseActivity() {
    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras, so every launch begins
         * with an empty query.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MaterialSearchActivity::class.java))
        }
    }

    private lateinit var mSearchBtn: TextView
    private lateinit var mSearchInputEt: EditText

    private lateinit var mHistoryLayout: ViewGroup
    private lateinit var mHistoryContentLayout: FlexboxLayout
    private lateinit var mHotLayout: ViewGroup
    private lateinit var mHotContentLayout: FlexboxLayout

    private lateinit var mEmptyDetailLayout: ViewGroup

    private lateinit var mClearHistoryBtn: ImageView

    private lateinit var mListAdapter: MaterialListAdapter

    /**
     * Next page to request. New searches reset it to 1, and showSearchResult moves it forward only
     * when more pages remain.
     */
    private var page = 1
    /**
     * Last submitted keyword, which load-more requests reuse. While it is blank, search() sends
     * nothing.
     */
    private var keyword = ""

    /**
     * One listener serves every chip. The view's tag holds its SearchHotWords, and the chip's
     * parent decides which statistics event is logged: hot words log 0002 and history words log
     * 0003.
     */
    private val itemClickListener = View.OnClickListener {
        val searchWord = it.tag as SearchHotWords
        if (it.parent == mHotContentLayout) {
            StatisticManager.onEvent(
                    "30000", "0002",
                    "keyword", searchWord.keyword ?: "")
        } else {
            StatisticManager.onEvent(
                    "30000", "0003",
                    "keyword", searchWord.keyword ?: "")
        }


        when(searchWord.type) {
            SearchHotWords.EType.Search -> {
                // Removes code points above U+FFFF, so a word made only of such characters becomes
                // blank and starts no search.
                val key = searchWord.keyword.replace(Regex("[^\\u0000-\\uFFFF]"), "")
                if (key.isNotBlank()) {
                    mSearchInputEt.setText(key)
                    mSearchInputEt.setSelection(key.length)

                    // Resets paging in the same way as performSearch, so the response is treated
                    // as page 1 and replaces the old results.
                    page = 1
                    keyword = key

                    showLoading()
                    search()
                    KeyboardUtil.hideKeyboard(this, mSearchInputEt)
                }
            }
            // Action words open their url through the router instead of searching. A blank url
            // does nothing.
            SearchHotWords.EType.Action -> {
                if (searchWord.url.isNotBlank()) {
                    Router.navigate(this, searchWord.url)
                    KeyboardUtil.hideKeyboard(this, mSearchInputEt)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.material_search_activity
    }

    override fun createToolbar(inflater: LayoutInflater): Toolbar? {
        val bar = inflater.inflate(R.layout.material_search_actionbar, null)
        return bar as? Toolbar
    }

    override fun onToolbarInit(actionBar: Toolbar?, savedInstanceState: Bundle?) {
        mSearchBtn = actionBar!!.findViewById(R.id.searchBtn)

        mSearchInputEt = actionBar.findViewById(R.id.searchInputEt)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        mListAdapter = MaterialListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mListAdapter

        // Spacing is given in dp and converted to pixels: 16dp at the edges and 8dp between items.
        val space = DisplayUtil.dpToPixels(8.0f)
        val edgeSpace = DisplayUtil.dpToPixels(16.0f)
        val spaceDeco = GridSpacingDecoration(edgeSpace, edgeSpace, space, edgeSpace, 0)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(spaceDeco)

        // This view is handed to the adapter as its empty view, so the history, hot-word and
        // empty-detail views are looked up in it, not in the activity layout.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.material_search_empty_layout, null) as ViewGroup

        // init view
        mHistoryLayout = emptyView.findViewById(R.id.historyLayout)
        mHistoryContentLayout = emptyView.findViewById(R.id.historyContentLayout)
        mHotLayout = emptyView.findViewById(R.id.hotLayout)
        mHotContentLayout = emptyView.findViewById(R.id.hotContentLayout)
        mEmptyDetailLayout = emptyView.findViewById(R.id.emptyDetailLayout)
        mClearHistoryBtn = emptyView.findViewById(R.id.clearHistoryIv)

        mListAdapter.emptyView = emptyView

        mSearchInputEt.requestFocus()
    }

    override fun initListener(toolbar: Toolbar?) {
        mSearchInputEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    true
                }
                else -> {
                    false
                }
            }
        }

        mSearchBtn.setOnClickListener { performSearch() }

        mClearHistoryBtn.setOnClickListener {
            val dialog = CommonAlertDialog(this)
            dialog.setTitle(R.string.material_search_clear_history_dialog_title)
            dialog.setListener { _, which ->
                if (which == 1) {
                    mViewModel.clearHistory()

                    StatisticManager.onEvent("30000", "0004")
                }
            }
            dialog.show()
        }

        // Load-more calls search() with the current page and keyword, which showSearchResult has
        // already advanced.
        mListAdapter.setOnLoadMoreListener(::search, findViewById<RecyclerView>(R.id.recyclerView))

        mViewModel.searchResult.observe(this, Observer { showSearchResult(it) })
        mViewModel.suggestions.observe(this, Observer { showHistory(it) })
        mViewModel.hotWords.observe(this, Observer { showHotWords(it) })
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        mViewModel.loadHistory()
        mViewModel.loadHotWords()
    }

    /**
     * Rebuilds every history chip on each update. An empty list hides the whole section instead of
     * showing an empty header.
     */
    private fun showHistory(history: List<String>) {
        if (history.isEmpty()) {
            mHistoryLayout.visibility = View.GONE
        } else {
            mHistoryLayout.visibility = View.VISIBLE

            mHistoryContentLayout.removeAllViews()
            for (word in history) {
                val searchWord = SearchHotWords()
                searchWord.keyword = word
                searchWord.type = SearchHotWords.EType.Search

                addWordView(searchWord, mHistoryContentLayout)
            }
        }
    }

    /**
     * A null result, null payload, null list or negative code leaves the hot-word section as it
     * was.
     */
    private fun showHotWords(result: FetchResult<GetSearchHotWordsRsp>?) {
        result?.data?.apply {

            if (code >= 0 && data != null) {

                if (data.isEmpty()) {
                    mHotLayout.visibility = View.GONE
                } else {
                    mHotLayout.visibility = View.VISIBLE

                    mHotContentLayout.removeAllViews()
                    for (word in data) {
                        addWordView(word, mHotContentLayout)
                    }
                }

            }

        }
    }

    private fun showSearchResult(response: SearchMaterialRsp?) {
        // A null response falls back to a negative code, so it is handled as a failed load.
        val code = response?.code ?: -10086
        // The page number comes from the response, not the field, so a response to an older
        // request still places its items by its own page.
        val page = response?.page ?: 0
        val data = response?.data

        if (code >= 0) {
            showMaterials(data?.list,
                    page == 1)

            // For example, page 2 of totalPageCount 5 with items sets page to 3 and allows more
            // loading. Page 5, or any page whose list is empty, ends loading.
            if (data != null && page < data.totalPageCount
                    && !data.list.isNullOrEmpty()) {
                this.page = page + 1
                mListAdapter.loadMoreComplete()
            } else {
                mListAdapter.loadMoreEnd()
            }

        } else {
            mListAdapter.loadMoreFail()
        }

        hideLoading()

        // Once any result has arrived, the empty-detail area stays visible. Nothing in this class
        // hides it again.
        mEmptyDetailLayout.visibility = View.VISIBLE
    }

    private fun showMaterials(data: List<MaterialItem>?, replaceData: Boolean) {
        // A null list becomes an empty one, so an empty first page still clears the earlier
        // results.
        val list = data ?: emptyList()

        if (replaceData) {
            mListAdapter.setNewData(list)
        } else {
            mListAdapter.addData(list)
        }
    }

    /**
     * Builds one single-line chip with 8dp horizontal and 4dp vertical padding. The word is stored
     * as the tag that itemClickListener reads.
     */
    private fun addWordView(searchWord: SearchHotWords, parent: ViewGroup) {
        val space = DisplayUtil.dpToPixels(8.0f)

        val tv = TextView(this)
        tv.setTextColor(tv.resources.getColor(R.color.material_search_word_text_color))
        tv.background = getDrawable(R.drawable.material_search_word_bg)
        tv.text = searchWord.keyword
        tv.setSingleLine()
        tv.setPadding(space, space / 2, space, space / 2)
        tv.tag = searchWord
        tv.setOnClickListener(itemClickListener)

        parent.addView(tv, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Handles the keyboard search action and the search button. The text is trimmed, and blank
     * input shows a toast instead of a request.
     */
    private fun performSearch() {
        val key = mSearchInputEt.text.toString().trim()
        if (key.isBlank()) {
            ToastUtil.showToast(R.string.material_search_empty_keyword_tips)
        } else {
            page = 1
            keyword = key
            showLoading()
            search()

            KeyboardUtil.hideKeyboard(this, mSearchInputEt)
        }
    }

    /**
     * Guard against blank keywords. It covers load-more calls made before any search has been
     * submitted.
     */
    private fun search() {
        if (keyword.isBlank()) {
            return
        }

        mViewModel.searchMaterials(keyword, page)
    }

    /**
     * Created lazily on first access, which comes from initListener's observers or
     * onActivityReady. It is scoped to this activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }
}

/*
 * Shows the materials for one category and sub-category in a two-column grid, with pull-to-refresh
 * and load-more paging. loadData asks MaterialListViewModel for the current page, and results
 * arrive through materialListLiveData in handleListResponse, which replaces or appends items and
 * moves page forward from the server's page number. Refresh and retry reset the shared page field
 * to 1 before loading. Views are cached by id, and the cache is cleared when the view is
 * destroyed.
 */
package com.ai.nuwa.material.main.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.runtime.BaseFragment2
import app.dialog.GridSpacingDecoration
import app.material.main.subcategory.FunctionLoadMoreListener
import app.material.main.subcategory.MaterialListViewModel
import app.cache.fetch.FetchResult
import c.k.b.util.DisplayUtil
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.widget.MaterialListAdapter
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.main.R
import com.ai.nuwa.material.main.bean.GetMaterialListRsp
import com.dralavo.arch.repository.DataFrom
import com.dralavo.widget.MultiStatusView

/**
 * A fragment representing a list of Items.
 */
class MaterialCategoryFragment : BaseFragment2() {

    companion object {
        /**
         * Both strings are stored in the arguments bundle; initData reads them back and uses an
         * empty string for any that are missing.
         */
        fun newInstance(category: String, subCategory: String): MaterialCategoryFragment {
            val bundle = Bundle()
            bundle.putString("category", category)
            bundle.putString("sub_category", subCategory)
            return MaterialCategoryFragment().also { it.arguments = bundle }
        }
    }

    lateinit var listAdapter: MaterialListAdapter
    lateinit var multiStatusView: MultiStatusView
    private lateinit var category: String
    private lateinit var subCategory: String
    private var viewCache: HashMap<Int, View?>? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(MaterialListViewModel::class.java)
    }
    /**
     * Next page to request; handleListResponse sets it to the server page plus one after a page
     * that allows more loading.
     */
    private var page = 1

    override fun onToolbarReady(toolbar: Toolbar?, root: View?, savedInstanceState: Bundle?) {
        findCachedView<RecyclerView>(R.id.recyclerView)!!.layoutManager = GridLayoutManager(activity, 2)
        listAdapter = MaterialListAdapter()
        findCachedView<RecyclerView>(R.id.recyclerView)!!.adapter = listAdapter
        val smallSpacing = DisplayUtil.dpToPixels(8f)
        val normalSpacing = DisplayUtil.dpToPixels(16f)
        findCachedView<RecyclerView>(R.id.recyclerView)!!.addItemDecoration(GridSpacingDecoration(normalSpacing, normalSpacing, smallSpacing, normalSpacing, 0))
        multiStatusView = (LayoutInflater.from(context).inflate(R.layout.common_multi_status, null)) as MultiStatusView
        multiStatusView.setStatus(0)
        listAdapter.setEmptyView(multiStatusView)
    }

    override fun onContentReady(toolbar: Toolbar?, root: View?) {
        findCachedView<SwipeRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more requests the current page without resetting it, so it depends on
        // handleListResponse having advanced the page.
        listAdapter.setOnLoadMoreListener(FunctionLoadMoreListener {
            loadData()
        }, findCachedView<RecyclerView>(R.id.recyclerView))
        multiStatusView.setOnClickListener {
            page = 1
            loadData()
        }

        // Observing with viewLifecycleOwner stops delivery after onDestroyView, which is also when
        // the cached views are cleared.
        viewModel.materialListLiveData.observe(viewLifecycleOwner, Observer {
            handleListResponse(it)
        })
    }

    private fun handleListResponse(response: FetchResult<GetMaterialListRsp>?) {
        val rsp = response?.data
        // A missing response or body gives code -10086 and takes the failure branch.
        val code = rsp?.code ?: -10086
        val pageNo = rsp?.page ?: 0
        val data = rsp?.data
        if (code >= 0) {
            // Page 1 replaces the list; later pages are appended.
            showItems(data?.list, pageNo == 1)
            // For example, pageNo 2 of totalPageCount 5 with items sets page to 3 and allows more
            // loading, while pageNo 5 or an empty list ends load-more.
            if (data != null
                    && pageNo < data.totalPageCount
                    && !data.list.isNullOrEmpty()) {
                page = pageNo + 1
                listAdapter.loadMoreComplete()
            } else {
                listAdapter.loadMoreEnd()
            }
            multiStatusView.setStatus(0)
        } else {
            // A failure marked as coming from the cache re-arms load-more and sets status 0; any
            // other failure marks load-more failed and sets status 2.
            if (response?.from == DataFrom.Cache) {
                listAdapter.loadMoreComplete()
                multiStatusView.setStatus(0)
            } else {
                listAdapter.loadMoreFail()
                multiStatusView.setStatus(2)
            }
        }

        // The refresh spinner is stopped on every outcome.
        findCachedView<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = false
    }

    override fun getLayoutId(): Int {
        return R.layout.material_category_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        category = arguments?.getString("category") ?: ""
        subCategory = arguments?.getString("sub_category") ?: ""
        page = 1
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Looks the id up in the fragment's current view. A null result is stored but treated as a
     * miss, so it is looked up again on the next call.
     */
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached: View? = viewCache!![id]
        if (cached == null) {
            cached = view?.findViewById<T>(id)
            viewCache!![id] = cached
        }
        @Suppress("UNCHECKED_CAST")
        return cached as? T?
    }

    fun loadData() {
        // Sets status 1 before every request, including load-more.
        multiStatusView.setStatus(1)
        viewModel.loadMaterialList(page, category, subCategory)
    }

    fun showItems(list: List<MaterialItem>?, clear: Boolean) {
        // A null list becomes empty, so a first page with no data clears the adapter.
        val listCopy = list ?: emptyList()
        if (clear) {
            listAdapter.setNewData(listCopy)
        } else {
            listAdapter.addData(listCopy)
        }
    }
}

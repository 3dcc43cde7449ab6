/*
 * Shows the material home screen as a two-column grid whose header views hold a banner carousel
 * and a row of category icons, all fed by three LiveData streams from the view model. Initial
 * load, pull-to-refresh, the status view's click and load-more all go through loadData, which asks
 * the view model for the current page. Observers then route the results into showBanners,
 * showCategories and handleListResponse. handleListResponse advances the shared page counter.
 * onToolbarReady must build the views and set the lateinit fields before onContentReady wires
 * listeners and observers to them.
 */
package com.ai.nuwa.material.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.runtime.BaseFragment2
import app.util.Router
import app.cache.fetch.FetchResult
import app.feature.marker.hc.MaterialMainViewModel
import app.dialog.GridSpacingDecoration
import app.imageloader.ImageLoaderFactory
import statistic.wellato.StatisticManager
import c.k.b.util.DisplayUtil

import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.widget.MaterialListAdapter
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.main.bean.GetMaterialListRsp
import com.ai.nuwa.material.main.bean.MaterialBanner
import com.ai.nuwa.material.main.bean.MaterialCategory
import com.ai.nuwa.material.main.category.MaterialCategoryActivity
import com.ai.nuwa.material.main.search.MaterialSearchActivity
import com.dralavo.arch.repository.DataFrom
import com.dralavo.widget.MultiStatusView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

import java.util.LinkedList

/**
 * 素材Fragment
 */
class MaterialMainFragment : BaseFragment2() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(MaterialMainViewModel::class.java)
    }

    private val mLayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    lateinit var multiStatusView: MultiStatusView
    lateinit var bannerView: Banner
    lateinit var bannerLayout: ViewGroup
    lateinit var categoryLayout: LinearLayout

    lateinit var listAdapter: MaterialListAdapter

    /**
     * Holds the banners currently shown. The same list is passed to the carousel, so displayImage
     * receives these MaterialBanner objects as its path, and the click handler looks up clicked
     * positions here.
     */
    val banners = LinkedList<MaterialBanner>()
    /**
     * Next page to request. It is reset to 1 on refresh and on retry, and set to the response page
     * plus one after a successful page that is not the last.
     */
    var page = 1

    override fun getLayoutId() = R.layout.material_main_fragment

    //------------------------- 生命周期回调 -------------

    private val bannerImageLoader = object : ImageLoaderInterface<ImageView> {

        override fun createImageView(context: Context): ImageView {
            return ImageView(this@MaterialMainFragment.context)
        }

        // Works only for MaterialBanner items, which is what showBanners passes in; any other type
        // would fail the cast.
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            val banner = path as MaterialBanner

            ImageLoaderFactory.createLoader(this@MaterialMainFragment).load(imageView, banner.img)

        }

    }

    /**
     * Builds the list, its decoration and header views, and assigns every lateinit field that
     * onContentReady and the lifecycle callbacks read later. Until this runs, touching those
     * fields throws.
     */
    override fun onToolbarReady(toolbar: Toolbar?, contentView: View?, savedInstanceState: Bundle?) {
        val view = requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = GridLayoutManager(activity, 2)

        listAdapter = MaterialListAdapter()
        recyclerView.adapter = listAdapter

        val dp8 = DisplayUtil.dpToPixels(8f)
        val dp16 = DisplayUtil.dpToPixels(16f)

        val decoration = GridSpacingDecoration(dp16, dp16, dp8, dp16, 1)
        recyclerView.addItemDecoration(decoration)

        // The status view becomes the adapter's empty view, so it shows only while the list has no
        // items.
        multiStatusView = LayoutInflater.from(context).inflate(R.layout.common_multi_status, null) as MultiStatusView
        multiStatusView.setStatus(0)
        listAdapter.emptyView = multiStatusView

        // 不要banner，着用顶部的空的layout来实现添加顶部空出来的效果。
        val topView = mLayoutInflater.inflate(R.layout.material_main_top_for_refresh, null) as ViewGroup
        // Headers are added in this order: spacer, banner, category.
        listAdapter.addHeaderView(topView)

        // banner
        val bannerParent = mLayoutInflater.inflate(R.layout.material_main_banner_layout, null) as ViewGroup
        bannerLayout = bannerParent.findViewById<ViewGroup>(R.id.bannerLayout)
        bannerView = bannerParent.findViewById<Banner>(R.id.banner)
        bannerView.setBannerStyle(6)
        bannerView.setDelayTime(3000)
        bannerView.isAutoPlay(true)
        bannerView.setImageLoader(bannerImageLoader)

        listAdapter.addHeaderView(bannerParent)
        // The banner and category sections start hidden. showBanners and showCategories reveal
        // them only when data arrives.
        bannerLayout.visibility = View.GONE

        // category
        val categoryParent = mLayoutInflater.inflate(R.layout.material_main_category_layout, null) as ViewGroup
        categoryLayout = categoryParent.findViewById<LinearLayout>(R.id.categoryLayout)
        listAdapter.addHeaderView(categoryParent)

        categoryLayout.visibility = View.GONE
    }

    /**
     * Auto-play is paused while the fragment is hidden and resumed when it is shown again,
     * matching what onPause and onResume do.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            bannerView.stopAutoPlay()
        } else {
            bannerView.startAutoPlay()
        }
    }

    override fun onPause() {
        bannerView.stopAutoPlay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bannerView.startAutoPlay()
    }

    override fun onContentReady(toolbar: Toolbar?, contentView: View?) {
        val view = requireView()
        val searchLayout = view.findViewById<LinearLayout>(R.id.searchLayout)
        searchLayout.setOnClickListener {
            MaterialSearchActivity.start(requireContext())
            StatisticManager.onEvent("30000", "0001");
        }

        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        // Load-more reuses loadData, which requests whatever page handleListResponse last stored.
        listAdapter.setOnLoadMoreListener(this::loadData, view.findViewById(R.id.recyclerView))

        // 点击banner
        bannerView.setOnBannerListener { position ->
            val banner = banners.getOrNull(position)
            // getOrNull ignores positions outside the current banners list. The click is still
            // counted when the banner has no url.
            if (banner != null) {
                if (banner.url.isNotEmpty()) {
                    Router.navigate(requireContext(), banner.url)
                }
                StatisticManager.onEvent("40000", "0001")
            }
        }

        multiStatusView.setOnClickListener {
            page = 1
            loadData()
        }

        // All three observers use viewLifecycleOwner, so they are removed with the view and
        // re-added if the view is recreated.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer {
            showCategories(it)
        })

        viewModel.bannersLiveData.observe(viewLifecycleOwner, Observer {
            showBanners(it)
        })

        viewModel.materialListLiveData.observe(viewLifecycleOwner, Observer {
            handleListResponse(it)
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        page = 1

        loadData()
    }

    /**
     * Sets the status view to 1 before every request. handleListResponse later sets it to 0 or 2
     * depending on the outcome.
     */
    private fun loadData() {
        multiStatusView.setStatus(1)
        viewModel.loadPage(page)
    }

    /**
     * Reads the MaterialCategory stored in the view's tag by showCategories. A non-empty url wins
     * over type, and the statistic event is sent only on the type path.
     */
    private val categoryClickListener = View.OnClickListener { v ->
        val cate = v?.tag as? MaterialCategory
        if (cate != null) {
            if (cate.url.isNotEmpty()) {
                Router.navigate(requireContext(), cate.url)
            } else if (cate.type.isNotEmpty()) {
                MaterialCategoryActivity.start(requireContext(), cate)
                StatisticManager.onEvent("40000", "0002", "type", cate.type)
            }
        }
    }

    private fun showCategories(data: List<MaterialCategory>?) {

        val cateList = data ?: emptyList()

        // Existing icons are cleared first, so a repeated emission replaces the row instead of
        // appending to it.
        categoryLayout.removeAllViews()

        val size = viewModel.computeItemSize(requireActivity())
        val categoryCount = cateList.size
        val margin16 = DisplayUtil.dpToPx(16f)
        val margin8 = DisplayUtil.dpToPx(8f)

        cateList.forEachIndexed { index, cate ->
            val view = ImageView(requireContext())
            view.tag = cate
            view.setOnClickListener(categoryClickListener)

            ImageLoaderFactory.createLoader(this).load(view, cate.icon)

            val lp = LinearLayout.LayoutParams(size.width, size.height)
            // The outer edges get 16dp and inner gaps 8dp per side. With three categories the
            // margins are 16/8, 8/8 and 8/16; a single category gets 16 on both sides.
            lp.leftMargin = if (index == 0) margin16 else margin8
            lp.rightMargin = if (index == categoryCount - 1) margin16 else margin8

            categoryLayout.addView(view, lp)
        }

        categoryLayout.visibility = if (cateList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showBanners(data: List<MaterialBanner>?) {
        // Contents are replaced in place rather than assigning a new list, because the carousel
        // and the click handler both read this same object.
        banners.clear()
        if (data != null) {
            banners.addAll(data)
        }

        if (banners.isEmpty()) {
            bannerView.stopAutoPlay()
            bannerLayout.visibility = View.GONE
        } else {
            bannerLayout.visibility = View.VISIBLE
            bannerView.startAutoPlay()

            bannerView.setImages(banners)
            bannerView.start()
        }
    }


//    ---------- 列表相关方法---------

    private fun handleListResponse(response: FetchResult<GetMaterialListRsp>?) {
        val rsp = response?.data
        // A missing response falls back to a negative code, so it never takes the success branch.
        // It then ends up in the cache or failure branch depending on response?.from.
        val code = rsp?.code ?: -10086
        val pageNo = rsp?.page ?: 0
        val listDto = rsp?.data
        if (code >= 0) {
            // Page 1 replaces the list, and any other page appends to it.
            showMaterials(listDto?.list, pageNo == 1)

            // 根据分页信息处理加载更多状态
            if (listDto == null || pageNo >= listDto.totalPageCount || listDto.list.isNullOrEmpty()) {
                listAdapter.loadMoreEnd()
            } else {
                page = pageNo + 1
                listAdapter.loadMoreComplete()
            }

            multiStatusView.setStatus(0)
        } else if (response?.from == DataFrom.Cache) {
            // 缓存的数据，不影响加载更多
            listAdapter.loadMoreComplete()
            multiStatusView.setStatus(0)
        } else {
            // 加载失败
            listAdapter.loadMoreFail()
            multiStatusView.setStatus(2)
        }

        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.isRefreshing = false
    }

    /**
     * A null list becomes empty, so a reset with no data clears the grid.
     */
    private fun showMaterials(data: List<MaterialItem>?, isReset: Boolean) {
        val listData = data ?: emptyList()
        if (isReset) {
            listAdapter.setNewData(listData)
        } else {
            listAdapter.addData(listData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): MaterialMainFragment {
            return MaterialMainFragment()

        }
    }

}

/*
 * Shows material records from the view model's moreRecords as a paged two-column grid with
 * pull-to-refresh and load-more. Every trigger calls loadData, which passes the page field to
 * loadMoreRecords; the moreRecords observer hands each result to handleResult, which updates the
 * adapter and moves page on. The lateinit adapter and status view are created in onToolbarInit, so
 * that callback has to come before the listeners and loads that read them.
 */
package com.ai.nuwa.user.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.fetch.FetchResult
import c.k.b.util.DisplayUtil
import app.dialog.GridSpacingDecoration
import app.user.records.UserMaterialRecordViewModel
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.MaterialListAdapter
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.user.R
import com.ai.nuwa.user.bean.GetUserMaterialRecordRsp
import com.dralavo.arch.repository.DataFrom
import com.dralavo.widget.MultiStatusView
import kotlinx.android.synthetic.main.user_material_record_activity.*

/**
 * 制作的素材
 */
class MakeMaterialRecordActivity : BaseActivity() {

    companion object Launcher {

        fun start(activity: Activity) {
            val intent = Intent(activity, MakeMaterialRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(UserMaterialRecordViewModel::class.java)
    }

    // Page sent with the next request: back to 1 on refresh, retry or onActivityReady, otherwise
    // the response's page plus one.
    private var page = 1

    private lateinit var mListAdapter: MaterialListAdapter
    private lateinit var mMultiStatusView: MultiStatusView

    override fun getLayoutId(): Int = R.layout.user_material_record_activity

    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.user_entrance_make_material_record)

        recyclerView.layoutManager = GridLayoutManager(this, 2)
        mListAdapter = MaterialListAdapter()
        recyclerView.adapter = mListAdapter

        // 设置间隔
        val spacing = DisplayUtil.dpToPx(8.0F)
        val edgeSpacing = DisplayUtil.dpToPx(16.0F)
        val dividerDec = GridSpacingDecoration(edgeSpacing, edgeSpacing, spacing, edgeSpacing, 0)
        recyclerView.addItemDecoration(dividerDec)

        mMultiStatusView = LayoutInflater.from(this)
                .inflate(R.layout.common_multi_status, null) as MultiStatusView
        mMultiStatusView.setStatus(0)
        mListAdapter.setEmptyView(mMultiStatusView)
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        // Load-more calls loadData with no argument, so it requests the page value handleResult
        // advanced last.
        mListAdapter.setOnLoadMoreListener(this::loadData, recyclerView)

        //空视图点击之后，重新加载数据
        mMultiStatusView.setOnClickListener {
            page = 1
            loadData()
        }

        mViewModel.moreRecords.observe(this) {
            handleResult(it)
        }
    }

    private fun handleResult(result: FetchResult<GetUserMaterialRecordRsp>?) {
        // A null result or missing body gives a negative code, sending it to a failure branch.
        val code = result?.data?.code ?: -10086
        // Taken from the response rather than the field, so page 1 replaces the list and any other
        // page appends. If the response is page 1 of 2, the field becomes 2 and load-more stays
        // open; page 2 of 2, a null body or an empty list ends load-more.
        val page = result?.data?.page ?: 0
        val data = result?.data?.data

        if (code >= 0) {
            updateList(data?.list, page == 1)
            if (data == null || page >= data.totalPageCount || data.list.isNullOrEmpty()) {
                mListAdapter.loadMoreEnd()
            } else {
                this.page = page + 1
                mListAdapter.loadMoreComplete()
            }
            mMultiStatusView.setStatus(0)
        } else if (result?.from != null && result.from == DataFrom.Cache) {
            mListAdapter.loadMoreComplete()
            mMultiStatusView.setStatus(0)
        } else {
            mListAdapter.loadMoreFail()
            mMultiStatusView.setStatus(2)
        }

        // Reached on every branch, so the spinner is always stopped.
        refreshLayout.isRefreshing = false
    }

    private fun updateList(list: List<MaterialItem>?, isNewData: Boolean) {
        val data = list ?: emptyList()
        if (isNewData) {
            mListAdapter.setNewData(data)
        } else {
            mListAdapter.addData(data)
        }
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        page = 1
        loadData()
    }

    private fun loadData() {
        mMultiStatusView.setStatus(1)
        mViewModel.loadMoreRecords(page)
    }
}

/*
 * Shows the user's collected music in a paged list with pull-to-refresh and load-more, and lets
 * the user toggle an item's collected state. The view model reports list pages, errors and removed
 * ids through LiveData, which observeViewModel() turns into adapter updates. The same LiveData
 * also drives one shared status panel that shows an empty list, a login prompt or a network
 * failure. Refresh and load-more pass through network and login checks before reaching the view
 * model, and the Subscribe handlers react to login, logout and play-state events. onCreateView
 * must create mAdapter before onViewCreated attaches it to the RecyclerView.
 */
package com.bi.musicstore.music.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import app.login.LoginUtils
import c.d.h.b.message.PlayStateMessage
import app.core.ui.fragment.BaseFragment2
import com.bi.musicstore.R
import com.bi.musicstore.music.api.IMusicStoreClient
import com.bi.musicstore.music.api.IMusicStoreCore
import com.bi.musicstore.music.api.MusicStoreInfoData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.util.CommonUtils
import tv.athena.annotation.Subscribe
import app.axis.AxisServices
import tv.athena.klog.api.KLog

class MusicCollectionFragment : BaseFragment2() {
    lateinit var mAdapter: MusicStoreInfoNewAdapter
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRefreshLayout: SmartRefreshLayout
    /**
     * Stays null until observeViewModel() runs in onViewCreated, which is why callers use safe
     * calls.
     */
    var viewModel: MusicCollectionViewModel? = null
    private var statusContainer: View? = null
    private var statusImage: ImageView? = null
    private var statusText: TextView? = null
    private var noVideoImage: ImageView? = null
    private var loginView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_music_collect, container, false)
        // The toggle handler ignores a tap within 300 ms of the previous one. It then requires
        // both network and login before asking the view model to change the state.
        mAdapter = MusicStoreInfoNewAdapter(context).apply {
            setItemActionsListener(object : MusicStoreInfoNewAdapter.OnItemActionsListener {
                override fun onCollected(data: MusicStoreInfoData) {
                    if (CommonUtils.isFastClick(300)) {
                        KLog.i("MusicCollectionFragment", "连续点击return")
                        return
                    }

                    if (!checkNetworkAvailable()) {
                        return
                    }

                    if (!LoginUtils.isLogin()) {
                        LoginUtils.showLoginDialog(activity, 6)
                        return
                    }

                    // When the item being un-collected is the one playing, playback is stopped
                    // before the request is sent.
                    if (data.isCollected()) {
                        // 当前是收藏状态，点一下取消收藏
                        if (data.isPlaying()) {
                            // 停止播放
                            AxisServices.getService(IMusicStoreCore::class.java)?.stopMusic()
                        }
                    }
                    // Sends the inverse of the current state: a collected item sends false, and an
                    // uncollected item sends true.
                    viewModel?.collectMusic(data.id, !data.isCollected())
                }
            })
        }
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the adapter free what it holds when the fragment itself is destroyed, not only its
        // view.
        mAdapter.release()
    }

    override fun onSelected(position: Int) {
        super.onSelected(position)
        // When this page is selected and the view model can load more, autoRefresh starts the
        // layout's refresh, which runs refreshData through its listener.
        if (viewModel?.canLoadMore() == true) {
            mRefreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusContainer = view.findViewById(R.id.status_container)
        statusImage = view.findViewById(R.id.status_img)
        noVideoImage = view.findViewById(R.id.status_novideo)
        loginView = view.findViewById(R.id.txt_login)
        statusText = view.findViewById(R.id.status_tv)
        loginView?.setOnClickListener {
            LoginUtils.showLoginDialog(activity, 6)
        }
        statusImage?.setOnClickListener { mRefreshLayout.autoRefresh() }
        view.findViewById<RecyclerView>(R.id.recycler_view).also {
            it.adapter = this.mAdapter
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }

        // Both gestures go through refreshData and loadMoreData, where the checks run before the
        // view model is called.
        mRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).also {
            it.setEnableAutoLoadMore(true)
            it.setEnableRefresh(true)
            it.setOnRefreshListener { refreshData() }
            it.setOnLoadMoreListener { loadMoreData() }
        }
        observeViewModel()
        // A logged-out user sees the login prompt at once, and both indicators are finished so no
        // loading spinner remains.
        if (!LoginUtils.isLogin()) {
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
            showLoginTips()
        }
    }

    private fun refreshData() {
        // Each early return must finish the indicators, because no LiveData result will arrive to
        // end them.
        if (!checkNetworkAvailable()) {
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
            return
        }

        if (!LoginUtils.isLogin()) {
            showLoginTips()
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
            return
        }
        // The result comes back through musicListState, or through errorLiveData if the request
        // fails.
        viewModel?.refreshList(true)
    }

    private fun loadMoreData() {
        // Only the network is checked before requesting the next page.
        if (!checkNetworkAvailable()) {
            mRefreshLayout.finishLoadMore()
            return
        }
        viewModel?.reloadFavoriteList()
    }

    override fun getRetryClickListener(): View.OnClickListener {
        return View.OnClickListener { mRefreshLayout.autoRefresh() }
    }

    /**
     * Hides this fragment's own status panel as well as the base class's status view.
     */
    override fun hideStatusView() {
        super.hideStatusView()
        statusContainer?.visibility = View.GONE
    }


    /**
     * Does nothing while the fragment is detached. It leaves the adapter untouched because it is
     * used when the list is already empty.
     */
    private fun showNoCollectState() {
        if (!isAdded) {
            return
        }
        statusContainer?.visibility = View.VISIBLE
        statusImage?.visibility = View.GONE
        noVideoImage?.setImageResource(R.drawable.bg_null_music)
        noVideoImage?.visibility = View.VISIBLE
        statusText?.setText(R.string.music_no_collect)
        loginView?.visibility = View.GONE
    }

    /**
     * Shows the login button and empties the list so no earlier items stay visible under the
     * prompt.
     */
    private fun showLoginTips() {
        statusContainer?.visibility = View.VISIBLE
        statusImage?.visibility = View.GONE
        noVideoImage?.setImageResource(R.drawable.bg_null_music)
        noVideoImage?.visibility = View.VISIBLE
        statusText?.setText(R.string.musicstore_login_tips)
        loginView?.visibility = View.VISIBLE
        mAdapter.clearMusicList()
    }

    /**
     * The retry image is made visible here, and tapping it calls autoRefresh.
     */
    private fun showNetworkError() {
        if (!isAdded) {
            return
        }
        statusContainer?.visibility = View.VISIBLE
        statusImage?.visibility = View.VISIBLE
        noVideoImage?.setImageResource(R.drawable.bg_netfail_music)
        noVideoImage?.visibility = View.VISIBLE
        statusText?.setText(R.string.str_load_fail_and_retry)
        loginView?.visibility = View.GONE
        mAdapter.clearMusicList()
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(MusicCollectionViewModel::class.java)

        viewModel!!.run {
            musicListState.observe(viewLifecycleOwner, Observer {
                hideStatusView()
                // hideStatusView runs before the null check, so even a null state clears the
                // status panel.
                val state = it ?: return@Observer
                // A first page ends the refresh indicator and is passed to the adapter with true,
                // and later pages are passed with false. A null isFirst counts as not first.
                if (state.isFirst == true) {
                    mRefreshLayout.finishRefresh()
                    mAdapter.updateMusicList(true, state.list)
                } else {
                    mAdapter.updateMusicList(false, state.list)
                }
                // A hasMore of null or false ends loading with the no-more-data footer.
                if (state.hasMore == true) {
                    mRefreshLayout.finishLoadMore()
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                }

                // Example: a first page with an empty list and hasMore false shows the empty
                // panel, then calls autoRefresh, which runs refreshData again.
                if (mAdapter.itemCount == 0) {
                    showNoCollectState()
                    if (state.hasMore != true) {
                        // 列表为空且没有更多数据时重新刷新
                        mRefreshLayout.autoRefresh()
                    }
                }
            })

            errorLiveData.observe(viewLifecycleOwner, Observer<Throwable> {
                mRefreshLayout.finishRefresh()
                mRefreshLayout.finishLoadMore()
                // Any error appears as a network failure for a logged-in user and as the login
                // prompt otherwise.
                if (LoginUtils.isLogin()) {
                    showNetworkError()
                } else {
                    showLoginTips()
                }

            })

            removedMusicIdLiveData.observe(viewLifecycleOwner, Observer {
                // Removing the last remaining item empties the list, which triggers a refresh and
                // shows the empty panel.
                val id = it ?: return@Observer
                mAdapter.removeMusicById(id)
                if (mAdapter.itemCount == 0) {
                    mRefreshLayout.autoRefresh()
                    showNoCollectState()
                }
            })

        }

    }

    @Subscribe
    fun onLoginSuccess(event: LoginSuccessEvent) {
        // Each event handler returns early when the fragment is not attached.
        if (!isAdded) {
            return
        }

        hideStatusView()
        mRefreshLayout.autoRefresh()
    }

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        if (!isAdded) {
            return
        }

        // The list is cleared here, and showLoginTips clears it again while switching the panel to
        // the login prompt.
        mAdapter.clearMusicList()
        showLoginTips()
    }

    @Subscribe
    fun tryStopAllMusic(event: PlayStateMessage) {
        if (!isAdded) {
            return
        }

        // Only an event with id 0 and state NORMAL resets every row's play state. Other play
        // events are ignored here.
        if (event.id == 0L && event.state == IMusicStoreClient.PlayState.NORMAL) {
            mAdapter.resetPlayStates()
        }
    }

    companion object

}

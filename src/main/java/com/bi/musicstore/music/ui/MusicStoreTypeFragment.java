/*
 * Shows a pull-to-refresh, paged list of music items for one type id taken from the fragment
 * arguments, and keeps each item's play and collect state in step with app-wide messages. Pages
 * are requested from the IMusicStoreCore service with a cursor. The replies come back as messages,
 * ListPageMessage on success and IndexMessage on failure, and are ignored unless they carry this
 * fragment's typeId. nextPageCursor and isRefreshing are shared between the request methods and
 * the reply handler, so each reply is read according to whichever request ran last. Play state
 * changes arrive as PlayStateMessage and FlagMessage, are written onto the adapter's items and are
 * pushed back to the service caches.
 */
package com.bi.musicstore.music.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tv.athena.auth.api.event.LogoutEvent;
import tv.athena.auth.api.event.LoginSuccessEvent;
import app.login.LoginUtils;
import app.core.ui.fragment.BaseFragment2;
import c.d.h.b.message.IndexMessage;
import c.d.h.b.message.ListPageMessage;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.PlayStateMessage;
import app.music.list.MusicCollectEvent;

import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.List;

import app.axis.AxisServices;
import tv.athena.core.sly.Sly;
import tv.athena.annotation.Subscribe;
import tv.athena.klog.api.KLog;

/**
 * 音乐类型页面
 */
public class MusicStoreTypeFragment extends BaseFragment2 {
    public static String TAG = "MusicStoreTypeFragment";

    public MusicStoreNavInfo navInfo;
    public ImageView titlebarLeft;
    public TextView titlebarCenter;
    public RecyclerView recyclerView;
    public MusicStoreInfoNewAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Cursor returned by the last page reply; null asks the service for the first page.
     */
    public Long nextPageCursor;
    /**
     * Time of the last accepted pull-to-refresh, checked by the three-second throttle in
     * onRefresh.
     */
    public long lastRefreshTime = 0L;
    /**
     * Set true by requestFirstPage and false by requestNextPage; tells the reply handler whether
     * the incoming page is a first page.
     */
    public boolean isRefreshing = false;
    /**
     * Compared with the position or index of every reply message, so that replies for other types
     * are skipped.
     */
    public int typeId;

    public String fromPath = "";
    public int recordDuration = 0;

    // 首页刷新用，检测缓存的歌曲是否正在播放
    public boolean firstLoad = false;

    // 空页面部分
    public View statusView;
    public ImageView statusImage;
    public TextView statusText;
    public ImageView noVideoImage;

    public MusicCollectionViewModel viewModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_normatype, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AxisServices.Companion.getService(IMusicStoreCore.class).setEnableAutoPlayAfterDownloaded(true);

        Activity activity = getActivity();
        int orientation = activity.getResources().getConfiguration().orientation;
        // newInstance writes the arguments under these same keys; when there are no arguments,
        // typeId stays 0 and fromPath stays empty.
        if (getArguments() != null) {
            navInfo = getArguments().getParcelable("key_nav_info");
            if (navInfo != null) {
                typeId = navInfo.typeid;
            }
            fromPath = getArguments().getString("music_from_path");
            recordDuration = getArguments().getInt("record_duration");
        }


        // Lets checkPlayStates run once, on the first non-empty first page after creation.
        firstLoad = true;
        initViewModel();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titlebarLeft = view.findViewById(R.id.titlebar_left);
        titlebarCenter = view.findViewById(R.id.titlebar_center);
        // 空页面部分
        statusView = view.findViewById(R.id.status_container);
        statusText = view.findViewById(R.id.status_tv);
        statusImage = view.findViewById(R.id.status_img);
        noVideoImage = view.findViewById(R.id.status_novideo);

        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);


        titlebarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAdded()){
                    ((Activity)getContext()).onBackPressed();
                }
            }
        });

        // The retry image is only made visible in the load-failed state, and tapping it starts
        // over from the first page.
        statusImage.setOnClickListener(v -> requestFirstPage());
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // 创建一个管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // 设置RecyclerView 布局
        recyclerView.setLayoutManager(manager);

        adapter = new MusicStoreInfoNewAdapter(getContext(),fromPath,recordDuration);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Throttles pulls. After an accepted refresh at 10000 ms, a pull at 12000 ms is
                // only 2000 ms later, under 3000, so the spinner is closed without a request.
                if ((System.currentTimeMillis() - lastRefreshTime) < 3000) {
                    KLog.i("MsgCenterFragment", "避免重复刷新。。。");
                    MusicStoreTypeFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                lastRefreshTime = System.currentTimeMillis();
                requestFirstPage();
            }
        });
        adapter.setSourceType(typeId);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNextPage();
            }
        });

        adapter.setItemActionsListener(new MusicStoreInfoNewAdapter.OnItemActionsListener() {


            @Override
            public void onCollected(MusicStoreInfoData data) {
                // Guarded by availability, a 500 ms fast-click check and login. A logged-out user
                // gets the login dialog instead, while a logged-in one asks the view model for the
                // opposite of the item's current collected flag.
                if (!checkAvailable()) {
                    return;
                }
                if (CommonUtils.isFastClick(500)) {
                    return;
                }
                if (LoginUtils.isLogin()) {
                    viewModel.collectMusic(data.id, !data.isCollected());
                } else {
                    LoginUtils.showLoginDialog(getActivity(), 6);
                }
            }
        });


        if (navInfo != null) {
            titlebarCenter.setText(navInfo.name);
        }
        // autoRefresh fires onRefresh; with lastRefreshTime still 0 the throttle passes, so the
        // first page is requested from here.
        refreshLayout.autoRefresh();

    }

    public final void initViewModel() {

        viewModel = new ViewModelProvider(this)
                .get(MusicCollectionViewModel.class);
    }

    public final void requestFirstPage() {
        // Clearing the cursor makes the request start from the beginning, and isRefreshing marks
        // the coming reply as a first page.
        isRefreshing = true;
        nextPageCursor = null;
        AxisServices.Companion.getService(IMusicStoreCore.class).requestMusicInfoDataNew(typeId, nextPageCursor, LoginUtils.getWebToken());
    }


    public final void requestNextPage() {
        isRefreshing = false;
        // Sends whatever cursor the previous reply left; if no reply has arrived yet, it is still
        // null.
        AxisServices.Companion.getService(IMusicStoreCore.class).requestMusicInfoDataNew(typeId, nextPageCursor, LoginUtils.getWebToken());
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        // Skipped while the fragment is not attached; otherwise the list is reloaded for the new
        // login state.
        if (!isAdded()){
            return;
        }
        hideStatusView();
        requestFirstPage();
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        if (!isAdded()){
            return;
        }
        requestFirstPage();
    }


    @Subscribe
    public void onMusicCollectionEvent(MusicCollectEvent collectEvent) {
        adapter.setCollected(collectEvent.getMusicId(), collectEvent.isCollect());
    }


    @Subscribe
    public void onRequestMusicStoreInfoData(ListPageMessage message) {
        List<MusicStoreInfoData> dataList = message.getItems();
        int pageTypeId = message.getPosition();
        // The reply's position field carries the type id. Replies for other types end here and
        // leave the refresh spinner untouched.
        if (this.typeId != pageTypeId) {
            return;
        }

        hideStatusView();
        refreshLayout.finishRefresh();
        if (message.hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishLoadMore();
        }
        // Kept for the next load-more, which sends it back to the service.
        nextPageCursor = message.getCursor();

        // Play states are checked only for first-page replies.
        if (isRefreshing) {
            checkPlayStates(dataList);
        }

        adapter.updateMusicList(isRefreshing, dataList);

        // 没有数据显示空页面
        if (adapter.getItemCount() == 0) {
            showNoData();
        }
    }

    public final void checkPlayStates(List<MusicStoreInfoData> dataList) {
        // An empty list returns before firstLoad is cleared, so the check waits for the first
        // non-empty page.
        if (FP.empty(dataList) || !firstLoad) {
            return;
        }
        for (MusicStoreInfoData data : dataList) {
            // The first item not in NORMAL state posts a reset of all playing items and a
            // FlagMessage(false), then stops scanning. The reset uses id 0, see
            // resetMusicPlayState. firstLoad is cleared whether or not such an item was found.
            if (data.playState != IMusicStoreClient.PlayState.NORMAL) {
                KLog.w(TAG, "playstaus is not normal" + data);
                Sly.postMessage(new PlayStateMessage(0L, IMusicStoreClient.PlayState.NORMAL));
                Sly.postMessage(new FlagMessage(false));
                break;
            }
        }

        firstLoad = false;
    }

    @Subscribe
    public void onMusicStoreInfoDataError(IndexMessage indexMessage) {
        int index = indexMessage.getIndex();
        // Errors for other type ids are ignored.
        if (typeId != index) {
            return;
        }
        refreshLayout.finishRefresh();
        // With items already shown, the failure only closes the load-more spinner. With none,
        // load-more is closed and the load-failed view with its retry image is shown.
        if (adapter != null && !FP.empty(adapter.getMusicList())) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            showLoadFailed();
        }
    }

    public final void showLoadFailed() {
        if (!isAdded()) {
            return;
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
        if (statusImage != null) {
            statusImage.setVisibility(View.VISIBLE);
        }
        if (noVideoImage != null) {
            noVideoImage.setImageResource(R.drawable.bg_netfail_music);
            noVideoImage.setVisibility(View.VISIBLE);
        }

        if (statusText != null) {
            statusText.setText(R.string.str_load_fail_and_retry);
        }

    }

    public final void showNoData() {
        if (!isAdded()) {
            return;
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
        if (statusImage != null) {
            // Unlike the load-failed view, the no-data view hides the retry image, so there is
            // nothing to tap to reload.
            statusImage.setVisibility(View.GONE);
        }

        if (noVideoImage != null) {
            noVideoImage.setImageResource(R.drawable.bg_null_music);
            noVideoImage.setVisibility(View.VISIBLE);
        }
        if (statusText != null) {
            statusText.setText(R.string.music_search_no_data);
        }
    }

    @Override
    public void hideStatusView() {
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
        resetPlayingState();
    }

    /**
     * 还原正在播放状态的音乐为正常状态
     */
    public final void resetPlayingState() {
        // Each item still playing when the fragment is destroyed is set back to NORMAL and written
        // to the service cache. For each such item the service is also told to stop music and a
        // FlagMessage(true) is posted, so several playing items repeat both.
        List<MusicStoreInfoData> musicList = adapter.getMusicList();
        if (musicList != null) {
            for (int i = 0; i < musicList.size(); i++) {
                MusicStoreInfoData data = musicList.get(i);
                if (data.playState == IMusicStoreClient.PlayState.PLAY) {
                    data.playState = IMusicStoreClient.PlayState.NORMAL;
                    AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoPlayState(data);
                    AxisServices.Companion.getService(IMusicStoreCore.class).stopMusic();
                    Sly.postMessage(new FlagMessage(true));
                }
            }
        }
    }

    /**
     * 更新歌曲的播放状态并刷新可见条目
     */
    @Subscribe
    public void resetMusicPlayState(PlayStateMessage playStateMessage) {
        long musicId = playStateMessage.getId();
        IMusicStoreClient.PlayState playState = playStateMessage.getState();
        MLog.info(TAG, "resetMusicState... musicId[" + musicId + "], playState[" + playState + "]");
        if (adapter == null || FP.empty(adapter.getMusicList())) {
            return;
        }
        List<MusicStoreInfoData> list = adapter.getMusicList();
        for (int i = 0; i < list.size(); i++) {
            MusicStoreInfoData data = list.get(i);
            // A musicId of 0 targets every item currently in PLAY state; any other id targets only
            // the item with that id. For example, PlayStateMessage(0, NORMAL) turns all playing
            // items to NORMAL and leaves the rest unchanged.
            if (musicId == 0) {
                if (data.playState == IMusicStoreClient.PlayState.PLAY) {
                    data.playState = playState;
                }
            } else if (data.id == musicId) {
                data.playState = playState;
            }
            // Every item, changed or not, is written to both service stores and redrawn if it is
            // visible.
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoPlayState(data);
            AxisServices.Companion.getService(IMusicStoreCore.class).updateLocalMusicInfoPlayState(data);
            refreshItem(i, data);
        }

    }

    public void refreshMuiscInfoState(FlagMessage flagMessage) {
        boolean isRefresh = flagMessage.getFlag();
        MLog.info(TAG, "jdoe-musicstore refreshMuiscInfoState isRefressh = %b, mTypeId = %d ", isRefresh, typeId);
        if (adapter != null) {
            // A true flag forces every item to NORMAL and updates the cache for each one. False
            // hands the whole list to the service to update their states. Either way all rows are
            // rebound afterwards.
            if (isRefresh) {
                for (MusicStoreInfoData info : adapter.getMusicList()) {
                    info.playState = IMusicStoreClient.PlayState.NORMAL;
                    AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
                }
            } else {
                AxisServices.Companion.getService(IMusicStoreCore.class).updateMusicInfoState(adapter.getMusicList());
            }
            adapter.notifyDataSetChanged();
        }

    }

    public final void refreshItem(int position, MusicStoreInfoData data) {
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Rows outside the visible range have no child view and are skipped. With rows 4 to 9
        // visible, position 6 maps to child 6 - 4 = 2.
        if (position < first || position > last)
            return;
        // 子View下标相对于第一个可见条目
        View item = recyclerView.getChildAt(position - first);
        adapter.updateViewHolderFromView(item, data);
    }

    /**
     * Stores the arguments under the keys onCreate reads back.
     */
    public static MusicStoreTypeFragment newInstance(MusicStoreNavInfo navInfo, String fromPath, int recordDuration) {
        MusicStoreTypeFragment fragment = new MusicStoreTypeFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_nav_info", navInfo);
        args.putString("music_from_path", fromPath);
        args.putInt("record_duration", recordDuration);
        fragment.setArguments(args);
        return fragment;
    }

}

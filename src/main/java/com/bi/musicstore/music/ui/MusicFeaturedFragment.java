/*
 * Shows one channel tab of the music store as a list, with a navigation header above it,
 * pull-to-refresh and load-more. onCreate reads the tab's nav info to get mTypeId, and initViews
 * builds the list and starts the first request. Requests go to the IMusicStoreCore service through
 * triggerReload or triggerLoadMore. Their results arrive as subscribed messages, and any list
 * response or error whose id differs from mTypeId is ignored. mCursor and isRefressh carry state
 * from request to response. Download, play-state, collect and login events update rows or reload.
 */
package com.bi.musicstore.music.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tv.athena.auth.api.event.LoginSuccessEvent;
import tv.athena.auth.api.event.LogoutEvent;
import app.login.LoginUtils;
import app.music.list.MusicCollectEvent;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.IndexMessage;
import c.d.h.b.message.ListPageMessage;
import c.d.h.b.message.NavInfoMessage;
import c.d.h.b.message.NavListMessage;
import c.d.h.b.message.PlayStateMessage;

import com.bi.baseui.basecomponent.BaseFragment;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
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
import app.strings.StringUtil;

import java.util.List;

import tv.athena.annotation.Subscribe;
import app.axis.AxisServices;
import tv.athena.core.sly.Sly;

import tv.athena.klog.api.KLog;

public class MusicFeaturedFragment extends BaseFragment {

    /**
     * Status overlay views are found in onViewCreated, so they are null until then; the status
     * helpers check them for that reason.
     */
    public View mStatusContainer;
    public TextView mStatusTv;
    public ImageView mStatusImg;
    public ImageView mStatusNoVideo;
    public static String TAG = "MusicFeaturedFragment";
    public RecyclerView mRecyclerView;
    /**
     * 对应的频道tab id
     */
    public int mTypeId;
    public SmartRefreshLayout mRefreshLayout;
    public MyMusicNavExpandHeader mMyMusicNavHeader;
    public MusicFeaturedAdapter mAdapter;

    public MusicStoreNavInfo mNavInfo;
    /**
     * Null requests the first page. Each list response replaces it, and triggerLoadMore sends it
     * back for the next page.
     */
    public Long mCursor;

    /**
     * Time in milliseconds of the last accepted pull-to-refresh. Starting at 0 lets the first pull
     * always pass the 3000 ms check.
     */
    public long requestTime = 0;
    /**
     * Set by triggerReload and cleared by triggerLoadMore, then read when the response arrives. It
     * picks the setData mode and whether the cache is saved.
     */
    public boolean isRefressh = false;

    public MusicCollectionViewModel mViewModel = null;

    /**
     * The nav info is stored under "key_nav_info", the same key onCreate reads back from
     * getArguments().
     */
    public static MusicFeaturedFragment newInstance(final MusicStoreNavInfo navInfo) {
        MusicFeaturedFragment fragment = new MusicFeaturedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_nav_info", navInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavInfo = bundle.getParcelable("key_nav_info");
            // Without arguments or nav info, mTypeId keeps its default of 0.
            if (mNavInfo != null) {
                mTypeId = mNavInfo.typeid;
            }
        }
        initViewModel();
    }

    public final void initViewModel() {
        // Scoped to this fragment, so it is kept across configuration changes of the fragment.
        mViewModel = new ViewModelProvider(this).get(MusicCollectionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_featured, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStatusContainer = view.findViewById(R.id.status_container);
        mStatusTv = view.findViewById(R.id.status_tv);
        mStatusImg = view.findViewById(R.id.status_img);
        mStatusNoVideo = view.findViewById(R.id.status_novideo);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        // With no item animator, notifyDataSetChanged and the in-place row rebinds draw without
        // change animations.
        mRecyclerView.setItemAnimator(null);

        // Must run after the findViewById calls above, because initViews uses mRecyclerView,
        // mRefreshLayout and mStatusImg.
        initViews();
    }

    /**
     * A true flag resets every row to NORMAL and writes each row to the core cache one by one. A
     * false flag hands the whole list to the core to update states. Until initViews creates the
     * adapter, the message is ignored.
     */
    public void refreshMuiscInfoState(FlagMessage message) {
        boolean isRefressh = message.getFlag();
        MLog.info(TAG, "zhangge-musicstore refreshMuiscInfoState isRefressh = %b, mTypeId = %d ",isRefressh,mTypeId);
        if (mAdapter != null) {
            if (isRefressh) {
                for (MusicStoreInfoData musicStoreInfoData : mAdapter.getMusicList()) {
                    musicStoreInfoData.playState = IMusicStoreClient.PlayState.NORMAL;
                    AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(musicStoreInfoData);
                }
            } else {
                AxisServices.Companion.getService(IMusicStoreCore.class).updateMusicInfoState(mAdapter.getMusicList());
            }

            mAdapter.notifyDataSetChanged();
        }
    }



    public final void initViews() {

        MusicFixLinearLayoutManager layoutManager = new MusicFixLinearLayoutManager(getContext());
        // updateItemView casts the layout manager to LinearLayoutManager, so this class must
        // remain a subclass of it.
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MusicFeaturedAdapter(getContext());
        mMyMusicNavHeader = new MyMusicNavExpandHeader(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mMyMusicNavHeader.setLayoutParams(lp);
        mMyMusicNavHeader.setVisibility(View.VISIBLE);
        mAdapter.setHeaderAndEmpty(true);
        // The header occupies adapter positions ahead of the music rows, and updateItemView adds
        // getHeaderLayoutCount() to make up for it.
        mAdapter.addHeaderView(mMyMusicNavHeader);


        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRecyclerView.setAdapter(mAdapter);
        // Clicks in the nav header are re-posted as NavInfoMessage; a null selection posts
        // nothing.
        mMyMusicNavHeader.setMusicNavClickListener(musicStoreNavInfo -> {
            if (musicStoreNavInfo != null) {
                Sly.postMessage(new NavInfoMessage(musicStoreNavInfo));
            }
        });

        mStatusImg.setOnClickListener(v->{
            triggerReload();
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Throttles pulls to one per 3000 ms. Example: a pull at t=10000 is accepted. A
                // pull at t=12000 gives a gap of 2000 < 3000, so the indicator is just closed. A
                // pull at t=13500 gives a gap of 3500 and reloads.
                if (System.currentTimeMillis() - requestTime < 3000) {
                    KLog.i("MsgCenterFragment", "避免重复刷新。。。");
                    mRefreshLayout.finishRefresh();
                    return;
                }
                requestTime = System.currentTimeMillis();
                triggerReload();
            }
        });


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                triggerLoadMore();
            }
        });

        mAdapter.setOnItemActionsListener(new MusicFeaturedAdapter.OnItemActionsListener() {

            @Override
            public void onCollected(MusicStoreInfoData data) {
                // Three guards run in order: network available, no second tap within 500 ms, and a
                // logged-in user. Only then is the collected state toggled to the opposite of the
                // row's current value.
                if (!checkNetworkAndToast()) {
                    return;
                }

                if (CommonUtils.isFastClick(500)) {
                    return;
                }

                if (LoginUtils.isLogin()) {
                    mViewModel.collectMusic(data.id, !data.isCollected());
                } else {
                    LoginUtils.showLoginDialog(MusicFeaturedFragment.this.getActivity(), 6);
                }
            }
        });

        // When the core holds cached data, the header and list are filled from it at once, then a
        // fresh reload is sent. Otherwise the layout's refresh is started instead.
        if (AxisServices.Companion.getService(IMusicStoreCore.class).hasCacheReqData()) {
            mMyMusicNavHeader.setData(AxisServices.Companion.getService(IMusicStoreCore.class).getCacheNavReqData());
            mAdapter.setData(true ,AxisServices.Companion.getService(IMusicStoreCore.class).getCacheHomeMusicReqData());
            triggerReload();
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * The retry image stays visible here, and tapping it calls triggerReload. The isAdded check
     * avoids resource calls on a detached fragment.
     */
    public final void showLoadFailed() {
        if (!isAdded()) {
            return;
        }

        if (mStatusContainer != null) {
            mStatusContainer.setVisibility(View.VISIBLE);
        }

        if (mStatusImg != null) {
            mStatusImg.setVisibility(View.VISIBLE);
        }

        if (mStatusNoVideo != null) {
            mStatusNoVideo.setImageResource(R.drawable.bg_netfail_music);
            mStatusNoVideo.setVisibility(View.VISIBLE);
        }

        if (mStatusTv != null) {
            mStatusTv.setText(R.string.str_load_fail_and_retry);
        }
    }

    public final void hideStatusView() {
        if (mStatusContainer != null) {
            mStatusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same overlay as showLoadFailed but without the retry image, and with the empty-list picture
     * and text.
     */
    public final void showEmptyState() {
        if (!isAdded()) {
            return;
        }

        if (mStatusContainer != null) {
            mStatusContainer.setVisibility(View.VISIBLE);
        }

        if (mStatusImg != null) {
            mStatusImg.setVisibility(View.GONE);
        }

        if (mStatusNoVideo != null) {
            mStatusNoVideo.setImageResource(R.drawable.bg_null_music);
            mStatusNoVideo.setVisibility(View.VISIBLE);
        }

        if (mStatusTv != null) {
            mStatusTv.setText(R.string.music_search_no_data);
        }
    }

    @Subscribe
    public void onMusicStoreInfoDataError(IndexMessage errorMessage) {
        // If rows are already shown, they are kept and only the load-more footer is closed. With
        // an empty list, the footer is put in its no-more-data state and the failure overlay with
        // retry is shown.
        int typeId = errorMessage.getIndex();
        if (mTypeId != typeId) {
            return;
        }

        mRefreshLayout.finishRefresh();
        if (mAdapter != null && !FP.empty(mAdapter.getMusicList())) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            showLoadFailed();
        }


    }

    @Subscribe
    public void onRequestMusicStoreInfoData(ListPageMessage response) {

        List<MusicStoreInfoData> data = response.getItems();
        int typeId = response.getPosition();
        if (mTypeId != typeId) {
            return;
        }
        MLog.info(TAG, "zhangge-musicstore onRequestMusicStoreInfoData  = %d ", data.size());

        // Any failure or empty overlay from an earlier response is hidden before the new data is
        // applied.
        hideStatusView();
        mRefreshLayout.finishRefresh();
        if (response.hasMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            //下次加载更多时提示暂无更多数据
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.finishLoadMore(true);

        }
        // Saved so the next triggerLoadMore continues after this page.
        mCursor = response.getCursor();

        // isRefressh comes from whichever trigger ran last. The empty overlay appears only when
        // the adapter reports zero items after setData.
        mAdapter.setData(isRefressh, data);
        if (mAdapter.getItemCount() == 0) {
            showEmptyState();
        }
        if (isRefressh) {
            // Only responses to a reload cause the core to save its music and nav cache; load-more
            // pages do not.
            AxisServices.Companion.getService(IMusicStoreCore.class).savaCacheMusicAndNavReqData();
        }
    }

    @Subscribe
    public void refreshMusicDownloadState(IMusicStoreClient_refreshMusicDownloadState_EventArgs eventArgs) {
        MusicStoreInfoData data = eventArgs.getMusic();
        // A null payload is ignored. So is an item that is still downloading and has a non-blank
        // musicFunction.
        if (data == null || (!StringUtil.isBlank(data.musicFunction) && data.state == IMusicStoreClient.DownLoadState.DOWNLOADING)) {
            return;
        }
        if (data.state == IMusicStoreClient.DownLoadState.ERROR){
            showToast(getString(R.string.music_download_error));
        }
        // Only the first row with a matching id is updated. It copies path, progress and download
        // state, and copies play state only when musicFunction is blank. The row is then rebound
        // through updateItemView.
        final List<MusicStoreInfoData> musicList = mAdapter.getMusicList();
        for (int i = 0; i < musicList.size(); i++) {
            MusicStoreInfoData info = musicList.get(i);
            if (data.id == info.id) {
                info.musicPath = data.musicPath;
                info.musicProgress = data.musicProgress;
                if (StringUtil.isBlank(data.musicFunction)) {
                    info.playState = data.playState;
                }
                info.state = data.state;
                updateItemView(i, info);
                break;
            }
        }
    }

    public final void updateItemView(int position, MusicStoreInfoData info) {
        // The list index becomes the adapter position, which counts the header row.
        position += mAdapter.getHeaderLayoutCount();
        // Example: with one header row, list index 4 becomes adapter position 5. If positions 3 to
        // 8 are visible, it is child 2 of the RecyclerView, because getChildAt counts only
        // attached children. Off-screen rows are skipped, but their data objects were already
        // changed by the caller.
        int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // only rows currently on screen are rebound in place
        if (position >= firstVisibleItemPosition && position <= lastVisibleItemPosition) {
            View childAt = mRecyclerView.getChildAt(position - firstVisibleItemPosition);
            mAdapter.bindViewStateOf(childAt, info);
        }
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        //登录成功
        if (!isAdded()) {
            return;
        }

        // After login the overlay is hidden and the list refreshed; the isAdded check skips
        // fragments not attached to an activity.
        hideStatusView();
        mRefreshLayout.autoRefresh();
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        //注销成功
        if (!isAdded()) {
            return;
        }
        // Unlike onLoginSuccess, the status overlay is left as it is.
        mRefreshLayout.autoRefresh();
    }

    @Subscribe
    public void onMusicCollectionEvent(MusicCollectEvent event) {
        // Will throw if the message arrives before initViews has created mAdapter.
        mAdapter.updateCollectionState(event.getMusicId(), event.isCollect());
    }

    /**
     * 重置音乐播放状态，传入0时重置此列表所有音乐的状态
     *
     */
    @Subscribe
    public void resetMusicPlayState(PlayStateMessage message) {
        // With musicId 0, only rows whose state differs are changed and written to the cache, then
        // one notifyDataSetChanged redraws all of them. With any other id, the first matching row
        // is changed, cached and rebound, and the loop stops.
        long musicId = message.getId();
        IMusicStoreClient.PlayState playState = message.getState();

        MLog.info(TAG, "resetMusicState... musicId[" + musicId + "], playState[" + playState + "]");
        if (mAdapter != null) {
            List<MusicStoreInfoData> dataList = mAdapter.getMusicList();
            if (!FP.empty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    MusicStoreInfoData musicData = dataList.get(i);
                    if (musicId == 0) {

                        if (musicData.playState != playState) {
                            musicData.playState = playState;
                            AxisServices.Companion.getService(IMusicStoreCore.class)
                                    .updateCacheMusicInfoPlayState(musicData);
                        }
                    } else if (musicData.id == musicId) {

                        musicData.playState = playState;
                        AxisServices.Companion.getService(IMusicStoreCore.class)
                                .updateCacheMusicInfoPlayState(musicData);
                        updateItemView(i, musicData);
                        break;
                    }
                }

                if(musicId == 0) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Subscribe
    public void onRequestMusicStoreNavInfo(NavListMessage message) {
        List<MusicStoreNavInfo> navInfo = message.getNavList();

        MLog.info(TAG, "zhangge-musicstore onRequestMusicStoreNavInfo navInfo size() = %d ", navInfo == null ? 0 : navInfo.size());
        // A null or empty nav list leaves the header's current entries in place.
        if (navInfo != null && navInfo.size() > 0) {
            mMyMusicNavHeader.setData(navInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Lets the adapter free its resources when the fragment is destroyed.
            mAdapter.release();
        }
    }

    /**
     * 下拉刷新
     */
    public final void triggerReload() {
        // The flag and cursor are set before the requests, so the matching response is treated as
        // a fresh first page. Nav data is requested again together with the list.
        isRefressh = true;
        mCursor = null;
        AxisServices.Companion.getService(IMusicStoreCore.class).requestNavDataNew();
        AxisServices.Companion.getService(IMusicStoreCore.class).requestMusicInfoDataNew(mTypeId, mCursor, LoginUtils.getWebToken());
    }

    /**
     * 上拉加载更多
     */
    public final void triggerLoadMore() {
        isRefressh = false;
        // The cursor is left as it is. Before any list response it is still null, the same value a
        // reload sends.
        AxisServices.Companion.getService(IMusicStoreCore.class).requestMusicInfoDataNew(mTypeId, mCursor, LoginUtils.getWebToken());
    }
}

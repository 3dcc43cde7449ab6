/*
 * Search-results screen of the music store. The search runnable, posted from the search button or
 * the Enter key, reads the keyword and asks the IMusicStoreCore service for the first page. The
 * core stores that keyword so that load-more can ask for later pages. Results and errors come back
 * as SearchMusicListEvent and KeywordMessage through the Sly binder, and fill the adapter and
 * close the refresh layout. Play, download and collect messages patch entries in the adapter's
 * list in place and redraw only the rows on screen. resetPlayState stops whatever row is playing
 * on refresh, retry and destroy.
 */
package com.bi.musicstore.music.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import c.d.h.b.message.KeywordMessage;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.PlayStateMessage;
import app.music.list.MusicCollectEvent;
import app.music.search.SearchMusicListEvent;
import app.music.store.MusicReporter;
import tv.athena.annotation.Subscribe;

import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * 搜索结果列表
 */
public class MusicStoreSearchFragment extends BaseFragment2 {

  private static final String TAG = "MusicStoreSearchFragment";

  public EasyClearEditText searchInput;

  public SmartRefreshLayout refreshLayout;
  public RecyclerView recyclerView;
  public View searchBackImg;
  public View rootView;

  //搜索关键字
  public String searchKey;
  /**
   * Holds the list that every state handler walks; created in initViews and released in onDestroy.
   */
  public MusicStoreInfoNewAdapter adapter;

  public String musicFromPath = "";
  public int recordDuration = 0;
  public MusicCollectionViewModel viewModel = null;

  /**
   * onCreate reads these arguments back under the same two keys.
   */
  public static MusicStoreSearchFragment newInstance(String musicFromPath, int recordDuration) {
    MusicStoreSearchFragment fragment = new MusicStoreSearchFragment();
    Bundle args = new Bundle();
    args.putString("music_from_path", musicFromPath);
    args.putInt("record_duration", recordDuration);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, the empty path and zero duration defaults stay in place.
    if (getArguments() != null) {
      musicFromPath = getArguments().getString("music_from_path");
      recordDuration = getArguments().getInt("record_duration");
    }
    app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setEnableAutoPlayAfterDownloaded(true);

    int orientation = getActivity().getResources().getConfiguration().orientation;
    // Created before onCreateView so that the item listener set in initViews finds a ready view
    // model.
    initViewModel();

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // rootView must be assigned before initViews, which looks up every child view from it.
    rootView = inflater.inflate(R.layout.fragment_musicstore_search, container, false);
    initViews();
    return rootView;
  }

  @Override
  public void onDestroy() {
    // The adapter is null if the view was never created.
    if (adapter != null) {
      adapter.release();
    }

    // Clears the keyword stored in the core so that later load-more requests do not reuse this
    // screen's search.
    app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setMusicStoreSearchKey("");

    hideIme();
    super.onDestroy();

    // Drops any searchRunnable still queued, so it cannot read searchInput after destroy.
    getHandler().removeCallbacksAndMessages(null);
    //退出停止播放
    resetPlayState();
  }


  @Override
  public View.OnClickListener getRetryClickListener() {
    // Retry stops playback, then reloads page one with the loading indicator shown.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resetPlayState();
        requestMusicInfoList(true, true);
      }
    };
  }

  /**
   * With an empty keyword no loading indicator is shown here, and requestMusicInfoList clears the
   * list and shows the no-data state instead.
   */
  public final Runnable searchRunnable = new Runnable() {
    @Override
    public void run() {
      if (!checkNetToast()) {
        return;
      }
      searchKey = searchInput.getText().toString();
      if (!FP.empty(searchKey)) {
        showLoading(true);
      }
      //重新加载第一页数据
      requestMusicInfoList(true, true);
      hideKeyboard(MusicStoreSearchFragment.this);
    }
  };

  public final void hideIme() {
    ImeUtil.hideIME(getContext(), searchInput);
  }

  public void initViews() {
    searchBackImg = rootView.findViewById(R.id.search_back_img);
    // This view starts a search rather than navigating back. The post is skipped when the fragment
    // is detached, but the keyboard is always hidden.
    searchBackImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isAdded()) {
          getHandler().post(searchRunnable);
        }
        hideIme();
      }
    });

    // The cast assumes the fragment's context is the hosting Activity, which then handles the back
    // press.
    rootView.findViewById(R.id.titlebar_left).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideKeyboard(MusicStoreSearchFragment.this);
        if (isAdded()) {
          ((Activity) getContext()).onBackPressed();
        }
      }
    });

    searchInput = rootView.findViewById(R.id.search_input);
    searchInput.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());

    // The keyboard is hidden on every editor action. Only an Enter KeyEvent is consumed, and the
    // search is posted on ACTION_DOWN alone, so one key press searches once. Actions delivered
    // without a KeyEvent return false and start no search.
    searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        hideIme();
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
            getHandler().post(searchRunnable);
          }

          return true;
        }
        return false;
      }
    });

    refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    recyclerView = rootView.findViewById(R.id.MusicSearchList);
    adapter = new MusicStoreInfoNewAdapter(getActivity(), musicFromPath, recordDuration);
    adapter.showPosition = true;
    // Collecting needs network, ignores taps that CommonUtils.isFastClick flags within 500 ms, and
    // requests the inverse of the item's current collected state. The row is not changed here; it
    // changes when the MusicCollectEvent arrives.
    adapter.setItemActionsListener(item -> {
      if (!checkNetToast()) {
        return;
      }

      if(CommonUtils.isFastClick(500L)){
        return;
      }
      if (LoginUtils.isLogin()) {
        //登陆并且有网络递交关注
        viewModel.collectMusic(item.id,!item.isCollected());
        //注意收藏和取消收藏广播会回调到此页面，刷新收藏状态
      } else {
        // A user who is not logged in gets the login dialog instead of a collect request.
        LoginUtils.showLoginDialog(getActivity(), 6);
      }
    });
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);

    refreshLayout.setEnableLoadMore(true);

    // Pull-to-refresh stops playback and reloads page one without the loading overlay. Load-more
    // asks for the next page of the stored keyword.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetPlayState();
        requestMusicInfoList(true, false);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestMusicInfoList(false, false);
      }
    });
  }

  public final void initViewModel() {
    // Scoped to this fragment, so it lives as long as the fragment's ViewModelStore.
    viewModel = new ViewModelProvider(this).get(MusicCollectionViewModel.class);
  }


  @Override
  public void onResume() {
    super.onResume();
    searchInput.requestFocus();
    // The keyboard pops up after 500 ms only while no results are listed, so coming back to a
    // filled list leaves it closed.
    if (adapter == null || FP.empty(adapter.getMusicList())) {
      ImeUtil.showIMEDelay(getContext(), searchInput, 500L);
    }
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // Runs after the views restore their saved state, so any keyword restored into the input is
    // wiped.
    searchInput.setText("");
  }

  public final void refreshMusicItem(int position, MusicStoreInfoData musicInfo) {
    // Child views cover only the on-screen rows. With the first visible position 3, position 5
    // maps to child 2. Rows off screen are skipped and show the new data when they are bound on
    // scrolling.
    int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

    if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
      // 子View下标相对于第一个可见项
      View view = recyclerView.getChildAt(position - firstVisiblePosition);
      adapter.updateViewHolderFromView(view, musicInfo);
    }
  }

  /**
   * 初始化时可以强制停止播放
   */
  public void refreshMuiscInfoState(FlagMessage event) {
    // With flag true, every item is set to NORMAL play state and written to the core cache. With
    // flag false, the core updates the whole list's states. Either way the whole adapter is
    // redrawn. resetPlayState posts FlagMessage(true), which comes back here through the binder.
    boolean isRefresh = event.getFlag();
    MLog.info(TAG, "jdoe-musicstore refreshMuiscInfoState isRefressh = %b", isRefresh);
    if (adapter != null) {
      if (isRefresh) {
        for (MusicStoreInfoData musicInfo : adapter.getMusicList()) {
          musicInfo.playState = IMusicStoreClient.PlayState.NORMAL;
          app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(musicInfo);
        }

      } else {

        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).updateMusicInfoState(adapter.getMusicList());

      }

      adapter.notifyDataSetChanged();
    }

  }


  /**
   * 刷新下载状态
   */
  public void refreshMusicDownloadState(IMusicStoreClient_refreshMusicDownloadState_EventArgs event) {

    MusicStoreInfoData musicInfo = event.getMusic();
    // Download updates are ignored unless the fragment is resumed.
    if (!isResumed()) {
      return;
    }

    List<MusicStoreInfoData> musicList = adapter.getMusicList();
    // Only the first item with the same id is updated. It takes the download state, local path and
    // progress, and only that row is redrawn.
    for (int i = 0; i < musicList.size(); i++) {
      MusicStoreInfoData item = musicList.get(i);
      if (musicInfo.id == item.id) {
        item.state = musicInfo.state;
        item.musicPath = musicInfo.musicPath;

        item.musicProgress = musicInfo.musicProgress;
        refreshMusicItem(i, item);
        break;
      }
    }
  }


  /**
   * 重置播放状态
   */
  public final void resetPlayState() {

    // Each row in PLAY is set to NORMAL, saved to the core cache and passed to playMusic. Because
    // playState was just set to NORMAL, the second argument evaluates to false. A finished
    // download is addressed by its local path, and any other row by its URL.
    if (adapter == null) {
      return;
    }
    List<MusicStoreInfoData> musicList = adapter.getMusicList();
    for (int i = 0; i < musicList.size(); i++) {
      MusicStoreInfoData item = musicList.get(i);
      if (item.playState == IMusicStoreClient.PlayState.PLAY) {
        item.playState = IMusicStoreClient.PlayState.NORMAL;
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoPlayState(item);
        //退出停止播放
        if (item.state == IMusicStoreClient.DownLoadState.FINISH) {
          app.axis.AxisServices.Companion.getService(IMusicStoreCore.class)
              .playMusic(item.musicPath, (item.playState == IMusicStoreClient.PlayState.PLAY));
        } else {
          app.axis.AxisServices.Companion.getService(IMusicStoreCore.class)
              .playMusic(item.musicUrl, (item.playState == IMusicStoreClient.PlayState.PLAY));
        }

        // Posted once for each row that was stopped.
        tv.athena.core.sly.Sly.postMessage(new FlagMessage(true));
      }
    }
  }

  public static void hideKeyboard(MusicStoreSearchFragment frag) {
    frag.hideIme();
  }

  /**
   * Without network it only logs. An empty keyword clears the list, shows no-data and ends the
   * refresh animation after 100 ms on a first-page request, and does nothing on a load-more
   * request.
   */
  public void requestMusicInfoList(boolean isFirstPage, boolean showLoading) {
    if (!checkNetToast()) {
      MLog.error(TAG, "jdoe-musicstore requestMusicInfoList checkNetToast is false! ");
    } else {
      searchKey = searchInput.getText().toString();
      if (FP.empty(searchKey)) {
        if (isFirstPage) {
          adapter.clearMusicList();
          showNoData(R.drawable.bg_find_null_music, getString(R.string.music_search_no_data));
          refreshLayout.finishRefresh(100);
        }
        return;
      }

      // showLoading is false for pull-to-refresh and load-more, where the refresh layout already
      // animates.
      if (showLoading) {
        showLoading(true);
      }

      if (isFirstPage) {

        //需要保存当前的搜索key,以便在搜索翻页请求
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).setMusicStoreSearchKey(searchKey);

        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).requestSearchMusicInfoDataNew(searchKey);
      } else {

        // The next page is fetched without passing a keyword; the core uses the one stored on the
        // first-page request.
        app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).requestMoreSearchMusic();
      }
    }
  }


  @Subscribe
  public void onRequestMusicStoreSearchInfo(SearchMusicListEvent event) {

    // Results arriving after the fragment is detached are dropped.
    if (!isAdded()) {
      return;
    }

    List<MusicStoreInfoData> musicList = event.getMusicList();

    hideLoading();
    hideStatus();

    MLog.info(TAG, "jdoe-musicstore onRequestMusicStoreSearchInfo ");

    // Reports the keyword and whether this page returned any items.
    MusicReporter.reportSearch(searchKey, musicList != null && musicList.size() > 0);

    adapter.updateMusicList(event.isFirst(), musicList);

    // The count is checked after the update, so a later page that adds nothing to a filled list
    // does not show no-data.
    if (adapter.getItemCount() == 0) {
      showNoData(R.drawable.bg_find_null_music, getString(R.string.music_search_no_data));
    }

    if (event.isFirst()) {
      refreshLayout.finishRefresh(true);
      // After the first page, finishLoadMore(0, true, true) immediately marks the footer as having
      // no more data when the server reports no further pages.
      if (!event.getHasMore()) {
        refreshLayout.finishLoadMore(0, true, true);
      }
    } else {
      if (event.getHasMore()) {
        refreshLayout.finishLoadMore();
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
    }
    hideIme();

    // Any playback is stopped whenever a page of results arrives.
    app.axis.AxisServices.Companion.getService(IMusicStoreCore.class).stopMusic();
  }

  @Subscribe
  public void onRequestMusicStoreSearchInfoError(KeywordMessage event) {

    // The loading and status views are cleared before the no-data check, so a failure on an empty
    // list shows no-data rather than an endless spinner.
    hideLoading();
    hideStatus();

    //发生了异常，列表为空时显示无数据提示
    if (adapter.getItemCount() == 0) {
      showNoData(R.drawable.bg_find_null_music, getString(R.string.music_search_no_data));
    }

    // Both the refresh header and the load-more footer are closed here.
    refreshLayout.finishRefresh(false);
    refreshLayout.finishLoadMore(true);

  }

  @Subscribe
  public void onMusicCollectionEvent(MusicCollectEvent event) {
    //如果是收藏状态的事件，更新Adapter中的收藏状态
    adapter.setCollected(event.getMusicId(),event.isCollect());
  }

  @Subscribe
  public void resetMusicPlayState(PlayStateMessage event) {

    long musicId = event.getId();
    IMusicStoreClient.PlayState playState = event.getState();

    MLog.info(TAG, "resetMusicState... musicId[" + musicId + "], playState[" + playState + "]");

    if (adapter == null || FP.empty(adapter.getMusicList()))
      return;

    List<MusicStoreInfoData> musicList = adapter.getMusicList();
    for (int i = 0; i < musicList.size(); i++) {
      MusicStoreInfoData item = musicList.get(i);

      // A musicId of 0 acts as a wildcard: every item in PLAY takes the new state. For example,
      // (0, NORMAL) stops all playing rows. A nonzero id changes only the matching item.
      if (musicId == 0l) {
        if (item.playState == IMusicStoreClient.PlayState.PLAY) {
          item.playState = playState;
        }
      } else if (item.id == musicId) {
        item.playState = playState;
      }

      // Called for every item, changed or not, so all visible rows are redrawn.
      refreshMusicItem(i, item);
    }

  }

  @Subscribe
  public void onLoginSuccess(LoginSuccessEvent event) {
    if (!isAdded()) {
      return;
    }
    //显示用户刷新动画提示刷新
    hideStatus();
    // autoRefresh fires the OnRefreshListener, so playback stops and page one reloads with collect
    // states for the new user.
    refreshLayout.autoRefresh();
  }

  @Subscribe
  public void onLogout(LogoutEvent event) {
    if (!isAdded()) {
      return;
    }
    // Reloads page one the same way after logout, but leaves the status view as it is.
    refreshLayout.autoRefresh();
  }
}

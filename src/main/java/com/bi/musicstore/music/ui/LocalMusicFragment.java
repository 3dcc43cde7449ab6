/*
 * Shows local music in a ListView and lets the user play or delete entries. initView fills the
 * adapter from IMusicStoreCore and shows a loading view. InfoListMessage results arriving through
 * the Sly binder replace the list, hide loading and show an empty state when the list is empty.
 * FlagMessage updates reset play states while the page is visible. A tap toggles playback, a long
 * press on a user recording asks to delete it, and onDestroy stops anything still playing before
 * releasing the adapter's requests.
 */
package com.bi.musicstore.music.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.core.ui.fragment.BaseFragment2;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.InfoListMessage;
import app.music.list.MusicInfoMessage;

import com.bi.baseui.utils.dialog.DialogLinkManager;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import c.k.b.util.FileUtil2;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

import tv.athena.annotation.Subscribe;
import app.axis.AxisServices;
import tv.athena.core.sly.Sly;

public class LocalMusicFragment extends BaseFragment2 {

    public View rootView;
    public ListView musicListView;
    public View loadingView;

    public MusicStoreLocalMusicAdapter adapter;
    /**
     * True only until the first initView, so the first list request passes true and any later view
     * recreation passes false.
     */
    public boolean firstLoad = true;
    public String musicPath;
    /**
     * Mirrors setUserVisibleHint and starts false. refreshMuiscInfoState ignores flags until it
     * becomes true.
     */
    public boolean visibleToUser;

    /**
     * Static accessor that the anonymous listeners use to reach this fragment's adapter.
     */
    public static MusicStoreLocalMusicAdapter getAdapter(LocalMusicFragment instance) {
        return instance.adapter;
    }

    /**
     * The path is stored under key_music_path and read back in onCreate; initView then hands it to
     * the adapter as its source.
     */
    public static LocalMusicFragment newInstance(String musicPath) {
        LocalMusicFragment instance = new LocalMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_music_path", musicPath);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry handler: asks the core for the list again with the same arguments as the first
        // load. The returned list is discarded here.
        return newView -> {
            AxisServices.Companion
                .getService(IMusicStoreCore.class)
                .getLocalMusicList(5000, Long.MAX_VALUE, true);
        };
    }

    public final List<MusicStoreInfoData> getEmptyMusicList() {
        return new ArrayList<MusicStoreInfoData>();
    }
    public void showLoadingView() {
        if (loadingView != null) {
            //显示loading是否显示
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, musicPath stays
        // null.
        if (this.getArguments() != null) {
            musicPath = getArguments().getString("key_music_path");
        }
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_local_music_store, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Any entry still marked PLAY is reset to NORMAL and passed to playMusic with false, so
        // its playback does not outlive the page.
        List<MusicStoreInfoData> musicList = adapter.getMusicList();
        for (int i = 0; i < musicList.size(); i++) {
            MusicStoreInfoData info = musicList.get(i);
            if (info.playState == IMusicStoreClient.PlayState.PLAY) {
                //退出清正在播放的音乐
                info.playState = IMusicStoreClient.PlayState.NORMAL;
                AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(info.musicPath, false);
            }
        }

        super.onDestroy();
        if (adapter != null) {
            adapter.releaseRequests();
        }
    }

    @Subscribe
    public void onRequestLocalMusicList(InfoListMessage message) {
        // Results can arrive after the fragment has left its activity. They are dropped then,
        // since getString and the views need an attached fragment.
        if (isDetached() || !isAdded()) {
            Log.w("LocalMusicFragment", "onRequestLocalMusicList: isDetached");
            return;
        }
        List<MusicStoreInfoData> list = message.getDataList();
        // Status and loading views are cleared first, so the empty state shown below is the only
        // status left when the list is empty.
        hideStatus();
        if (adapter != null) {
            adapter.setMusicList(list);
            if (adapter.getCount() == 0) {
                showNoData(rootView, R.drawable.bg_null_music,
                    getString(R.string.music_local_no_data));
            }
        }
    }
    @Override
    public synchronized void hideStatus() {
        super.hideStatus();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void refreshMuiscInfoState(FlagMessage flagMessage) {
        if (isDetached()) {
            Log.w("LocalMusicFragment", "refreshMuiscInfoState: isDetached");
            return;
        }
        // Only a false flag acts, and only while the page is visible: every entry is reset to
        // NORMAL and the list is redrawn. A true flag only logs.
        boolean isLocal = flagMessage.getFlag();
        MLog.info("LocalMusicFragment", "refreshMuiscInfoState isLocal = %b, visibleToUser = %b", isLocal, visibleToUser);
        if (!visibleToUser) {
            return;
        }
        if (adapter == null) {
            return;
        }

        if (!isLocal) {
            List<MusicStoreInfoData> musicList = adapter.getMusicList();
            for (MusicStoreInfoData info: musicList) {
                info.playState = IMusicStoreClient.PlayState.NORMAL;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    public void initView(View rootView) {
        // Order matters here: the adapter gets musicPath before it is attached, and firstLoad is
        // cleared right after the first request.
        musicListView = rootView.findViewById(R.id.local_muisc_list);

        adapter = new MusicStoreLocalMusicAdapter(getContext());
        adapter.setSource(musicPath);
        musicListView.setAdapter(adapter);
        List<MusicStoreInfoData> list = AxisServices.Companion.getService(IMusicStoreCore.class)
            .getLocalMusicList(5000, Long.MAX_VALUE, firstLoad);
        firstLoad = false;

        loadingView = rootView.findViewById(R.id.loading_text);
        // The loading view stays up until hideStatus runs, for example when
        // onRequestLocalMusicList delivers a list.
        showLoadingView();
        AxisServices.Companion.getService(IMusicStoreCore.class).addUserTalkSongMusicToList(getEmptyMusicList()); //拉取本地音乐时，先添加语音模板

        // The list fetched above is shown at once, so its entries appear while the loading view is
        // still visible.
        adapter.setMusicList(list);
        musicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MLog.info("LocalMusicFragment", "onItemClick");
                MusicStoreInfoData info = getAdapter(LocalMusicFragment.this).getItem(position);
                // A position without an item is ignored.
                if (info != null) {
                    getAdapter(LocalMusicFragment.this).togglePlay(info);
                }
            }
        });

        musicListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MLog.info("LocalMusicFragment", "onItemLongClick");
                MusicStoreInfoData info = getAdapter(LocalMusicFragment.this).getItem(position);
                // Only entries flagged isUserRecord open the delete dialog; a long press on any
                // other entry does nothing.
                if (info != null && info.isUserRecord) {
                    confirmDeleteItem(LocalMusicFragment.this, info);
                }
                // A long press that opens the delete dialog is consumed, so the list does not
                // deliver an item click, and with it togglePlay, on release.
                return info != null && info.isUserRecord;
            }
        });
    }

    /**
     * Static bridge that lets the anonymous long-click listener call confirmDelete on this
     * fragment.
     */
    public static void confirmDeleteItem(LocalMusicFragment fragment, MusicStoreInfoData info) {
        fragment.confirmDelete(info);
    }

    public final void confirmDelete(final MusicStoreInfoData info) {
        getDialogLinkManager().showOkCancelDialog(getString(R.string.music_confirm_deletion),
                getString(R.string.confirm_deletion),
                getString(R.string.think_a_little), true, true
                , new DialogLinkManager.OkCancelDialogListener() {
                        @Override
                        public void onOk() {
                            // The steps run in order: post a MusicInfoMessage with the entry, drop
                            // it from the adapter and redraw, remove it from the list the core
                            // returns, stop its playback, then delete the file and log the result.
                            // Any Throwable stops the remaining steps and is only logged, so a
                            // failure midway can leave the file on disk.
                            try {
                                Sly.postMessage(new MusicInfoMessage(info));

                                getAdapter(LocalMusicFragment.this).getMusicList().remove(info);
                                getAdapter(LocalMusicFragment.this).notifyDataSetChanged();
                                AxisServices.Companion
                                        .getService(IMusicStoreCore.class)
                                        .getLocalMusicList(5000, Long.MAX_VALUE)
                                        .remove(info);

                                // Runs before FileUtil2.deleteFile, so playMusic gets the path while
                                // the file still exists.
                                AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(info.musicPath, false);
                                MLog.info("LocalMusicFragment", "delete file" +
                                        " ret =" + FileUtil2.deleteFile(info.musicPath));
                            } catch (Throwable ex) {
                                MLog.error("LocalMusicFragment", "ex=" + ex);
                            }
                        }

                        // Cancel changes nothing.
                        @Override
                        public void onCancel() {

                        }
                    }
            );
    }
}

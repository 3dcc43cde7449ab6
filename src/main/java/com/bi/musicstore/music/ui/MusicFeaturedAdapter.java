/*
 * Shows music rows in a RecyclerView and turns row taps into preview play, download, shoot and
 * select actions, while Sly events feed download progress, preview readiness and favorite changes
 * back in. Tapping an item that is not yet downloaded starts a download and records it in
 * pendingMusic with pendingAction. refreshMusicDownloadState reads these when the download
 * completes, to select (1) or play and shoot (2) the item. Selection runs prepareMusicSelection,
 * then clipMusic if needed, then returnMusicResult, which passes the item on and finishes the host
 * activity. release() must follow construction, to unsubscribe from Sly and cancel Rx work.
 */
package com.bi.musicstore.music.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.music.store.MusicReporter;
import app.music.list.AudioClipTask;
import app.music.list.ClipState;
import c.d.h.b.message.InfoDataMessage;
import app.prompt.ThrottledClickListener;
import app.prompt.ToastUtil;
import tv.athena.util.NetworkUtils;
import app.cache.task.RxTaskRunner;

import com.bi.baseapi.statistics.IStatisticsService;
import com.bi.baseui.basecomponent.BaseActivity;
import com.bi.baseui.dialog.LoadingDialog;
import com.bi.baseui.dialog.ProgressLoadingDialog;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicPrepareEventArgs;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.FP;
import c.k.b.util.FileUtil2;
import app.strings.StringUtil;
import com.yy.mobile.util.log.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.athena.annotation.Subscribe;
import app.axis.AxisServices;
import tv.athena.core.sly.Sly;
import tv.athena.klog.api.KLog;

/**
 * @Description 带封面播放状态的音乐列表适配器，被MusicStoreActivity 引用
 */

public class MusicFeaturedAdapter extends BaseQuickAdapter<MusicStoreInfoData, BaseViewHolder> {

    /**
     * Receives collect-button taps; the adapter itself never changes collection state on a tap.
     * release() clears it.
     */
    public OnItemActionsListener actionsListener;
    public Context context;
    /**
     * When true, bindHolder writes the bound adapter position into info.position and togglePlay
     * sends the indexed play report; when false, the position written is -1.
     */
    public boolean showIndex;

    /**
     * Set by togglePlay when playback starts from musicUrl because no local file exists;
     * onMusicPrepareState uses its id to refresh just that row's cover.
     */
    public MusicStoreInfoData preparingMusic;//正在准备播放的音乐
    public MusicStoreInfoData pendingMusic;//等待下载
    /**
     * 0 means no pending action; resetPendingDownload puts it back to 0 while clearing
     * pendingMusic.
     */
    public int pendingAction;//下载完成后的操作: 1 选用, 2 播放

    /**
     * Holds the beat-config load and the clip subscriptions so release() can cancel them; after
     * dispose(), any disposable added later is disposed at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public LoadingDialog loadingDialog;
    public ProgressLoadingDialog progressDialog;
    /**
     * Only sent, as a string, with the shoot and use-music reports.
     */
    public int statSource = 0;
    public String fromPage;
    /**
     * Stays 0 unless the host is a MusicStoreActivity, and 0 makes prepareMusicSelection skip
     * clipping.
     */
    public int clipMaxDuration;

    public MusicFeaturedAdapter(Context context) {
        super(R.layout.layout_music_item_v2);
        this.context = context;
        // Only a MusicStoreActivity host supplies fromPage and clipMaxDuration; any other context
        // leaves them at null and 0.
        if ((this.context != null) && (this.context instanceof MusicStoreActivity)) {
            fromPage = ((MusicStoreActivity) this.context).getMusicFromPath();
            clipMaxDuration = ((MusicStoreActivity)this.context).getRecordDuration();
        }
        // Starts as an empty list that setData fills; getMusicList hands out this same list.
        mData = new ArrayList<>();
        // Subscribes this adapter to Sly events handled by the @Subscribe methods. It must be
        // paired with release(), which unsubscribes.
        Sly.Companion.subscribe(this);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the music item, once rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        // Header rows come first, so data index i sits at adapter position i +
        // getHeaderLayoutCount(), the offset every notify call below adds.
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MusicStoreInfoData info) {
        final int pos = baseViewHolder.getAdapterPosition();
        final View convertView = baseViewHolder.getConvertView();
        MusicViewHolder musicViewHolder;
        // MusicViewHolder's constructor tags the item view with itself, so the first bind of a
        // view creates the holder and later binds reuse it.
        if (convertView.getTag() instanceof MusicViewHolder) {
            musicViewHolder = (MusicViewHolder) convertView.getTag();
        } else {
            musicViewHolder = new MusicViewHolder(convertView);
            convertView.setTag(musicViewHolder);
        }
        // No payloads are passed, so bindHolder always does a full bind from here.
        bindHolder(musicViewHolder, pos, info, null);
    }

    /**
     * Does a full bind of one row: sets the texts, redraws state through updateHolderState and
     * attaches three new click listeners, replacing those left from the view's previous item.
     */
    public void bindHolder(@NonNull final MusicViewHolder holder, int pos, final MusicStoreInfoData info, List<Object> payloads) {
        //是否刷新收藏状态
        if (payloads != null && payloads.contains("collection")) {
            // A "collection" payload redraws only the collect button and skips the full bind,
            // including listener setup.
            holder.collectButton.setSelected(info.isCollected());
            return;
        }
        //记录统计事件需要的信息
        if (showIndex) {
            info.position = pos;
        } else {
            info.position = -1;
        }
        // Listeners read the item from view tags at tap time, so a recycled view acts on the item
        // it was last bound to. itemRoot is the item view, whose plain tag already holds the
        // MusicViewHolder, which is why this tag uses a key.
        holder.itemRoot.setTag(R.id.music_store_info_container_clicked, info);
        holder.shootButton.setTag(info);
        holder.collectButton.setTag(info);
        holder.actionText.setTag(info);
        // Highlights the part of the name that matches the current store search key.
        holder.nameText.setText(StringUtil.getHighlightText(info.name, AxisServices.Companion.getService(IMusicStoreCore.class).getMusicStoreSearchKey()));
        holder.durationText.setText(formatDuration(info.musicDuration));
        // The lyric label shows only when the item has a lyricUrl.
        if (StringUtil.isEmpty(info.lyricUrl)) {
            holder.lyricText.setVisibility(View.GONE);
        } else {
            holder.lyricText.setVisibility(View.VISIBLE);
        }
        updateHolderState(holder, info);

        holder.collectButton.setOnClickListener((View v)->{
                final MusicStoreInfoData item = (MusicStoreInfoData) v.getTag();
                if (actionsListener != null) {
                    actionsListener.onCollected(item);
                }

        });

        // Shoot button: a downloaded item with its file on disk stops its own preview and posts
        // InfoDataMessage. When its beat config is not cached but a path exists, that config is
        // loaded from disk first. Any other item starts or cancels a download with pendingAction
        // 2.
        holder.shootButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onAcceptedClick(View v) {
                final MusicStoreInfoData info = (MusicStoreInfoData) v.getTag();
                if (info == null) {
                    return;
                }
                MLog.info("MusicFeaturedAdapter", "onNoDoubleClick : " + System.currentTimeMillis() + ",v : " + v);
                if (IMusicStoreClient.DownLoadState.FINISH == info.state && FileUtil2.isFileExist(info.musicPath)) {
                    if (IMusicStoreClient.PlayState.PLAY == info.playState) {
                        togglePlay(info, false);
                    }
                    if (MusicDataRepositoryImpl.getInstance().getMusicBeatConfigFromCache(info.id) == null && !StringUtil.isBlank(info.beatConfigPath)) {
                        showLoadingDialog();
                        // The loading dialog covers the disk read; success and failure both
                        // dismiss it and post the message, so a failed beat-config load does not
                        // block shooting.
                        Disposable disposable = MusicDataRepositoryImpl.getInstance().getMusicBeatConfigFromDisk(info.id, info.beatConfigPath)
                                .subscribe(beatConfig -> {
                                    dismissLoadingDialog();
                                    Sly.Companion.postMessage(new InfoDataMessage(info));
                                }, throwable -> {
                                    MLog.error("MusicFeaturedAdapter", "getMusicBeatConfig ", throwable);
                                    dismissLoadingDialog();
                                    Sly.Companion.postMessage(new InfoDataMessage(info));
                                });

                        // Tracked so release() cancels a load still running when the screen goes
                        // away.
                        disposables.add(disposable);
                    } else {
                        Sly.Companion.postMessage(new InfoDataMessage(info));
                    }
                } else {
                    if (!checkNetwork()) {
                        return;
                    }
                    // toggleDownload returns false when it cancelled a running download, so a
                    // second tap on a downloading item cancels it instead of restarting it.
                    if (toggleDownload(holder, info)) {
                        AxisServices.Companion.getService(IMusicStoreCore.class).startDownloadMusic(info, false);
                        pendingMusic = info;
                        pendingAction = 2;
                        showProgressDialog();
                    }
                }
                // Reported after either branch, including a cancelled download; only a null tag or
                // a missing network skip it.
                MusicReporter.reportShootClick(fromPage, String.valueOf(statSource), String.valueOf(info.id));
            }

            // Left empty, so a click delivered here has no effect.
            @Override
            public void onRapidClick() {
            }
        });
        holder.itemRoot.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onAcceptedClick(View v) {
                final MusicStoreInfoData info = (MusicStoreInfoData) v.getTag(R.id.music_store_info_container_clicked);
                if (info == null) {
                    return;
                }
                boolean downloading = false;
                // Plays or stops when the item is already playing, the file exists, or the network
                // is up. With no file, downloading is true and togglePlay streams from musicUrl.
                // Example: not downloaded and online means it streams and marks prepareState 2;
                // offline shows the checkNetwork toast and nothing else.
                if (info.playState == IMusicStoreClient.PlayState.PLAY || FileUtil2.isFileExist(info.musicPath) || checkNetwork()) {
                    if (!FileUtil2.isFileExist(info.musicPath)) {
                        downloading = true;
                    }
                    togglePlay(info, downloading);
                }
            }

            @Override
            public void onRapidClick() {
            }
        });

        holder.actionText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onAcceptedClick(View v) {
                //选中当前音乐
                final MusicStoreInfoData info = (MusicStoreInfoData) v.getTag();
                if (info == null) {
                    return;
                }
                // Use button: a downloaded item shows the progress dialog as a busy screen and
                // goes to selection. Otherwise the download toggles as for the shoot button but
                // with pendingAction 1, so the finished download is selected.
                if (IMusicStoreClient.DownLoadState.FINISH == info.state && FileUtil2.isFileExist(info.musicPath)) {
                    showProgressDialog();
                    prepareMusicSelection(info);
                } else {
                    if (!checkNetwork()) {
                        return;
                    }
                    if (toggleDownload(holder, info)) {
                        AxisServices.Companion.getService(IMusicStoreCore.class).startDownloadMusic(info, false);
                        pendingMusic = info;
                        pendingAction = 1;
                        showProgressDialog();
                    }
                }
                MusicReporter.reportUseMusicClick(fromPage, String.valueOf(info.id), String.valueOf(statSource));
            }

            @Override
            public void onRapidClick() {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // The "playprepar" payload comes from updatePrepareState and redraws only the cover; the
        // item is read at the adapter position minus the header count.
        if (payloads != null && payloads.contains("playprepar")) {
            final int pos = viewHolder.getAdapterPosition();
            final View convertView = viewHolder.getConvertView();
            MusicViewHolder musicViewHolder;
            if (convertView.getTag() instanceof MusicViewHolder) {
                musicViewHolder = (MusicViewHolder) convertView.getTag();
            } else {
                musicViewHolder = new MusicViewHolder(convertView);
                convertView.setTag(musicViewHolder);
            }
            final MusicStoreInfoData info = mData.get(pos - getHeaderLayoutCount());
            if (info != null) {
                musicViewHolder.coverContainer.updateMusicState(info.imgUrl, info.prepareState, info.playState);
            }
        } else {
            // Any other payload list, empty included, goes to the base adapter.
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }


    /**
     * Redraws a row straight from a view tagged with its MusicViewHolder, without a notify; other
     * views are ignored.
     */
    public void bindViewStateOf(View view, MusicStoreInfoData info) {
        if (view != null && view.getTag() instanceof MusicViewHolder) {
            updateHolderState((MusicViewHolder) view.getTag(), info);
        }
    }

    /**
     * Works as a start/cancel switch. A DOWNLOADING item goes back to NORMAL with progress 0 and
     * returns false; any other state becomes DOWNLOADING and returns true, so the caller starts
     * the download. Both branches write the cache and redraw the row.
     */
    public boolean toggleDownload(final MusicViewHolder holder, final MusicStoreInfoData info) {
        if (IMusicStoreClient.DownLoadState.DOWNLOADING == info.state) {
            info.state = IMusicStoreClient.DownLoadState.NORMAL;
            info.musicProgress = 0;
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
            updateHolderState(holder, info);
            return false;
        } else {
            info.state = IMusicStoreClient.DownLoadState.DOWNLOADING;
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
            updateHolderState(holder, info);
            return true;
        }
    }
    /*************************************************************
     *
     * 以下是数据操作方法
     *
     *************************************************************/


    public List<MusicStoreInfoData> getMusicList() {
        return mData;
    }

    public void setOnItemActionsListener(OnItemActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * modifyCollection true replaces the list and false appends to it; a null list changes nothing
     * and triggers no refresh. Example: 20 rows plus a page of 10 with false gives 30.
     */
    public void setData(boolean modifyCollection, List<MusicStoreInfoData> datas) {
        if (datas != null) {
            if (modifyCollection) {
                this.mData.clear();
                this.mData.addAll(datas);
            } else {
                this.mData.addAll(datas);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Marks the first item with the id and redraws only its collect button through the
     * "collection" payload; when no id matches, nothing changes.
     */
    public void updateCollectionState(long newMusicId, boolean newCollectionSate) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        int size = getItemCount();

        for (int i = 0; i < size; i++) {
            final MusicStoreInfoData info = getItem(i);
            if (info != null && newMusicId == info.id) {
                info.isCollected = newCollectionSate ? 1 : 0;
                notifyItemChanged(i + getHeaderLayoutCount(), "collection");
                break;
            }
        }
    }


    /**
     * 根据下载、播放和收藏状态刷新条目
     */
    public final void updateHolderState(final MusicViewHolder holder, final MusicStoreInfoData info) {
        // Redraws download, play, preview and collect state from info; does nothing unless every
        // holder view was found.
        if (holder == null || info == null || !holder.hasAllViews()) {
            return;
        }
        //下载状态
        if (info.state != IMusicStoreClient.DownLoadState.DOWNLOADING) {
            // While DOWNLOADING, the bar, shoot button and singer keep their previous visibility.
            // Otherwise NORMAL hides them, PLAY and STOP show the bar and shoot button plus the
            // singer when authorName is set, and any other play state hides them.
            if (IMusicStoreClient.PlayState.NORMAL == info.playState) {
                //未被点击
                holder.bottomBar.setVisibility(View.GONE);
                holder.shootButton.setVisibility(View.GONE);
                holder.singerText.setVisibility(View.GONE);
            } else if (IMusicStoreClient.PlayState.PLAY == info.playState) {
                holder.bottomBar.setVisibility(View.VISIBLE);
                holder.shootButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.authorName)) {
                    holder.singerText.setVisibility(View.VISIBLE);
                    holder.singerText.setText(context.getString(R.string.upload_singer_name, info.authorName));
                } else {
                    holder.singerText.setVisibility(View.GONE);
                }
            } else if (IMusicStoreClient.PlayState.STOP == info.playState) {
                holder.bottomBar.setVisibility(View.VISIBLE);
                holder.shootButton.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.authorName)) {
                    holder.singerText.setVisibility(View.VISIBLE);
                    holder.singerText.setText(context.getString(R.string.upload_singer_name, info.authorName));
                } else {
                    holder.singerText.setVisibility(View.GONE);
                }
            } else {
                holder.bottomBar.setVisibility(View.GONE);
                holder.shootButton.setVisibility(View.GONE);
                holder.singerText.setVisibility(View.GONE);
            }
        }
        //预览状态
        holder.coverContainer.updateMusicState(info.imgUrl, info.prepareState, info.playState);
        // Progress goes to the dialog only for the pending item while it downloads; musicProgress
        // is divided by 100, so 45 becomes 0.45.
        MLog.debug("MusicFeaturedAdapter", "info.state = " + info.state);
        if (pendingMusic != null && info.id == pendingMusic.id && IMusicStoreClient.DownLoadState.DOWNLOADING == info.state) {
            if (progressDialog != null && progressDialog.isAdded()) {
                MLog.debug("MusicFeaturedAdapter", "info.musicProgress = " + info.musicProgress);
                progressDialog.setProgress(info.musicProgress / 100.0f);
                progressDialog.setText(context.getString(R.string.loading));
            }
        }
        if (holder.collectButton != null) {
            holder.collectButton.setSelected(info.isCollected());
        }
    }


    public final void showProgressDialog() {
        // Built once and then reused; its cancel callback rolls back the pending item's
        // DOWNLOADING state and clears the pending pair.
        if (progressDialog == null) {
            progressDialog = new ProgressLoadingDialog.Builder()
                    .text(context.getString(R.string.loading))
                    .canceledOnTouchOutside(false)
                    .build();
            progressDialog.setDialogListener(new ProgressLoadingDialog.DialogListener() {
                @Override
                public void onCancel() {
                    MLog.debug("MusicFeaturedAdapter", "onCancel");
                    resetDownloadingState(pendingMusic);
                    resetPendingDownload();
                }

                @Override
                public void onDismiss() {
                    MLog.debug("MusicFeaturedAdapter", "onDismiss");
                }
            });
        }
        // The context must be a FragmentActivity, or this cast throws.
        progressDialog.showIn((FragmentActivity) context, "MusicStore_download");
    }

    public final void resetPendingDownload() {
        // The dialog is hidden with its progress back at 0 rather than discarded, so
        // showProgressDialog can reuse it.
        pendingMusic = null;
        pendingAction = 0;
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.setProgress(0.0f);
            progressDialog.hide();
        }
    }

    public final void prepareMusicSelection(final MusicStoreInfoData info) {
        // Clips from 0 to clipMaxDuration only when the core requires a real clip and a limit is
        // known. Otherwise the item is returned as it is, for example under a
        // non-MusicStoreActivity host, where clipMaxDuration is 0.
        if (AxisServices.Companion.getService(IMusicStoreCore.class).isNeedRealClip() && clipMaxDuration > 0) {
            clipMusic(info, info.musicPath, 0, clipMaxDuration);
        } else {
            returnMusicResult(info);
        }

    }

    /**
     * A ClipState with a nonzero clipDuration changes nothing. For others, an item whose id equals
     * fileSize is marked collected when clipStart is 0 and not collected when it is 1.
     */
    @Subscribe
    public void onMusicFavoriteEvent(ClipState clipState) {
        for (MusicStoreInfoData info : mData) {
            if (clipState.clipDuration != 0) {
                continue;
            }

            if (info.id == clipState.fileSize) {
                int collectAction = clipState.clipStart;
                if (collectAction == 0) {
                    info.isCollected = 1;
                } else if (collectAction == 1) {
                    info.isCollected = 0;
                }
                // A clipStart other than 0 or 1 leaves isCollected alone but still refreshes the
                // whole list; only the first matching item is handled.
                notifyDataSetChanged();
                break;
            }
        }
    }

    public final void clipMusic(MusicStoreInfoData info, String musicPath, int startTime, int endTime) {
        // The clip runs on the io scheduler and its result arrives on the main thread. A
        // successful result is returned with the clipped item; a null or unsuccessful one leads to
        // no further step.
        Disposable disposable = RxTaskRunner.run(new AudioClipTask(info, musicPath, startTime, endTime))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(audioClipInfo -> {
                    if (null != audioClipInfo && audioClipInfo.success) {
                        KLog.i("MusicFeaturedAdapter", "clipmsuicsuccess===" + audioClipInfo.info.id);
                        returnMusicResult(audioClipInfo.info);
                    }
                }, throwable -> {
                    // On an error, a toast is shown and the progress dialog is hidden with its
                    // progress reset.
                    ToastUtil.showResource(R.string.crop_music_fail);
                    if (progressDialog != null && progressDialog.isAdded()) {
                        progressDialog.setProgress(0.0f);
                        progressDialog.hide();
                    }
                });
        disposables.add(disposable);
    }

    public final void returnMusicResult(final MusicStoreInfoData info) {
        AxisServices.Companion.getService(IMusicStoreCore.class).checkBeatConfig(info);

        Intent intent = new Intent();
        intent.putExtra("music_info", info);
        intent.putExtra("music_start_time", 0);
        int musicDuration = AxisServices.Companion.getService(IMusicStoreCore.class).getDuration(info.musicPath);
        MLog.info("MusicFeaturedAdapter", "musicDuration :" + musicDuration);
        // Divided by 1000 with integer truncation, so 183500 gives 183; music_start_time is always
        // 0.
        intent.putExtra("music_record_duration", musicDuration / 1000);
        // From the main or push entries the record screen is opened; otherwise, a null fromPage
        // included, the result goes back to the caller with RESULT_OK. The store screen is
        // finished in both cases.
        if ("music_from_main".equals(fromPage) || "music_from_push".equals(fromPage)) {
            intent.setClassName(BasicConfig.getInstance().getAppContext(), "com.bi.minivideo.main.camera.record.RecordActivity");
            intent.putExtra("source_from", "99");
            context.startActivity(intent);
        } else {
            ((BaseActivity) context).setResult(Activity.RESULT_OK, intent);
        }
        ((BaseActivity) context).finish();

        // Statistics are sent after finish() has been requested, and only when the service is
        // available.
        IStatisticsService service = AxisServices.Companion.getService(IStatisticsService.class);
        if (null != service) {
            service.collectMusicInfo(fromPage, info.id);
            service.reportUserMusic(info.id);
        }
    }


    /**
     * Flips PLAY to STOP and any other play state to PLAY, reporting only the start. keepDestroy
     * true streams musicUrl and, when starting, sets prepareState 2 and remembers the item in
     * preparingMusic. false plays the local musicPath and clears preparingMusic. Other rows are
     * stopped last.
     */
    public final void togglePlay(MusicStoreInfoData info, boolean keepDestroy) {
        if (IMusicStoreClient.PlayState.PLAY == info.playState) {
            info.playState = IMusicStoreClient.PlayState.STOP;
        } else {
            info.playState = IMusicStoreClient.PlayState.PLAY;
            if (showIndex) {
                MusicReporter.reportPlayWithIndex(fromPage, String.valueOf(info.id));
            } else {
                MusicReporter.reportPlay(fromPage, String.valueOf(info.id));
            }
        }
        //更新缓存中的播放状态
        AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoPlayState(info);
        if (keepDestroy) {
            AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(info.musicUrl, info.playState == IMusicStoreClient.PlayState.PLAY);
            if (info.playState == IMusicStoreClient.PlayState.PLAY) {
                info.prepareState = 2;
                preparingMusic = info;
            }
        } else {
            preparingMusic = null;
            AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(info.musicPath, info.playState == IMusicStoreClient.PlayState.PLAY);
        }
        //更新本地服务中的播放状态
        AxisServices.Companion.getService(IMusicStoreCore.class).updateLocalMusicInfoPlayState(info);
        stopOtherPlaying(info);
    }

    /**
     * Sets every other non-NORMAL item to NORMAL in the data, then refreshes only those rows plus
     * the toggled one. Example: B is playing and A is tapped, so B becomes NORMAL and rows A and B
     * are refreshed.
     */
    public final void stopOtherPlaying(final MusicStoreInfoData info) {
        List<MusicStoreInfoData> changedSearchData = new ArrayList<>();
        for (final MusicStoreInfoData d : mData) {
            if (d.id != info.id) {
                if (d.playState != IMusicStoreClient.PlayState.NORMAL) {
                    d.playState = IMusicStoreClient.PlayState.NORMAL;
                    changedSearchData.add(d);
                }
            }
        }
        changedSearchData.add(info);
        notifyItemsUpdated(changedSearchData);
    }

    /**
     * Each listed item refreshes the first row with its id, which means one scan of mData per
     * item. A failing notifyItemChanged is caught and printed so the remaining rows still refresh.
     */
    public final void notifyItemsUpdated(List<MusicStoreInfoData> playStateInfo) {
        if (!FP.empty(playStateInfo)) {
            for (MusicStoreInfoData d : playStateInfo) {
                long musicId = d.id;
                int size = mData.size();
                for (int i = 0; i < size; i++) {
                    final MusicStoreInfoData info = mData.get(i);
                    if (info != null && musicId == info.id) {
                        try {
                            notifyItemChanged(i + getHeaderLayoutCount());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows a toast when offline, so callers just return on false.
     */
    public boolean checkNetwork() {
        boolean connected = NetworkUtils.INSTANCE.isNetworkAvailable(context);
        if (!connected) {
            ToastUtil.showText(context.getString(R.string.str_network_not_capable));
        }
        return connected;
    }

    /**
     * Turns seconds into mm:ss; when minute > 0, duration % (minute * 60) equals duration % 60.
     * Example: 125 gives 2 and 5, so "02:05"; 45 gives "00:45"; 6000 gives "100:00", since %02d
     * only pads.
     */
    public final String formatDuration(int duration) {
        int minute = duration / 60;
        int second = minute > 0 ? (duration % (minute * 60)) : duration;
        return (String.format("%02d:%02d", minute, second));
    }

    /**
     * Dismisses only a dialog that is currently added; the instance is kept for the next
     * showLoadingDialog.
     */
    public synchronized void dismissLoadingDialog() {
        if (loadingDialog == null) return;
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // Any earlier dialog is dismissed and the same instance is shown again; it is built only
        // on first use.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog.Builder().canceledOnTouchOutside(false).showFullScreen(true).build();
        loadingDialog.showIn(((FragmentActivity) context));
    }


    public void release() {
        // Cancels running beat-config loads and clips, stops Sly delivery to this adapter and
        // drops the listener.
        disposables.dispose();
        Sly.Companion.unSubscribe(this);
        if (actionsListener != null) {
            actionsListener = null;
        }

    }

    /**
     * Events with mPrepareState 2 are ignored. Any other event sets prepareState 1 on every item
     * but refreshes only preparingMusic's row, and preparingMusic itself is not cleared here.
     */
    @Subscribe
    public void onMusicPrepareState(MusicPrepareEventArgs event) {
        if (2 == event.mPrepareState) {
            return;
        }
        for (MusicStoreInfoData info : mData) {
            info.prepareState = 1;
        }
        if (preparingMusic != null) {
            updatePrepareState(preparingMusic.id);
        }
    }


    /**
     * Only events for the pending item's id count. FINISH runs the pending action (1 selects; 2
     * plays, posts InfoDataMessage and checks the beat config) and then clears the pending pair.
     * ERROR clears the pair. DOWNLOADING moves the dialog, reading progress from pendingMusic
     * rather than from the event's item.
     */
    @Subscribe
    public void refreshMusicDownloadState(IMusicStoreClient_refreshMusicDownloadState_EventArgs event) {
        if (event.getMusic() == null || pendingMusic == null || event.getMusic().id != pendingMusic.id) {
            return;
        }
        if (event.getMusic().state == IMusicStoreClient.DownLoadState.FINISH) {
            if (pendingAction == 1) {
                prepareMusicSelection(event.getMusic());
            } else if (pendingAction == 2) {
                togglePlay(event.getMusic(), false);
                Sly.Companion.postMessage(new InfoDataMessage(event.getMusic()));
                AxisServices.Companion.getService(IMusicStoreCore.class).checkBeatConfig(event.getMusic());
            }
            resetPendingDownload();
            return;
        } else if (event.getMusic().state == IMusicStoreClient.DownLoadState.ERROR) {
            //下载失败，重置下载状态
            resetPendingDownload();
        } else if (event.getMusic().state == IMusicStoreClient.DownLoadState.DOWNLOADING) {
            if (progressDialog != null && progressDialog.isAdded()) {
                progressDialog.setProgress(pendingMusic.musicProgress / 100.0f);
                progressDialog.setText(context.getString(R.string.loading));
            }
        }
    }

    /**
     * Only a DOWNLOADING item is rolled back to NORMAL with progress 0 and saved to the cache; the
     * row is not redrawn here.
     */
    public final void resetDownloadingState(MusicStoreInfoData info) {
        if (info == null) {
            return;
        } else if (IMusicStoreClient.DownLoadState.DOWNLOADING == info.state) {
            info.state = IMusicStoreClient.DownLoadState.NORMAL;
            info.musicProgress = 0;
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
        }
    }

    /**
     * Sets prepareState 1 on the first item with the id and sends the "playprepar" payload so
     * onBindViewHolder redraws only its cover. A notify failure is logged and swallowed.
     */
    public void updatePrepareState(long newMusicId) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        int size = mData.size();

        for (int i = 0; i < size; i++) {
            final MusicStoreInfoData info = mData.get(i);
            if (info != null && newMusicId == info.id) {
                info.prepareState = 1;
                try {
                    notifyItemChanged(i + getHeaderLayoutCount(), "playprepar");
                } catch (Exception e) {

                    KLog.e("MusicFeaturedAdapter", "fresh fail");
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    //**************************************************************************************************************************************************************************************************
    //***********************************VH区域*****************************************************************************************************************************************************************
    //**************************************************************************************************************************************************************************************************

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public MusicConverContainerLayout coverContainer;
        public TextView nameText;
        public TextView lyricText;
        public ImageView shootButton;
        public TextView actionText;
        public View bottomBar;
        public ImageView collectButton;
        public TextView durationText;
        public TextView singerText;
        public View itemRoot;

        /**
         * Any view missing from the layout stays null, which hasAllViews reports. convert and
         * bindViewStateOf read this holder back from the tag set on itemView.
         */
        public MusicViewHolder(View view) {
            super(view);
            coverContainer = view.findViewById(R.id.music_cover_container);
            nameText = view.findViewById(R.id.music_name);
            lyricText = view.findViewById(R.id.music_lyric);
            shootButton = view.findViewById(R.id.musicShoot);
            actionText = view.findViewById(R.id.musicAction);
            bottomBar = view.findViewById(R.id.musicBottom);
            collectButton = view.findViewById(R.id.collect);
            durationText = view.findViewById(R.id.music_time);
            singerText = view.findViewById(R.id.upload_music_singer_tv);
            itemRoot = view;
            itemView.setTag(this);
        }

        public boolean hasAllViews() {
            return coverContainer != null
                    && nameText != null && shootButton != null
                    && actionText != null && bottomBar != null && collectButton != null
                    && durationText != null && singerText != null && itemRoot != null;
        }
    }


    /**
     * Implemented by the host to handle collect taps; only the collect button calls it.
     */
    public interface OnItemActionsListener {

        void onCollected(MusicStoreInfoData info);
    }
}

/*
 * Backs a RecyclerView of music-store tracks, with play, download, favorite and pick actions on
 * each row. Click listeners set up in `onBindViewHolder` change per-item state (`playState`,
 * `state`, `prepareState`, `isCollected`) and push it to `IMusicStoreCore`. The views are then
 * refreshed through `updateViewHolder` or by id lookups that notify single rows. A download
 * remembers its target in `pendingMusic` and `pendingAction`. The subscribed
 * `refreshMusicDownloadState` event completes that download by cropping and returning the track,
 * or by playing it. `release()` must pair with the `Sly.subscribe` done in each constructor.
 */
package com.bi.musicstore.music.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import tv.athena.util.NetworkUtils;
import app.prompt.ThrottledClickListener;
import app.prompt.ToastUtil;
import app.music.list.AudioClipTask;
import app.music.list.ClipState;
import app.music.store.MusicReporter;
import c.d.h.b.message.InfoDataMessage;
import app.cache.task.RxTaskRunner;

import com.bi.baseapi.statistics.IStatisticsService;
import com.bi.baseui.dialog.LoadingDialog;
import com.bi.baseui.dialog.ProgressLoadingDialog;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicPrepareEventArgs;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.FP;
import c.k.b.util.FileUtil2;
import app.strings.StringUtil;
import com.yy.mobile.util.log.MLog;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.athena.annotation.Subscribe;
import app.axis.AxisServices;
import tv.athena.core.sly.Sly;

public class MusicStoreInfoNewAdapter extends RecyclerView.Adapter<MusicStoreInfoNewAdapter.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Target clip length, passed as the end of the crop range; 0 disables real cropping in
     * `clipAndFinish`.
     */
    public int clipDuration = 0;
    public String fromSource = "";
    // 下载完成后的操作：1 裁剪并返回，2 播放
    public int pendingAction;
    /**
     * The single item whose download completion is awaited; download events for any other id are
     * ignored until `resetDownloadState` clears it.
     */
    public MusicStoreInfoData pendingMusic;
    /**
     * Set only when a track is started by streaming its URL, and cleared when playing from a local
     * path; `onMusicPrepareState` uses it to re-mark that row.
     */
    public MusicStoreInfoData playingMusic;
    public List<MusicStoreInfoData> musicList;
    public ProgressLoadingDialog progressDialog;
    public LoadingDialog loadingDialog;
    public OnItemActionsListener itemActionsListener;
    /**
     * Holds the beat-config and crop subscriptions so `release()` can cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public int sourceType = 0;
    /**
     * When true, each bound item records its list index in `position` and the legacy/show report
     * calls are used; otherwise `position` is -1.
     */
    public boolean showPosition;

    public List<MusicStoreInfoData> getMusicList() {
        return musicList;
    }

    /**
     * An already empty or null list is skipped, avoiding a needless full rebind.
     */
    public void clearMusicList() {
        if (!FP.empty(musicList)) {
            musicList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null input list leaves the current contents untouched; `clear` true replaces the contents,
     * false appends for paging.
     */
    public void updateMusicList(boolean clear, List<MusicStoreInfoData> musicList) {
        if (musicList != null) {
            if (clear) {
                this.musicList.clear();
                this.musicList.addAll(musicList);
            } else {
                this.musicList.addAll(musicList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The position doubles as the id, so ids are not stable across inserts or removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /**
     * Subscribing here means every instance must later call `release()`.
     */
    public MusicStoreInfoNewAdapter(Context context, String fromSource, int clipDuration) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.fromSource = fromSource;
        this.clipDuration = clipDuration;
        musicList = new ArrayList<>();
        Sly.subscribe(this);
    }

    /**
     * Only a `MusicStoreActivity` host supplies source and duration. Any other context leaves
     * `fromSource` as "" and `clipDuration` 0, so the pick goes to `setResult` and no real crop
     * happens.
     */
    public MusicStoreInfoNewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        if (this.context != null && this.context instanceof MusicStoreActivity) {
            this.fromSource = ((MusicStoreActivity) this.context).getMusicFromPath();
            clipDuration = ((MusicStoreActivity) context).getRecordDuration();
        }
        musicList = new ArrayList<>();
        Sly.subscribe(this);
    }

    public void setItemActionsListener(OnItemActionsListener listener) {
        itemActionsListener = listener;
    }

    /**
     * Both constructors subscribe to Sly, so this must be called to stop event delivery and
     * dispose pending work.
     */
    public void release() {
        disposables.dispose();
        Sly.unSubscribe(this);
        if (itemActionsListener != null) {
            itemActionsListener = null;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_music_item_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        onBindViewHolder(holder, position, null);
    }

    /**
     * Payload "collection" refreshes only the favorite icon and returns. Payload "play_prepare"
     * refreshes the cover and then falls through to a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position, List<Object> payloads) {
        // Reads the holder's current adapter position rather than the passed one, so the data
        // matches where the row now is.
        int itemPosition = holder.getAdapterPosition();
        final MusicStoreInfoData info = musicList.get(itemPosition);
        if (payloads.contains("collection")) {
            holder.collectView.setSelected(info.isCollected());
            return;
        }
        if (payloads.contains("play_prepare")) {
            if (holder.coverContainer != null) {
                holder.coverContainer.updateMusicState(info.imgUrl, info.prepareState, info.playState);
            }
        }
        if (showPosition) {
            info.position = itemPosition;
        } else {
            info.position = -1;
        }
        // Stored under a key id because the root view's plain tag already holds the ViewHolder
        // (set in its constructor).
        holder.itemContainer.setTag(R.id.music_store_info_container_clicked, info);
        holder.shootView.setTag(info);
        holder.collectView.setTag(info);
        holder.actionView.setTag(info);
        holder.nameView.setText(StringUtil.getHighlightText(info.name, AxisServices.Companion.getService(IMusicStoreCore.class).getMusicStoreSearchKey()));
        holder.timeView.setText(formatDuration(info.musicDuration));
        if (StringUtil.isEmpty(info.lyricUrl)) {
            holder.lyricView.setVisibility(View.GONE);
        } else {
            holder.lyricView.setVisibility(View.VISIBLE);
        }

        updateViewHolder(holder, info);
        // Listeners are reassigned on every bind and read the item from the view tag, so a
        // recycled row always acts on its current data.
        holder.collectView.setOnClickListener(v -> {
            if (itemActionsListener != null) {
                itemActionsListener.onCollected((MusicStoreInfoData) v.getTag());
            }
        });
        holder.shootView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onAcceptedClick(View v) {
                MusicStoreInfoData info = (MusicStoreInfoData) v.getTag();
                if (info == null) return;
                MLog.info("MusicStoreInfoNewAdapter", "onNoDoubleClick : " + System.currentTimeMillis() + ",v : " + v);
                // "Shoot" with a finished local file posts the track at once. Otherwise it starts
                // a download whose completion (pending action 2) plays and posts it.
                if (IMusicStoreClient.DownLoadState.FINISH == info.state && FileUtil2.isFileExist(info.musicPath)) {
                    if (IMusicStoreClient.PlayState.PLAY == info.playState) {
                        // 如果已经在播放了，没停下来，先停下
                        playOrStopMusic(info, false);
                    }
                    // The beat config is loaded from disk first only when it is absent from the
                    // cache and a path exists. The message is posted on success and on error
                    // alike, so a failed load never blocks the shoot flow.
                    if (null == MusicDataRepositoryImpl.getInstance().getMusicBeatConfigFromCache(info.id)
                            && !StringUtil.isBlank(info.beatConfigPath)) {
                        showLoadingDialog();
                        Disposable disposable = MusicDataRepositoryImpl.getInstance()
                                .getMusicBeatConfigFromDisk(info.id, info.beatConfigPath)
                                .subscribe(musicBeatConfig -> {
                                    dismissLoadingDialog();
                                    Sly.postMessage(new InfoDataMessage(info));
                                }, throwable -> {
                                    MLog.error(MusicStoreInfoNewAdapter.class.getSimpleName(),
                                            "getMusicBeatConfig ", throwable);
                                    dismissLoadingDialog();
                                    Sly.postMessage(new InfoDataMessage(info));
                                });
                        disposables.add(disposable);
                    } else {
                        Sly.postMessage(new InfoDataMessage(info));
                    }
                } else {
                    // With no network the click stops here; `isNetworkAvailable` has already shown
                    // a toast.
                    if (!isNetworkAvailable()) {
                        return;
                    }
                    // `toggleDownload` returns false when it cancels a download already running,
                    // so a second tap cancels instead of restarting.
                    if (toggleDownload(holder, info)) {
                        AxisServices.Companion.getService(IMusicStoreCore.class).startDownloadMusic(info, false);
                        pendingMusic = info;
                        pendingAction = 2;
                        showDownloadDialog();
                    }
                }
                // music play report
                MusicReporter.reportTabMusicPlay(fromSource, String.valueOf(sourceType), String.valueOf(info.id));
            }

            @Override
            public void onRapidClick() {

            }
        });
        holder.itemContainer.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onRapidClick() {

            }

            @Override
            public void onAcceptedClick(View v) {
                MusicStoreInfoData info = (MusicStoreInfoData) v.getTag(R.id.music_store_info_container_clicked);
                if (null == info) {
                    return;
                }
                // A playing item may always be toggled off. Starting needs a local file or a
                // network. `playAsUrl` is true only when no local file exists, so such tracks
                // stream from `musicUrl`.
                if (IMusicStoreClient.PlayState.PLAY == info.playState ||
                        FileUtil2.isFileExist(info.musicPath) ||
                        isNetworkAvailable()) {
                    playOrStopMusic(info, !FileUtil2.isFileExist(info.musicPath));
                }
            }
        });
        holder.actionView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onAcceptedClick(View view) {
                final MusicStoreInfoData info = (MusicStoreInfoData) view.getTag();
                if (info == null) return;
                // A downloaded track is cropped or returned at once, with the progress dialog
                // shown while cropping. Otherwise a download starts and finishes with pending
                // action 1 (crop and return).
                if (IMusicStoreClient.DownLoadState.FINISH == info.state && FileUtil2.isFileExist(info.musicPath)) {
                    showDownloadDialog();
                    clipAndFinish(info);
                } else {
                    if (!isNetworkAvailable()) {
                        return;
                    }
                    if (toggleDownload(holder, info)) {
                        AxisServices.Companion.getService(IMusicStoreCore.class).startDownloadMusic(info, false);
                        pendingMusic = info;
                        pendingAction = 1;
                        showDownloadDialog();
                    }
                }
                // music click report
                if (showPosition) {
                    MusicReporter.reportTabMusicLegacy(fromSource, String.valueOf(info.id), String.valueOf(sourceType));
                } else {
                    MusicReporter.reportTabMusicOrdered(fromSource, String.valueOf(info.id), String.valueOf(sourceType));
                }
            }

            @Override
            public void onRapidClick() {

            }
        });
    }

    /**
     * Flips the download state. DOWNLOADING becomes NORMAL with progress reset to 0 and returns
     * false. Any other state becomes DOWNLOADING and returns true. Either way the core cache and
     * the row are updated first.
     */
    public boolean toggleDownload(ViewHolder holder, MusicStoreInfoData info) {
        if (IMusicStoreClient.DownLoadState.DOWNLOADING == info.state) {
            // 取消下载
            info.state = IMusicStoreClient.DownLoadState.NORMAL;
            info.musicProgress = 0;
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
            updateViewHolder(holder, info);
            return false;
        } else {
            info.state = IMusicStoreClient.DownLoadState.DOWNLOADING;
            // 更新缓存中的状态
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
            updateViewHolder(holder, info);
            return true;
        }
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Marks only the first item with the given id as preparing and rebinds it with the
     * "play_prepare" payload; an empty or null list is a no-op.
     */
    public void markPreparing(long id) {
        if (musicList == null || musicList.isEmpty()) return;
        final int size = getItemCount();
        for (int i = 0; i < size; i++) {
            MusicStoreInfoData info = musicList.get(i);
            if (info == null) continue;
            if (id == info.id) {
                info.prepareState = 1;
                notifyItemChanged(i, "play_prepare");
                break;
            }
        }
    }

    /**
     * Resets every non-null item to NORMAL and then rebinds everything, even when nothing changed.
     */
    public void resetPlayStates() {
        if (musicList != null) {
            for (MusicStoreInfoData m : musicList) {
                if (m != null && m.playState != IMusicStoreClient.PlayState.NORMAL)
                    m.playState = IMusicStoreClient.PlayState.NORMAL;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the flag as 1/0 and uses the "collection" payload, so only the favorite icon of the
     * first matching row is redrawn.
     */
    public void setCollected(long id, boolean isCollected) {
        if (musicList == null || musicList.isEmpty()) return;
        final int size = getItemCount();
        for (int i = 0; i < size; i++) {
            MusicStoreInfoData info = musicList.get(i);
            if (info == null) continue;
            if (id == info.id) {
                info.isCollected = isCollected ? 1 : 0;
                notifyItemChanged(i, "collection");
                break;
            }
        }
    }

    /**
     * The loop breaks right after removal because `size` was captured before the list shrank.
     */
    public void removeMusicById(long id) {
        if (musicList == null || musicList.isEmpty()) return;
        final int size = getItemCount();
        for (int i = 0; i < size; i++) {
            MusicStoreInfoData info = musicList.get(i);
            if (info == null) continue;
            if (id == info.id) {
                musicList.remove(info);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Resets every other non-NORMAL item and collects only those changed plus the playing item.
     * With three items where item 2 is playing and item 3 is stopped, only items 3 and 2 are
     * rebound.
     */
    public final void refreshOtherPlayStates(MusicStoreInfoData playingMusicData) {
        // Assumes every element of `musicList` is non-null, unlike the id-search methods that skip
        // nulls.
        List<MusicStoreInfoData> tmpList = new ArrayList<>();
        for (MusicStoreInfoData info : musicList) {
            if (info.id != playingMusicData.id) {
                if (info.playState != IMusicStoreClient.PlayState.NORMAL) {
                    info.playState = IMusicStoreClient.PlayState.NORMAL;
                    tmpList.add(info);
                }
            }
        }
        tmpList.add(playingMusicData);
        notifyChangedItems(tmpList);
    }

    /**
     * Sets the row's visibility and cover from the item state, and drives the download dialog when
     * the row is the pending download.
     */
    public final void updateViewHolder(final ViewHolder viewHolder, final MusicStoreInfoData info) {
        if (viewHolder == null || info == null) return;
        // While downloading, the bottom bar, shoot button and singer visibility are left as they
        // were; only the cover, progress and favorite icon below are refreshed.
        if (info.state != IMusicStoreClient.DownLoadState.DOWNLOADING) {
            if (IMusicStoreClient.PlayState.NORMAL == info.playState) {
                viewHolder.bottomView.setVisibility(View.GONE);
                viewHolder.shootView.setVisibility(View.GONE);
                viewHolder.singerView.setVisibility(View.GONE);
            } else if (IMusicStoreClient.PlayState.PLAY == info.playState) {
                viewHolder.bottomView.setVisibility(View.VISIBLE);
                viewHolder.shootView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.authorName)) {
                    viewHolder.singerView.setVisibility(View.VISIBLE);
                    viewHolder.singerView.setText(context.getString(R.string.upload_singer_name, info.authorName));
                }
            } else if (IMusicStoreClient.PlayState.STOP == info.playState) {
                viewHolder.bottomView.setVisibility(View.VISIBLE);
                viewHolder.shootView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(info.authorName)) {
                    viewHolder.singerView.setVisibility(View.VISIBLE);
                    viewHolder.singerView.setText(context.getString(R.string.upload_singer_name, info.authorName));
                }
            } else {
                viewHolder.bottomView.setVisibility(View.GONE);
                viewHolder.shootView.setVisibility(View.GONE);
                viewHolder.singerView.setVisibility(View.GONE);
            }
        }
        viewHolder.coverContainer.updateMusicState(info.imgUrl, info.prepareState, info.playState);
        // update dialog progress
        MLog.debug("MusicStoreInfoNewAdapter", "info.state = " + info.state);
        // Progress reaches the dialog only for the pending item and only while the dialog is
        // attached; `musicProgress` 45 becomes 0.45.
        if (pendingMusic != null && info.id == pendingMusic.id
                && IMusicStoreClient.DownLoadState.DOWNLOADING == info.state) {
            if (progressDialog != null && progressDialog.isAdded()) {
                MLog.debug("MusicStoreInfoNewAdapter", "info.musicProgress = " + info.musicProgress);
                progressDialog.setProgress(info.musicProgress / 100.0f);
                progressDialog.setText(context.getString(R.string.loading));
            }
        }
        if (null != viewHolder.collectView) {
            viewHolder.collectView.setSelected(info.isCollected());
        }
    }

    /**
     * Works only on a row root, whose tag is the ViewHolder; any other view or tag is ignored.
     */
    public void updateViewHolderFromView(View v, MusicStoreInfoData info) {
        if (v != null && v.getTag() instanceof ViewHolder) {
            updateViewHolder((ViewHolder) v.getTag(), info);
        }
    }

    /**
     * Each given item is matched by id against the current list and fully rebound. Ids not in the
     * list are skipped, and only the first match per id is notified.
     */
    public final void notifyChangedItems(List<MusicStoreInfoData> infoList) {
        if (!FP.empty(infoList)) {
            for (MusicStoreInfoData newInfo : infoList) {
                final long musicId = newInfo.id;
                final int size = getItemCount();
                for (int i = 0; i < size; i++) {
                    MusicStoreInfoData info = musicList.get(i);
                    if (info == null) continue;
                    if (musicId == info.id) {
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same cancel step as in `toggleDownload`, but with no row refresh, because the dialog cancel
     * has no holder.
     */
    public final void resetDownloadingMusic(MusicStoreInfoData info) {
        if (null == info) return;
        if (IMusicStoreClient.DownLoadState.DOWNLOADING == info.state) {
            // 取消下载
            info.state = IMusicStoreClient.DownLoadState.NORMAL;
            info.musicProgress = 0;
            AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoState(info);
        }
    }

    /**
     * The dialog is built once and reused. Its cancel callback abandons the pending download, so
     * later completion events for it are ignored. The context must be a `FragmentActivity`.
     */
    public final void showDownloadDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressLoadingDialog.Builder()
                    .text(context.getString(R.string.loading))
                    .canceledOnTouchOutside(false)
                    .build();
            progressDialog.setDialogListener(new ProgressLoadingDialog.DialogListener() {
                @Override
                public void onCancel() {
                    // 取消下载时调用
                    MLog.debug("MusicStoreInfoNewAdapter", "onCancel");
                    resetDownloadingMusic(pendingMusic);
                    resetDownloadState();
                }

                @Override
                public void onDismiss() {
                    MLog.debug("MusicStoreInfoNewAdapter", "onDismiss");
                }
            });
        }
        progressDialog.show((FragmentActivity) context, "MusicStore_download");
    }

    /**
     * Clears the pending target and action, and resets and hides the dialog if it is attached.
     */
    public final void resetDownloadState() {
        pendingMusic = null;
        pendingAction = 0;
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.setProgress(0.0f);
            progressDialog.hide();
        }
    }

    /**
     * 裁剪音乐
     */
    public final void cropMusic(final MusicStoreInfoData info, final String origPath, final int start, final int end) {
        // The clip runs on the io scheduler and delivers on the main thread, where finishing the
        // Activity and showing toasts are done.
        RxTaskRunner.run(new AudioClipTask(info, origPath, start, end))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioClipTask.ClipResult>() {
                    // Kept so this one subscription can be removed from `disposables` once it
                    // ends, rather than piling up in the composite.
                    public Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioClipTask.ClipResult clipResult) {
                        // Only a non-null, successful result finishes with the clipped item. Any
                        // other result just drops the subscription.
                        if (clipResult != null && clipResult.success) {
                            finishWithMusic(clipResult.info);
                        }
                        disposables.remove(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showResource(R.string.crop_music_fail);
                        if (progressDialog != null && progressDialog.isAdded()) {
                            progressDialog.setProgress(0.0f);
                            progressDialog.hide();
                        }
                        disposables.remove(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cropping from 0 to `clipDuration` happens only when the core requires a real clip and a
     * duration is set. Otherwise the full file is returned unchanged.
     */
    public final void clipAndFinish(MusicStoreInfoData info) {
        if (AxisServices.Companion.getService(IMusicStoreCore.class).isNeedRealClip()
                && clipDuration > 0) {
            cropMusic(info, info.musicPath, 0, clipDuration);
        } else {
            finishWithMusic(info);
        }
    }

    /**
     * 选中音乐后跳转录制页或返回结果
     */
    public final void finishWithMusic(MusicStoreInfoData info) {
        //更新beatConfigData
        AxisServices.Companion.getService(IMusicStoreCore.class).checkBeatConfig(info);
        // Start time is always 0.
        Intent intent = new Intent();
        intent.putExtra("music_info", info);
        intent.putExtra("music_start_time", 0);
        int musicDuration = AxisServices.Companion.getService(IMusicStoreCore.class).getDuration(info.musicPath);
        MLog.info("MusicStoreInfoNewAdapter", "musicDuration :" + musicDuration);
        // The core's duration is divided by 1000 before passing it on, so 65000 becomes 65.
        intent.putExtra("music_record_duration", musicDuration / 1000);
        // Entry from the main or push sources opens the record screen with the track. Any other
        // source returns it as an OK result to the caller. The host Activity is finished in both
        // cases.
        if ("music_from_main".equals(fromSource) || "music_from_push".equals(fromSource)) {
            intent.setClassName(BasicConfig.getInstance().getAppContext(), "com.bi.minivideo.main.camera.record.RecordActivity");
            intent.putExtra("source_from", "99");
            context.startActivity(intent);
        } else {
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
        }
        ((Activity) context).finish();

        //音乐统计数据收集
        IStatisticsService statisticsService = AxisServices.Companion.getService(IStatisticsService.class);
        // Statistics run after `finish()`, and only when that service is registered.
        if (statisticsService != null) {
            statisticsService.collectMusicInfo(fromSource, info.id);
            statisticsService.reportUserMusic(info.id);
        }
    }

    /**
     * An existing dialog is dismissed before the same instance is shown again, so repeated calls
     * do not stack dialogs.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder()
                    .canceledOnTouchOutside(false)
                    .showFullScreen(true)
                    .build();
        }
        loadingDialog.showIn((FragmentActivity) context);
    }

    /**
     * Called from Rx callbacks; dismisses only while the dialog is attached, so a second call is
     * harmless.
     */
    public synchronized void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Favorite event carried in a `ClipState`. It applies only when `clipDuration` is 0, and
     * `fileSize` holds the music id. `clipStart` 0 marks the item collected and 1 uncollected;
     * other values change nothing but still rebind.
     */
    @Subscribe
    public void onMusicFavoriteEvent(ClipState clipState) {
        for (MusicStoreInfoData info : musicList) {
            if (clipState.clipDuration == 0
                    && info.id == clipState.fileSize) {
                if (clipState.clipStart == 0) {
                    info.isCollected = 1;
                } else if (clipState.clipStart == 1) {
                    info.isCollected = 0;
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Any prepare state other than 2 marks every item as preparing, then rebinds only the
     * URL-streamed track's row with the "play_prepare" payload.
     */
    @Subscribe
    public void onMusicPrepareState(MusicPrepareEventArgs eventArgs) {
        if (2 != eventArgs.mPrepareState) {
            for (MusicStoreInfoData info : musicList) {
                info.prepareState = 1;
            }
            if (playingMusic != null) {
                markPreparing(playingMusic.id);
            }
        }
    }

    /**
     * Only events for `pendingMusic` are handled. FINISH runs the pending action and clears the
     * pending state. ERROR only clears it. DOWNLOADING updates the dialog progress.
     */
    @Subscribe
    public void refreshMusicDownloadState(IMusicStoreClient_refreshMusicDownloadState_EventArgs onMusicDownloadEvent) {
        if (onMusicDownloadEvent.getMusic() == null
                || pendingMusic == null
                || onMusicDownloadEvent.getMusic().id != pendingMusic.id) return;
        if (onMusicDownloadEvent.getMusic().state == IMusicStoreClient.DownLoadState.FINISH) {
            // Action 1 returns the track through `clipAndFinish`. Action 2 plays it from the local
            // path, posts it and refreshes its beat config.
            if (pendingAction == 1) {
                clipAndFinish(onMusicDownloadEvent.getMusic());
            } else if (pendingAction == 2) {
                playOrStopMusic(onMusicDownloadEvent.getMusic(), false);
                //发布事件
                Sly.postMessage(new InfoDataMessage(onMusicDownloadEvent.getMusic()));
                AxisServices.Companion.getService(IMusicStoreCore.class).checkBeatConfig(onMusicDownloadEvent.getMusic());
            }
            resetDownloadState();
        } else if (onMusicDownloadEvent.getMusic().state == IMusicStoreClient.DownLoadState.ERROR) {
            resetDownloadState();
        } else if (onMusicDownloadEvent.getMusic().state == IMusicStoreClient.DownLoadState.DOWNLOADING) {
            if (progressDialog != null && progressDialog.isAdded()) {
                // Progress is read from `pendingMusic`, not from the event's item.
                progressDialog.setProgress(pendingMusic.musicProgress / 100.0f);
                progressDialog.setText(context.getString(R.string.loading));
            }
        }
    }

    /**
     * Has a side effect: shows a toast whenever the network is unavailable.
     */
    public boolean isNetworkAvailable() {
        boolean networkAvailable = NetworkUtils.INSTANCE.isNetworkAvailable(context);
        if (!networkAvailable) {
            ToastUtil.showText(context.getString(R.string.str_network_not_capable));
        }
        return networkAvailable;
    }

    // 秒数格式化为 mm:ss
    public final String formatDuration(int musicLength) {
        int mins = musicLength / 60;

        int second = mins > 0 ? (musicLength % (mins * 60)) : musicLength;
        return String.format("%02d:%02d", mins, second);
    }

    /**
     * Toggles PLAY and STOP; any other state starts playback, and only a start is reported.
     * Streaming uses `musicUrl` and marks the item prepared (2) and playing. A local play uses
     * `musicPath` and clears `playingMusic`. The rest of the page is then reset so only one row
     * shows as playing.
     */
    public final void playOrStopMusic(MusicStoreInfoData info, boolean playAsUrl) {
        if (IMusicStoreClient.PlayState.PLAY == info.playState) {
            info.playState = IMusicStoreClient.PlayState.STOP;
        } else {
            info.playState = IMusicStoreClient.PlayState.PLAY;
            // music play report
            if (showPosition) {
                MusicReporter.reportMusicShow(fromSource, String.valueOf(info.id));
            } else {
                MusicReporter.reportMusicClick(fromSource, String.valueOf(info.id));
            }
        }
        // 更新缓存中的播放状态
        AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoPlayState(info);
        if (playAsUrl) {
            AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(info.musicUrl,
                    IMusicStoreClient.PlayState.PLAY == info.playState);
            if (info.playState == IMusicStoreClient.PlayState.PLAY) {
                info.prepareState = 2;
                this.playingMusic = info;
            }
        } else {
            this.playingMusic = null;
            AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(info.musicPath,
                    IMusicStoreClient.PlayState.PLAY == info.playState);
        }
        // 更新本地播放状态
        AxisServices.Companion.getService(IMusicStoreCore.class).updateLocalMusicInfoPlayState(info);
        // 刷新本页其他Item的播放状态
        refreshOtherPlayStates(info);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View itemContainer;

        public TextView singerView;

        public MusicConverContainerLayout coverContainer;

        // 歌曲名
        public TextView nameView;

        // 歌词
        public TextView lyricView;

        // 拍摄按钮
        public ImageView shootView;

        // 操作按钮
        public TextView actionView;

        // 底部布局
        public View bottomView;

        //收藏
        public ImageView collectView;

        // 音乐时间
        public TextView timeView;

        /**
         * The holder is stored as the root view's tag so `updateViewHolderFromView` can recover it
         * from the row.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            coverContainer = itemView.findViewById(R.id.music_cover_container);
            nameView = itemView.findViewById(R.id.music_name);
            lyricView = itemView.findViewById(R.id.music_lyric);
            shootView = itemView.findViewById(R.id.musicShoot);
            actionView = itemView.findViewById(R.id.musicAction);

            bottomView = itemView.findViewById(R.id.musicBottom);
            collectView = itemView.findViewById(R.id.collect);

            timeView = itemView.findViewById(R.id.music_time);
            singerView = itemView.findViewById(R.id.upload_music_singer_tv);
            itemContainer = itemView;
            itemView.setTag(this);
        }
    }

    /**
     * Receives favorite taps; the listener is dropped by `release()`.
     */
    public interface OnItemActionsListener {
        /**
         * 音乐收藏回调
         */
        void onCollected(MusicStoreInfoData musicData);
    }

}

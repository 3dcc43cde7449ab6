/*
 * Shows a list of local songs and turns a tap into either a clipped copy of the song or a direct
 * hand-back of it. getView binds each row through a cached view holder and bindItem. The row's
 * action button goes through playOrClip, which either runs clipMusic on a background thread behind
 * a progress dialog or goes straight to finishWithMusic; a successful clip also ends in
 * finishWithMusic. The shoot button can stop playback through togglePlay and then posts an
 * InfoDataMessage. Play state is kept on each MusicStoreInfoData item and pushed to
 * IMusicStoreCore, so the core's copies and the player match the rows.
 */
package com.bi.musicstore.music.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.music.store.MusicReporter;
import app.music.list.AudioClipTask;
import app.music.list.AudioClipTask.ClipResult;
import c.d.h.b.message.FlagMessage;
import c.d.h.b.message.InfoDataMessage;
import app.prompt.ThrottledClickListener;
import app.prompt.ToastUtil;
import app.cache.task.RxTaskRunner;
import c.k.b.util.FileUtil2;
import com.yy.mobile.util.FP;

import com.bi.baseui.basecomponent.BaseActivity;
import com.bi.baseui.dialog.ProgressLoadingDialog;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.IMusicStoreClient.PlayState;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tv.athena.core.sly.Sly;
import app.axis.AxisServices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the local music list of the music store.
 */
public class MusicStoreLocalMusicAdapter extends BaseAdapter {
    private static final String TAG = "MusicStoreLocalMusicAdapter";
    public LayoutInflater inflater;
    public List<MusicStoreInfoData> musicList;
    public Context context;
    /**
     * Holds every running clip subscription so releaseRequests can cancel them together; clipMusic
     * adds each one and removes it when it finishes or fails.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ProgressLoadingDialog loadingDialog;
    /**
     * Upper limit passed to the clip task; it stays 0 unless the adapter was built with a
     * MusicStoreActivity, and 0 makes playOrClip skip clipping.
     */
    public int clipMaxDuration;
    /**
     * Read by finishWithMusic to pick between opening the record screen and returning a result,
     * and passed to the reporter.
     */
    public String source;

    public MusicStoreLocalMusicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        musicList = new ArrayList<>();
        if (this.context != null && this.context instanceof MusicStoreActivity) {
            clipMaxDuration = ((MusicStoreActivity) this.context).getRecordDuration();
        }
    }

    public List<MusicStoreInfoData> getMusicList() {
        return musicList;
    }


    /**
     * 取消请求.
     */
    public void releaseRequests() {
        // Disposing the composite cancels all clip tasks still in flight, so their callbacks no
        // longer reach the dialog or finish the activity.
        disposables.dispose();
    }

    @Override
    public int getCount() {
        return musicList.size();
    }

    @Override
    public MusicStoreInfoData getItem(int position) {
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final LocalMusicViewHolder holder;
        // A recycled view with no tag holds no holder, so it is inflated again rather than cast
        // from a null tag.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.layout_music_item_v2, parent, false);
            holder = new LocalMusicViewHolder();
            holder.coverContainer = view.findViewById(R.id.music_cover_container);
            holder.actionView = view.findViewById(R.id.musicAction);
            holder.nameView = view.findViewById(R.id.music_name);
            holder.singerView = view.findViewById(R.id.music_singer);
            holder.shootView = view.findViewById(R.id.musicShoot);
            holder.timeView = view.findViewById(R.id.music_time);
            // The collect control in the shared item layout is hidden for local songs.
            view.findViewById(R.id.collect).setVisibility(View.GONE);
            holder.bottomView = view.findViewById(R.id.musicBottom);
            view.setTag(holder);
        } else {
            holder = (LocalMusicViewHolder) view.getTag();
        }

        final MusicStoreInfoData info = musicList.get(position);
        // Listeners are set again on every bind because each one captures this position's item; a
        // reused view would otherwise act on the song it showed before.
        holder.actionView.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void onAcceptedClick(View view) {
                handleItemClick(MusicStoreLocalMusicAdapter.this, info);
            }

            @Override
            public void onRapidClick() {

            }
        });
        holder.nameView.setText(info.name);
        holder.singerView.setText(info.singer);
        holder.timeView.setText(formatDuration(info.musicDuration));
        holder.shootView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onAcceptedClick(View view) {
                if (info != null) {
                    // Only a song that is playing and whose file still exists is toggled, which
                    // here means it gets stopped before the message is posted.
                    if (PlayState.PLAY == info.playState && FileUtil2.isFileExist(info.musicPath)) {
                        togglePlay(info);
                    }
                    // Posted whether or not playback was stopped; subscribers such as
                    // MusicStoreSearchActivity.onMusicClipResponse take the item from it.
                    Sly.postMessage(new InfoDataMessage(info));
                }
            }

            @Override
            public void onRapidClick() {

            }
        });
        bindItem(holder, info);
        return view;
    }

    private static void handleItemClick(MusicStoreLocalMusicAdapter adapter, MusicStoreInfoData info) {
        adapter.playOrClip(info);
    }

    /**
     * Flips PLAY to STOP and any other state to PLAY. The new state is written before the core
     * copies are updated and before playMusic reads it to decide between starting and stopping.
     */
    public void togglePlay(MusicStoreInfoData musicInfo) {
        if (PlayState.PLAY == musicInfo.playState) {
            musicInfo.playState = PlayState.STOP;
        } else {
            musicInfo.playState = PlayState.PLAY;
        }
        AxisServices.Companion.getService(IMusicStoreCore.class).updateLocalMusicInfoPlayState(musicInfo);
        AxisServices.Companion.getService(IMusicStoreCore.class).updateCacheMusicInfoPlayState(musicInfo);
        // Rebinds the visible rows so bindItem shows the new state.
        notifyDataSetChanged();
        AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(musicInfo.musicPath, musicInfo.playState == PlayState.PLAY);
        Sly.postMessage(new FlagMessage(true));
    }

    public void bindItem(LocalMusicViewHolder holder, MusicStoreInfoData info) {
        // The bottom bar and shoot button show only for PLAY or STOP; any other state hides both.
        if (info.playState == PlayState.PLAY || info.playState == PlayState.STOP) {
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.shootView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomView.setVisibility(View.GONE);
            holder.shootView.setVisibility(View.GONE);
        }
        // The cover gets the image and both the prepare and play states so it can draw its own
        // state indicator.
        holder.coverContainer.updateMusicState(info.imgUrl, info.prepareState, info.playState);
    }

    public static class LocalMusicViewHolder {
        public View bottomView;
        public TextView actionView;
        public TextView nameView;
        public TextView singerView;
        public TextView timeView;
        public ImageView shootView;
        public MusicConverContainerLayout coverContainer;
    }

    public void setMusicList(List<MusicStoreInfoData> musicList) {
        // A list that FP.empty treats as blank is ignored and the current rows stay. Otherwise
        // the items are copied into the adapter's own list.
        if (!FP.empty(musicList)) {
            this.musicList.clear();
            this.musicList.addAll(musicList);
            notifyDataSetChanged();
        }

    }

    public final void playOrClip(MusicStoreInfoData data) {
        // Clipping needs the core to ask for it and a positive limit. An adapter not created from
        // MusicStoreActivity has a limit of 0 and always hands the song back unclipped.
        if (AxisServices.Companion.getService(IMusicStoreCore.class).isNeedRealClip() && clipMaxDuration > 0) {
            showLoadingDialog();
            // The clip always starts at 0 and lasts at most clipMaxDuration.
            clipMusic(data, data.musicPath, 0, clipMaxDuration);
        } else {
            finishWithMusic(data);
        }

    }

    /**
     * The dialog is built once and reused for later clips. The context must be a FragmentActivity,
     * since show casts it.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressLoadingDialog.Builder().text(context.getString(R.string.loading)).canceledOnTouchOutside(false).build();
            loadingDialog.setDialogListener(new ProgressLoadingDialog.DialogListener() {
                @Override
                public void onCancel() {
                    MLog.debug(TAG, "onCancel");
                }

                @Override
                public void onDismiss() {
                    MLog.debug(TAG, "onDismiss");

                }
            });
        }

        loadingDialog.show((FragmentActivity) context, "MusicStore_download");
    }


    /**
     * Splits milliseconds into whole minutes and leftover seconds. For example, 125000 gives 125
     * seconds and 2 minutes, and 125 % 120 leaves 5, so the string gets 2 and 5. Below a minute,
     * as with 42000, it gets 0 and 42.
     */
    public final String formatDuration(int millis) {
        int seconds = millis / 1000;
        String s;
        final int secondInMin = 60;
        int min = seconds / secondInMin;
        if (min > 0) {
            int second = seconds % (min * secondInMin);
            s = String.format(this.context.getResources().getString(R.string.string_music_duration), min, second);
        } else {
            s = String.format(this.context.getResources().getString(R.string.string_music_duration), min, seconds);
        }
        return s;
    }

    private static void returnMusic(MusicStoreLocalMusicAdapter adapter, MusicStoreInfoData data) {
        adapter.finishWithMusic(data);
    }

    private static ProgressLoadingDialog getLoadingDialog(MusicStoreLocalMusicAdapter adapter) {
        return adapter.loadingDialog;
    }

    /**
     * 拿到裁减的音乐.
     *
     * @param data 音乐.
     */
    @SuppressLint("CheckResult")
    public final void clipMusic(MusicStoreInfoData data, String path, final int startTime, final int duration) {
        // The clip runs on the IO scheduler and its results arrive on the main thread, where the
        // dialog and activity can be touched.
        RxTaskRunner
                .run(new AudioClipTask(data, path, startTime, duration))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClipResult>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ClipResult clipResult) {
                        // A result that is not yet successful is a progress report, shown only
                        // while the dialog is attached.
                        if (clipResult != null && !clipResult.success) {
                            if (getLoadingDialog(MusicStoreLocalMusicAdapter.this) != null && getLoadingDialog(MusicStoreLocalMusicAdapter.this).isAdded()) {
                                getLoadingDialog(MusicStoreLocalMusicAdapter.this).setProgress(clipResult.progress);
                            }
                        } else {
                            // A successful result finishes with the clipped item from the task,
                            // not the original row. A null result only drops the subscription.
                            if (clipResult != null && clipResult.success) {
                                returnMusic(MusicStoreLocalMusicAdapter.this, clipResult.info);
                            }
                            disposables.remove(disposable);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the subscription is dropped, a toast is shown and the dialog
                        // is hidden if attached; the activity stays open.
                        disposables.remove(disposable);
                        ToastUtil.showResource(R.string.crop_music_fail);
                        if (getLoadingDialog(MusicStoreLocalMusicAdapter.this) != null && getLoadingDialog(MusicStoreLocalMusicAdapter.this).isAdded()) {
                            getLoadingDialog(MusicStoreLocalMusicAdapter.this).hide();
                        }
                    }
                });

    }

    public void setSource(String source) {
        this.source = source;
    }

    public final void finishWithMusic(MusicStoreInfoData info) {
        // Stops any preview playing in the store before leaving.
        AxisServices.Companion.getService(IMusicStoreCore.class).playMusic("", false);
        Intent intent = new Intent();
        info.isFromLocal = true;
        intent.putExtra("music_info", info);
        intent.putExtra("music_start_time", 0);
        // Converts the core's millisecond duration to seconds, so 30500 becomes 30.
        intent.putExtra("music_record_duration", AxisServices.Companion.getService(IMusicStoreCore.class).getDuration(info.musicPath) / 1000);
        if (context != null && context instanceof BaseActivity) {
            // Entry from the main screen or a push opens the record screen by class name and
            // closes the store. Any other source returns the song to the caller as an OK result.
            if (source != null && (source.equals("music_from_main") || source.equals("music_from_push"))) {
                intent.setClassName(BasicConfig.getInstance().getAppContext(), "com.bi.minivideo.main.camera.record.RecordActivity");
                intent.putExtra("source_from", "99");
                ((BaseActivity) context).startActivity(intent);
                ((BaseActivity) context).finish();
            } else {
                ((BaseActivity) context).setResult(Activity.RESULT_OK, intent);
                ((BaseActivity) context).finish();
            }

        }
        // Reported for every hand-back, even when the context is not a BaseActivity and nothing
        // was started or returned.
        MusicReporter.reportMusicName(source, info.name);
    }

}

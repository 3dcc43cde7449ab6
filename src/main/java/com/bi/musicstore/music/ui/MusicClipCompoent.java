/*
 * Shows a bottom dialog where the user drags a waveform to pick a recordDuration-second stretch of
 * a downloaded track, which IMusicStoreCore plays meanwhile. The wave layout reports drags through
 * onMusicScrolling, which stores the start in milliseconds and updates the labels. It also calls
 * onMusicScrollDone, which starts playback once and seeks. On Done, the start goes straight to the
 * OnMusicActionListener or, when the core asks for a real clip, through an AudioClipTask.
 * playMusicRefresh swaps in a newly selected track, and the close paths stop the music and drop
 * the listener.
 */
package com.bi.musicstore.music.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import c.k.b.util.DisplayUtil;
import c.k.b.util.FileUtil2;
import com.app.ui.dialog.BaseDialogFragment;
import app.prompt.ThrottledClickListener;
import app.prompt.ToastUtil;
import c.d.h.b.message.SelectedInfoMessage;
import app.music.list.AudioClipTask;
import app.cache.task.RxTaskRunner;

import app.axis.AxisServices;

import com.bi.baseui.dialog.ProgressLoadingDialog;
import com.bi.musicstore.R;
import com.bi.musicstore.music.api.DialogDismissListener;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.OnMusicActionListener;
import com.bi.musicstore.music.api.OnMusicClipListener;
import com.bi.musicstore.music.repo.MusicBeatConfig;
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import tv.athena.klog.api.KLog;

/**
 * description：歌曲提取
 */
public class MusicClipCompoent extends BaseDialogFragment implements OnMusicScrollListener {
    public MusicWaveLayout waveLayout;
    public TextView startTimeView;
    public TextView endTimeView;
    public ImageView actionView;
    public TextView clipTipView;
    public ImageView cancelView;
    /**
     * Receives Done and Close. releaseActionListener clears it after Done, Close or a crop
     * failure, and later callbacks then skip it.
     */
    public OnMusicActionListener actionListener;
    public DialogDismissListener dismissListener;
    public String durationFormat;
    /**
     * Length of the segment to pick, in seconds. It is multiplied by 1000 wherever it meets
     * millisecond positions.
     */
    public int recordDuration;
    /**
     * Track length in milliseconds, read from file metadata, or 0 if it can't be read. Listeners
     * get it divided by 1000, so 125400 ms is reported as 125.
     */
    public int musicDuration;
    public String musicPath;
    public MusicStoreInfoData musicInfo;
    /**
     * Chosen start of the segment in milliseconds. A value above 0 makes startPlayback restore
     * this position instead of playing from 0.
     */
    public int scrollPosition;
    /**
     * Kept so onDestroy can dispose a running clip task. It is set in cropMusic's onSubscribe.
     */
    public Disposable cropDisposable;
    public ProgressLoadingDialog loadingDialog;
    public OnMusicClipListener clipListener;
    public Disposable beatDisposable;
    public Disposable loadDisposable;
    /**
     * True once playMusic has been called for the current path, so onMusicScrollDone only seeks.
     * playMusicRefresh clears it for a new track.
     */
    public boolean musicStarted;

    public void setActionListener(OnMusicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDismissListener(DialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setClipListener(OnMusicClipListener clipListener) {
        this.clipListener = clipListener;
    }

    /**
     * The values go into the Bundle so they survive fragment re-creation. The listener is held
     * only in a field, not in the Bundle.
     */
    public static MusicClipCompoent newInstance(MusicStoreInfoData musicInfo, int recordDuration, OnMusicActionListener listener, boolean needBg, int tab) {
        Bundle args = new Bundle();
        args.putParcelable("constant_music_info", musicInfo);
        args.putInt("record_duration", recordDuration);
        args.putBoolean("need_bg", needBg);
        args.putInt("tab_id", tab);
        MusicClipCompoent instance = new MusicClipCompoent();
        instance.setArguments(args);
        instance.setActionListener(listener);
        return instance;
    }

    @Override // com.app.ui.dialog.BaseDialogFragment
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Same as the other factory, but also stores tag under "from_path".
     */
    public static MusicClipCompoent newInstance(MusicStoreInfoData musicInfo, int recordDuration, OnMusicActionListener listener, boolean needBg, int tab, String tag) {
        Bundle args = new Bundle();
        args.putParcelable("constant_music_info", musicInfo);
        args.putInt("record_duration", recordDuration);
        args.putBoolean("need_bg", needBg);
        args.putInt("tab_id", tab);
        args.putString("from_path", tag);
        MusicClipCompoent instance = new MusicClipCompoent();
        instance.setArguments(args);
        instance.setActionListener(listener);
        return instance;
    }

    @Override // com.app.ui.dialog.BaseDialogFragment
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel stops the preview here. The cancel button stops it itself and uses hide
        // instead.
        AxisServices.Companion.getService(IMusicStoreCore.class).stopMuicByPath(this.musicPath);
    }

    @Override // com.app.ui.dialog.BaseDialogFragment, androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-window theme without a title bar. onCreateDialog then sizes the window to a
        // strip at the bottom.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the dialog leaves the picker open.
        dialog.setCanceledOnTouchOutside(false);
        // It must be requested before the window gets content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The dim amount itself is set later in onStart from "need_bg".
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The height converts 172dp to pixels.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(172.0f));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // onStart clears it again, so the dialog takes focus only once it is started.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setupWindow();
        return dialog;
    }

    @Override // com.app.ui.dialog.BaseDialogFragment, androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here, not in onCreate, so they are read again each time the view is
        // created. A null musicInfo leaves musicPath null.
        this.musicInfo = getArguments().getParcelable("constant_music_info");
        this.recordDuration = getArguments().getInt("record_duration");
        getArguments().getString("from_path", "");
        if (this.musicInfo != null) {
            this.musicPath = this.musicInfo.musicPath;
            MLog.info("MusicClipCompoent", "mMusicInfo [" + this.musicInfo.toString() + "], mRecordDuration [" + this.recordDuration + "]");
        }
        View rootView = inflater.inflate(R.layout.layout_music_clip_dialog, container, false);
        this.startTimeView = rootView.findViewById(R.id.music_clip_start_time);
        this.endTimeView = rootView.findViewById(R.id.music_clip_end_time);
        this.actionView = rootView.findViewById(R.id.music_clip_action);
        this.clipTipView = rootView.findViewById(R.id.music_clip_text);
        this.cancelView = rootView.findViewById(R.id.music_clip_cancel);
        this.waveLayout = rootView.findViewById(R.id.music_wave_layout);
        // The wave layout gets the segment length in seconds and one screen width as its page
        // width. It reports back through this fragment's OnMusicScrollListener methods.
        this.waveLayout.setOnMusicScrollListener(this);
        this.waveLayout.setCutMusicDuring(this.recordDuration);
        this.waveLayout.setOnePageWidth(DisplayUtil.screenWidth());
        rootView.findViewById(R.id.root_view);
        this.actionView.setOnClickListener(new ThrottledClickListener() {

            @Override // app.prompt.ThrottledClickListener
            public void onAcceptedClick(View view) {
                // Nothing happens unless an action listener is still set, so an accepted click
                // after releaseActionListener is ignored.
                if (MusicClipCompoent.this.actionListener != null) {
                    MLog.info("MusicClipCompoent", "MusicClipComponent Done click %s", MusicClipCompoent.this.musicInfo);
                    // Whole seconds of the full track: 125400 ms gives 125.
                    int duration = MusicClipCompoent.this.musicDuration / 1000;
                    AxisServices.Companion.getService(IMusicStoreCore.class).stopMuicByPath(MusicClipCompoent.this.musicPath);
                    // With real clipping, the file is cut asynchronously. cropMusic's observer
                    // then reports, hides and releases the listener instead of the code below.
                    if (AxisServices.Companion.getService(IMusicStoreCore.class).isNeedRealClip()) {
                        MusicClipCompoent.this.cropMusic(MusicClipCompoent.this.musicPath, MusicClipCompoent.this.scrollPosition, MusicClipCompoent.this.recordDuration);
                        return;
                    }
                    int tab = MusicClipCompoent.this.getArguments().getInt("tab_id", 0);
                    if (MusicClipCompoent.this.actionListener != null) {
                        // Without clipping, the listener gets the untouched track and the chosen
                        // start in milliseconds.
                        MusicClipCompoent.this.actionListener.onMusicActionDone(MusicClipCompoent.this.musicInfo, MusicClipCompoent.this.scrollPosition, duration, tab);
                    }
                    // hide() is guarded by isAdded because the fragment may already be detached.
                    if (MusicClipCompoent.this.isAdded()) {
                        MusicClipCompoent.this.hide();
                    }
                    MusicClipCompoent.this.releaseActionListener();
                }
            }

            @Override // app.prompt.ThrottledClickListener
            public void onRapidClick() {
            }
        });
        this.cancelView.setOnClickListener(new ThrottledClickListener() {

            @Override // app.prompt.ThrottledClickListener
            public void onAcceptedClick(View view) {
                // Playback is stopped and the dialog hidden before the listener hears of the
                // close. The listener is then released, so later callbacks can't reach it.
                MLog.info("MusicClipCompoent", "MusicClipComponent cancel click %s", MusicClipCompoent.this.musicInfo);
                AxisServices.Companion.getService(IMusicStoreCore.class).stopMuicByPath(MusicClipCompoent.this.musicPath);
                MusicClipCompoent.this.hide();
                if (MusicClipCompoent.this.actionListener != null) {
                    MusicClipCompoent.this.actionListener.onMusicActionClose(MusicClipCompoent.this.musicInfo, MusicClipCompoent.this.musicDuration / 1000);
                }
                MusicClipCompoent.this.releaseActionListener();
            }

            @Override // app.prompt.ThrottledClickListener
            public void onRapidClick() {
            }
        });
        // Duration, labels and tip are set up before loadBeatConfig, because that method starts
        // playback and progress. With first true, there is no running progress to stop yet.
        initMusicUI(true);
        // loadBeatConfig reads only the repository cache, so a config that is not cached by then
        // gives null beat data.
        AxisServices.Companion.getService(IMusicStoreCore.class).checkBeatConfig(this.musicInfo);
        loadBeatConfig();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending Rx callbacks from touching the dialogs, views or listener after
        // destruction.
        if (this.beatDisposable != null && !this.beatDisposable.isDisposed()) {
            this.beatDisposable.dispose();
            this.beatDisposable = null;
        }
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            this.loadDisposable.dispose();
            this.loadDisposable = null;
        }
        if (this.cropDisposable != null && !this.cropDisposable.isDisposed()) {
            this.cropDisposable.dispose();
            this.cropDisposable = null;
        }
        this.waveLayout.release();
        releaseActionListener();
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDisMiss();
        }
    }

    @Override // com.bi.musicstore.music.ui.OnMusicScrollListener
    public void onMusicScrollDone(int musicStart, int scrollPos) {
        MLog.info("MusicClipCompoent", " onMusicStartPosition startMusicPosition : " + musicStart + ", startPosition : " + scrollPos);
        if (!this.musicStarted) {
            AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(this.musicPath, true);
            this.musicStarted = true;
        }
        AxisServices.Companion.getService(IMusicStoreCore.class).seekMusic(musicStart);
        this.waveLayout.startProgress(scrollPos);
        if (this.clipListener != null) {
            this.clipListener.onMusicStart();
        }
    }

    @Override // com.bi.musicstore.music.ui.OnMusicScrollListener
    public void onMusicScrolling(int startPosition) {
        // Only records and shows the start; playback moves only when the scroll is done. For
        // example, a start of 30000 with recordDuration 15 formats 0 min 30 s and 0 min 45 s.
        this.scrollPosition = startPosition;
        this.startTimeView.setText(formatTime(this.scrollPosition));
        this.endTimeView.setText(formatTime(this.scrollPosition + (this.recordDuration * 1000)));
    }

    @Override
    public void onResume() {
        this.waveLayout.resume();
        super.onResume();
        setupWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dim is 0.7 unless "need_bg" was passed as false. The default true covers a
            // missing argument.
            if (getArguments().getBoolean("need_bg", true)) {
                params.dimAmount = 0.7f;
            } else {
                params.dimAmount = 0.0f;
            }
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The argument is passed as true here, whereas initMusicUI passes false when it switches
        // tracks.
        this.waveLayout.stopProgress(true);
    }

    /**
     * Called by the SlyBinder. It ignores selections that are null, not fully downloaded, or
     * missing on disk. Otherwise it stops the old path before overwriting musicPath, because the
     * stop call is keyed by path. It then clears musicStarted and re-runs setup with first false,
     * so the running progress stops.
     */
    public void playMusicRefresh(SelectedInfoMessage data) {
        MusicStoreInfoData info = data.getSelected();
        if (info != null && info.state == IMusicStoreClient.DownLoadState.FINISH && FileUtil2.isFileExist(info.musicPath)) {
            MLog.info("MusicClipCompoent", "playMusicRefresh : " + info.toString());
            AxisServices.Companion.getService(IMusicStoreCore.class).stopMuicByPath(this.musicPath);
            this.musicInfo = info;
            this.musicPath = this.musicInfo.musicPath;
            this.musicStarted = false;
            initMusicUI(false);
            loadBeatConfig();
        }
    }

    /**
     * If this is set before the view is created, a value above 0 makes the first startPlayback
     * restore this start instead of playing from 0.
     */
    public void setScrollPosition(int startPosition) {
        this.scrollPosition = startPosition;
    }

    public final void dismissLoadingDialog() {
        // Progress is reset to 0 before hiding, so the reused loading dialog starts empty the next
        // time it is shown.
        if (this.loadingDialog != null && this.loadingDialog.isAdded()) {
            this.loadingDialog.updateProgress(0.0f);
            this.loadingDialog.hide();
        }
    }

    /**
     * Uses only the cached beat config. With none, the wave layout gets null beat data, and both
     * branches then start playback. A null musicInfo skips everything, so no playback starts.
     */
    public final void loadBeatConfig() {
        if (this.musicInfo != null) {
            MusicBeatConfig beatConfig = MusicDataRepositoryImpl.getInstance().getMusicBeatConfigFromCache(this.musicInfo.id);
            if (beatConfig != null) {
                MLog.debug("MusicClipCompoent", "MusicBeatConfig id %s name %s has beat config", this.musicInfo.id, this.musicInfo.name);
                this.waveLayout.setBeatData(beatConfig.mPcmInfos);
                startPlayback();
                return;
            }
            MLog.warn("MusicClipCompoent", "MusicBeatConfig id %s name %s no beat config", this.musicInfo.id, this.musicInfo.name);
            this.waveLayout.setBeatData(null);
            startPlayback();
        }
    }

    public final void startPlayback() {
        // With a saved start above 0, this method does not call playMusic and leaves musicStarted
        // as it is. onMusicScrollDone's check then starts the music. Otherwise the track plays
        // from 0.
        if (this.scrollPosition > 0) {
            this.waveLayout.restorePosition(this.scrollPosition);
            return;
        }
        AxisServices.Companion.getService(IMusicStoreCore.class).playMusic(this.musicPath, true);
        this.musicStarted = true;
        this.waveLayout.startProgress(0);
    }

    public final void showLoadingDialog() {
        if (this.loadingDialog == null) {
            // The loading dialog is built once and reused. Showing it casts the base class's
            // activity to FragmentActivity.
            this.loadingDialog = new ProgressLoadingDialog.Builder().text(this.activity.getString(R.string.loading)).canceledOnTouchOutside(false).build();
        }
        this.loadingDialog.show((FragmentActivity) this.activity, "MusicStore_clip");
    }

    public final void releaseActionListener() {
        // Clearing the listener turns later Done clicks into no-ops and keeps a late crop result
        // from reporting.
        if (this.actionListener != null) {
            KLog.i("MusicClipCompoent", "onDestory onMusicActionListener");
            this.actionListener = null;
        }
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds for the format string, which is
     * loaded once the fragment is added. For example, 125000 ms gives 125 s and 2 min, and 125 %
     * 120 leaves 5 s. The modulo by min*60 works because the seconds stay below (min+1)*60. Under
     * a minute, the seconds pass through unchanged.
     */
    public final String formatTime(int time) {
        if (isAdded() && TextUtils.isEmpty(this.durationFormat)) {
            this.durationFormat = getResources().getString(R.string.string_music_duration);
        }
        int totalSecond = time / 1000;
        int min = totalSecond / 60;
        if (min > 0) {
            totalSecond %= min * 60;
        }
        return String.format(this.durationFormat, Integer.valueOf(min), Integer.valueOf(totalSecond));
    }

    /**
     * first is false only when switching tracks, where the running progress must stop first. A
     * failed metadata read sets the duration to 0.
     */
    public final void initMusicUI(boolean first) {
        if (!first) {
            this.waveLayout.stopProgress(false);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.musicPath);
            // The duration is a millisecond count returned as a string.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            this.musicDuration = Integer.parseInt(duration);
        } catch (Exception e) {
            this.musicDuration = 0;
            MLog.error("MusicClipCompoent", "initMusicUI error=" + e.toString());
        } finally {
            try {
                // A failing release is caught on its own so it cannot replace the outcome of the
                // try block.
                retriever.release();
            } catch (Exception e) {
                MLog.error("MusicClipCompoent", "initMusicUI release error=" + e.toString());
            }
        }
        this.startTimeView.setText(formatTime(0));
        this.endTimeView.setText(formatTime(this.recordDuration * 1000));
        // A track shorter than the segment gets the refused tip. For example, 10000 ms against
        // recordDuration 15 is under 15000 ms; a duration of 0 after a read error lands here too.
        if (this.musicDuration < this.recordDuration * 1000) {
            this.clipTipView.setText(getResources().getString(R.string.string_music_clip_refused_scrolled));
        } else {
            this.clipTipView.setText(getResources().getString(R.string.string_music_clip_can_scrolled));
        }
        this.waveLayout.setMusicDurtion(this.musicDuration);
    }

    /**
     * Runs AudioClipTask on the io scheduler and handles its results on the main thread.
     * onSubscribe keeps the Disposable for onDestroy and shows the loading dialog. The first
     * successful result hands result.info, not the original info, to the listener, then hides the
     * dialog and releases the listener.
     */
    public final void cropMusic(String path, int startPos, int duration) {
        RxTaskRunner.run(new AudioClipTask(this.musicInfo, path, startPos, duration)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<AudioClipTask.ClipResult>() {

            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
                MusicClipCompoent.this.cropDisposable = d;
                MusicClipCompoent.this.showLoadingDialog();
            }

            @Override // io.reactivex.Observer
            public void onNext(AudioClipTask.ClipResult result) {
                // Results with success false only update the progress. A null result matches
                // neither branch and is ignored.
                if (result != null && !result.success) {
                    if (MusicClipCompoent.this.loadingDialog != null && MusicClipCompoent.this.loadingDialog.isAdded()) {
                        MusicClipCompoent.this.loadingDialog.updateProgress(result.progress);
                    }
                } else if (result != null && result.success) {
                    MusicClipCompoent.this.dismissLoadingDialog();
                    int tab = MusicClipCompoent.this.getArguments().getInt("tab_id", 0);
                    int duration = MusicClipCompoent.this.musicDuration / 1000;
                    if (MusicClipCompoent.this.actionListener != null) {
                        MusicClipCompoent.this.actionListener.onMusicActionDone(result.info, MusicClipCompoent.this.scrollPosition, duration, tab);
                    }
                    if (MusicClipCompoent.this.isAdded()) {
                        MusicClipCompoent.this.hide();
                    }
                    MusicClipCompoent.this.releaseActionListener();
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                // Any failure shows a toast and closes both dialogs. The listener is released
                // without being told.
                ToastUtil.showResource(R.string.crop_music_fail);
                if (MusicClipCompoent.this.loadingDialog != null && MusicClipCompoent.this.loadingDialog.isAdded()) {
                    MusicClipCompoent.this.loadingDialog.hide();
                }
                if (MusicClipCompoent.this.isAdded()) {
                    MusicClipCompoent.this.hide();
                }
                MusicClipCompoent.this.releaseActionListener();
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }
}

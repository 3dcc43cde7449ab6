/*
 * Runs a video preview on a BaseVideoView, with a cover image, a play button and a tap overlay,
 * and maps taps and fragment lifecycle events to start, pause and resume calls on the player. The
 * AtomicBoolean playing holds the play state. setPlaying updates it, refreshes the controls,
 * notifies every registered MediaCallback and, when playing, schedules progressRunnable on the
 * fragment handler. That runnable polls the position every 30 ms, reports progress and, when a
 * loop duration is set, jumps back to 0 once the position reaches it. onViewCreated binds the
 * views before onActivityCreated applies the arguments, and most setters dereference videoView, so
 * they need the view to exist.
 */
package com.yy.bi.videoeditor;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.filter.session.VideoFilterWrapper;
import app.media.video.VideoFilter;
import app.transcode.Size2;
import app.videoedit.preview.PreviewClearTask;
import app.videoedit.preview.PreviewHideTask;
import app.videoedit.preview.VeBaseFragment;

import com.bi.baseapi.service.image.IImageService;
import com.zalsaza.api.common.BaseVideoView;
import com.zalsaza.api.process.IFaceMeshAvatarListener;
import com.zalsaza.svplayer.MediaPlayer;
import com.yy.bi.videoeditor.callback.MediaCallback;
import com.yy.bi.videoeditor.widget.VePlayButton;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.axis.AxisServices;

import tv.athena.klog.api.KLog;

/**
 * Playback through start and resume is gated by playRequested, which in this class only onClick
 * sets and nothing clears.
 */
public class BaseVideoPreviewFragment extends VeBaseFragment implements View.OnClickListener {

    public BaseVideoView videoView; // 视频预览
    public ImageView coverView; // 视频封面（视频加载前显示）
    public FrameLayout container; // 预览区域容器
    public View operatorContainer; // 操作容器
    public VePlayButton playButton; // 播放按钮
    public TextView startTips; // 开始提示文字

    /**
     * When true, a completion message restarts the player instead of stopping it; combined with a
     * positive loopDuration, the poll also restarts early.
     */
    public boolean loopPlay;
    /**
     * Values of 0 or less (default -1) turn off the duration-based restart; the value is compared
     * with the position returned by getCurrentVideoPostion.
     */
    public long loopDuration = -1;
    /**
     * Set by onPause only if it paused live playback, and consumed once by onResume.
     */
    public boolean resumeAfterPause;
    /**
     * Set when a tap pauses playback, so the next forceResume skips restarting and then clears it.
     */
    public boolean pausedByUser = false;
    public VideoFilter videoFilter;

    /**
     * Read from player listener callbacks as well as UI code; written by setPlaying and by the
     * error branch of the player listener.
     */
    public AtomicBoolean playing = new AtomicBoolean(false);
    /**
     * Notified in registration order; whether it is empty also decides if addVideoListener starts
     * polling.
     */
    public List<MediaCallback> mediaCallbacks = new LinkedList<>();
    /**
     * Read in onViewCreated, so a value set before the view exists is applied there.
     */
    public boolean rotateEnabled = true;
    public boolean playRequested = false;
    /**
     * When true, updatePlayControls leaves operatorContainer and startTips untouched, so the GONE
     * set by setOperatorHidden stays.
     */
    public boolean operatorHidden = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ve_base_video_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are bound here because onActivityCreated, which runs later, already uses them.
        videoView = view.findViewById(R.id.preview_video);
        if (rotateEnabled) {
            videoView.a(rotateEnabled);
            videoView.setRotateDirection(true);
        }
        coverView = view.findViewById(R.id.preview_cover);
        // The inflated root is used as the container, and setVideoSize resizes it directly.
        container = (FrameLayout) view;

        operatorContainer = view.findViewById(R.id.operator_container);
        playButton = view.findViewById(R.id.start);
        startTips = view.findViewById(R.id.start_tips);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The default background is kept when there are no arguments or the key is absent.
        int background = 0xFF141414;
        Bundle args = getArguments();
        if (args != null) {
            background = args.getInt("data_init_video_background", background);

            // setVideoPath registers the player listeners and shows the cover before the filter,
            // cover image and layout options are applied.
            setVideoPath(args.getString("data_init_video_path"));
            VideoFilter filter = new VideoFilter(getContext());
            filter.setMusic(args.getString("data_init_music_path"), args.getFloat("data_init_video_rate"),
                    args.getFloat("data_init_music_rate"), args.getInt("data_init_music_start_time"));
            setVideoFilter(filter);
            loadCover(args.getString("data_init_cover_path"));
            setLayoutMode(args.getInt("data_init_music_layout_mode", 1));
            setAVSyncBehavior(args.getInt("DATA_INIT_VIDEO_BEHAVIOR"));
            // On a fresh instance playRequested is false, so this start returns at once unless
            // other code has set it first.
            start();
        }
        videoView.setBackGroundColor(background);
        coverView.setBackgroundColor(background);

        videoView.setOnClickListener(this);
        // A face mesh render start is passed on to every callback.
        videoView.setFaceMeshAvatarCallBack(new IFaceMeshAvatarListener() {
            @Override
            public void onRenderStart() {
                for (MediaCallback callback : mediaCallbacks) {
                    callback.faceMeshAvatarLoaded();
                }
            }
        });
        // Taps on the cover and on the overlay act like taps on the video itself.
        coverView.setOnClickListener(this);
        operatorContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.preview_video || id == R.id.preview_cover || id == R.id.operator_container) {
            // Marks the first user request, which unlocks start and resume and keeps startTips
            // hidden from now on.
            playRequested = true;
            if (isPlaying()) {
                pausedByUser = true;
                pause();
            } else {
                resume();
            }
        }
    }

    /**
     * Changes the flag, the controls and the callbacks together. Starting also restarts polling;
     * stopping does not cancel it, because the runnable stops rescheduling itself on its next run
     * once isPlaying is false.
     */
    public final void setPlaying(boolean playing) {
        this.playing.set(playing);
        updatePlayControls(playing);
        if (playing) {
            for (MediaCallback callback : mediaCallbacks) {
                callback.onStartPlay();
            }
            startProgressUpdates();
        } else {
            for (MediaCallback callback : mediaCallbacks) {
                callback.onStopPlay();
            }
        }
    }

    /**
     * INVISIBLE keeps the overlay's layout space while playing. When stopped, the overlay comes
     * back, and startTips shows only until the first tap.
     */
    public final void updatePlayControls(boolean playing) {
        if (playing) {
            playButton.showPlaying();
            if (!operatorHidden) {
                operatorContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            playButton.showStopped();
            if (!operatorHidden) {
                operatorContainer.setVisibility(View.VISIBLE);
                if (playRequested) {
                    startTips.setVisibility(View.INVISIBLE);
                } else {
                    startTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setAVSyncBehavior(int behavior) {
        KLog.i("BaseVideoPreviewFragment", "setAVSyncBehavior");
        videoView.setAVSyncBehavior(behavior);
    }

    /**
     * The pair holds (video size, container size). For example, first 720x1280 and second
     * 1080x1920 resize the root to 1080x1920 and lay the video out as 720x1280 in mode 1. A null
     * pair, or a null container, does nothing.
     */
    public void setVideoSize(final Pair<Size2, Size2> videoSize) {
        if (videoSize == null) {
            return;
        }
        Size2 v = videoSize.first;
        Size2 c = videoSize.second;
        KLog.i("BaseVideoPreviewFragment", "setVideoSize videoSize: " + v.toString() + ", containerSize:" + c.toString());
        if (container != null) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = c.getHeight();
            params.width = c.getWidth();
            container.setLayoutParams(params);

            videoView.updateVideoLayout(1, v.getWidth(), v.getHeight());
        }
    }

    /**
     * The video size comes from layout params, which can be MATCH_PARENT or WRAP_CONTENT constants
     * rather than pixels. The container uses its measured width and its laid-out height.
     */
    public Pair<Size2, Size2> getVideoSize() {
        ViewGroup.LayoutParams vp = videoView.getLayoutParams();
        Size2 videoSize = new Size2(vp.width, vp.height);
        Size2 containerSize = new Size2(container.getMeasuredWidth(), container.getHeight());
        KLog.i("BaseVideoPreviewFragment", "getVideoSize videoSize: " + videoSize.toString() + ", containerSize:" + containerSize.toString());
        return new Pair(videoSize, containerSize);
    }

    /**
     * Unhiding only clears the flag; visibility comes back on the next updatePlayControls call.
     */
    public void setOperatorHidden(boolean hidden) {
        this.operatorHidden = hidden;
        if (hidden) {
            operatorContainer.setVisibility(View.GONE);
        }
    }

    public void setLayoutMode(int layoutMode) {
        videoView.setLayoutMode(layoutMode);
    }

    /**
     * The filter goes to the view and is also cached for getVideoFilter.
     */
    public void setVideoFilter(VideoFilter filter) {
        videoView.setVFilters(filter);
        this.videoFilter = filter;
    }

    public void setLoopPlay(boolean loop) {
        KLog.i("BaseVideoPreviewFragment", "setLoopPlay loop:" + loop);
        loopPlay = loop;
    }

    public void setLoopDuration(long duration) {
        KLog.i("BaseVideoPreviewFragment", "setLoopDuration duration:" + duration);
        loopDuration = duration;
    }

    public void setAudioVolume(int audioId, float volume) {
        videoView.setAudioVolume(audioId, volume);
    }

    public int addEffectAudioToPlay(int audioId, String[] soundEffectPaths) {
        return videoView.addEffectAudioToPlay(audioId, soundEffectPaths);
    }

    public int addMagicAudioToPlay(int audioId, String[] magicAudioPaths) {
        return videoView.addMagicAudioToPlay(audioId, magicAudioPaths);
    }

    public int addAudioFileToPlay(String path, long startTime, long endTime, boolean repeat, long delayMS) {
        return videoView.addAudioFileToPlay(path, startTime, endTime, repeat, delayMS);
    }

    public String getAudioFilePath() {
        return videoView.getAudioFilePath();
    }

    public void removeAudio(int audioIndex) {
        videoView.removeAudio(audioIndex);
    }

    public void stopPlayAudio(int delayTime, int videoStartTime) {
        videoView.stopPlayAudio(delayTime, videoStartTime);
    }

    public int addErasureAudioToPlay(int delayTime) {
        return videoView.addErasureAudioToPlay(delayTime);
    }

    /**
     * Null is ignored. Adding the first listener to an empty list starts polling, so progress
     * reaches it even if playback is already running. A callback added twice is notified twice.
     */
    public void addVideoListener(MediaCallback callback) {
        if (callback == null) {
            return;
        }
        boolean updateListener = mediaCallbacks.isEmpty();
        mediaCallbacks.add(callback);
        if (updateListener) {
            startProgressUpdates();
        }
    }

    public void removeVideoListener(MediaCallback callback) {
        mediaCallbacks.remove(callback);
        // Stops polling once no listener is left, unless a loop duration still needs the poll.
        // setPlaying(true) still restarts it even with an empty list.
        if (mediaCallbacks.isEmpty() && !(loopPlay && loopDuration > 0)) {
            getHandler().removeCallbacks(progressRunnable);
        }
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the poll; setPlaying(true) or startProgressUpdates
            // has to start it again.
            if (!isPlaying()) {
                KLog.i("BaseVideoPreviewFragment", "onProgress but not playing");
                return;
            }
            int position = videoView.getCurrentVideoPostion();
            int duration = videoView.getDuration();
            for (MediaCallback callback : mediaCallbacks) {
                callback.onProgress(position, duration);
            }

            // Check loop
            if (loopPlay && loopDuration > 0 && position >= loopDuration) {
                videoView.pause();
                videoView.seekTo(0);
                videoView.start();
            }
            // 轮询间隔为30
            getHandler().postDelayed(this, 30);
        }
    };

    /**
     * Removing first means repeated calls never leave two copies queued; the first tick comes 30
     * ms later.
     */
    public final void startProgressUpdates() {
        getHandler().removeCallbacks(progressRunnable);
        getHandler().postDelayed(progressRunnable, 30);

    }

    public VideoFilter getVideoFilter() {
        return videoFilter;
    }

    public VideoFilterWrapper getVideoFilterWrapper() {
        return videoView.getPlayerFilterSessionWrapper();
    }

    public void setVideoPath(String videoPath) {
        // A null or empty path is logged and nothing is set up, including the listeners.
        if (TextUtils.isEmpty(videoPath)) {
            KLog.e("BaseVideoPreviewFragment", "setVideoPath videoPath is empty");
            return;
        }
        // Looks for model/of_face next to the video file; for /a/b/clip.mp4 that is
        // /a/b/model/of_face. A bare file name has a null parent, which string concatenation turns
        // into the text null.
        String parent = new File(videoPath).getParent();
        String modelDir = parent + File.separator + "model";
        String ofModelDir = modelDir + File.separator + "of_face";
        File ofModelDirFile = new File(ofModelDir);
        if (ofModelDirFile.exists()) {
            videoView.setOFModelPath(ofModelDirFile.getPath());
        }
        videoView.setVideoPath(videoPath);
        videoView.setMediaPlayerListener((msg) -> {
            // Going by the log tags, 3 is prepared, 4 is completed and -1 is an error; the other
            // codes are only logged.
            switch (msg.what) {
                case 3:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_PREPARED");
                    for (MediaCallback callback : mediaCallbacks) {
                        callback.onPrepared();
                    }
                    break;
                case 6:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_SEEK_COMPLETED");
                    break;
                case 4:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_COMPLETED");
                    // Polling is restarted first. Then, only if still playing, loop mode restarts
                    // the player with the flag kept true, and non-loop mode goes through
                    // setPlaying(false) so the controls and callbacks update.
                    startProgressUpdates();
                    if (playing.get()) {
                        if (loopPlay) {
                            videoView.start();
                        } else {
                            setPlaying(false);
                        }
                    }
                    break;
                case 7:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_PLAYING");
                    break;
                case 1:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_BUFFERING_START");
                    break;
                case 2:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_BUFFERING_END");
                    break;
                case 5:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_BUFFERING_UPDATE");
                    break;
                case -1:
                    KLog.i("BaseVideoPreviewFragment", "MediaPlayerListener.MSG_PLAY_ERROR");
                    // The flag is cleared directly, not through setPlaying, so controls and
                    // callbacks are not updated here; the hide task is posted to the handler.
                    if (playing.get()) {
                        playing.set(false);
                    }

                    getHandler().post(new PreviewHideTask(this));
                    break;
            }
        });

        videoView.setOnRenderStartListener((player) -> {
            KLog.i("BaseVideoPreviewFragment", "onRenderStart");
            // The clear task runs 80 ms after rendering starts, then every callback is told.
            getHandler().postDelayed(new PreviewClearTask(this), 80);
            for (MediaCallback callback : mediaCallbacks) {
                callback.onRenderStart();
            }
        });

        // The cover stays visible while nothing plays.
        if (!playing.get()) {
            coverView.setVisibility(View.VISIBLE);
        }
    }

    public void loadCover(String imgPath) {
        // Null, empty or whitespace-only paths are ignored; the image service loads into coverView
        // and receives -1 unchanged.
        if (imgPath == null || imgPath.trim().isEmpty()) {
            return;
        }
        AxisServices.Companion.getService(IImageService.class).loadUrl(imgPath, coverView, -1);
    }

    public boolean isPlaying() {
        return this.playing.get();
    }

    public boolean haveMicAudio() {
        return videoView.haveMicAudio();
    }

    public RectF getCurrentVideoRect() {
        return videoView.getCurrentVideoRect();
    }

    public void startRepeatRender() {
        KLog.i("BaseVideoPreviewFragment", "startRepeatRender");
        videoView.startRepeatRender();
    }

    public void stopRepeatRender() {
        KLog.i("BaseVideoPreviewFragment", "stopRepeatRender");
        videoView.stopRepeatRender();
    }

    public void disableMagicAudioCache() {
        videoView.disableMagicAudioCache();
    }

    public int getDuration() {
        KLog.i("BaseVideoPreviewFragment", "getDuration");
        return videoView.getDuration();
    }

    public void seekTo(long seekTime) {
        KLog.i("BaseVideoPreviewFragment", "seekTo time:" + seekTime);
        // The long is narrowed to int, so times outside the int range wrap.
        videoView.seekTo((int) seekTime);
    }

    /**
     * Always plays from position 0, but only after playRequested is set.
     */
    public void start() {
        if (!playRequested) {
            return;
        }

        coverView.setVisibility(View.INVISIBLE);
        KLog.i("BaseVideoPreviewFragment", "start");
        videoView.seekTo(0);
        videoView.start();
        setPlaying(true);
    }

    /**
     * The same as start, without the playRequested gate.
     */
    public void forceStart() {
        KLog.i("BaseVideoPreviewFragment", "forceStart");

        coverView.setVisibility(View.INVISIBLE);
        videoView.seekTo(0);
        videoView.start();
        setPlaying(true);
    }

    /**
     * Continues from the current position. setPlaying runs after videoView.start, so if start
     * throws, the exception is printed and the state stays as it was.
     */
    public void resume() {

        if (!playRequested) {
            return;
        }

        coverView.setVisibility(View.INVISIBLE);
        KLog.i("BaseVideoPreviewFragment", "resume");
        try {
            videoView.start();
            setPlaying(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not gated by playRequested. A user pause suppresses one restart, and the flag is cleared
     * either way, so the following call restarts.
     */
    public void forceResume() {
        KLog.i("BaseVideoPreviewFragment", "forceResume");
        try {
            if (!pausedByUser) {
                videoView.start();
                setPlaying(true);
            }
            pausedByUser = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        KLog.i("BaseVideoPreviewFragment", "pause");
        videoView.pause();
        setPlaying(false);
    }


    public void stop() {
        KLog.i("BaseVideoPreviewFragment", "stop");
        pause();

        // pause has just cleared the flag, so the cover is shown again.
        if (!playing.get()) {
            coverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.i("BaseVideoPreviewFragment", "onResume");
        // Restarts only if onPause had paused live playback, and only once.
        if (resumeAfterPause) {
            forceResume();
            resumeAfterPause = false;
        }

        // If playback runs while the cover is still up, the cover is hidden and its image dropped.
        if (playing.get() && coverView.getVisibility() == View.VISIBLE) {
            coverView.setVisibility(View.INVISIBLE);
            coverView.setImageDrawable(null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.i("BaseVideoPreviewFragment", "onPause");
        if (isPlaying()) {
            resumeAfterPause = true;
            pause();
        }
        // Drops every pending post on the handler, including the progress poll and any queued
        // preview tasks.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.i("BaseVideoPreviewFragment", "onDestroy");
        if (progressRunnable != null) {
            getHandler().removeCallbacks(progressRunnable);
        }
        // The view fields may still be null if no view was created. The listeners are detached so
        // late player messages do not reach this fragment.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnRenderStartListener(null);
            videoView.setMediaPlayerListener(null);
        }
        if (coverView != null) {
            coverView.setImageBitmap(null);
        }
        getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Before the view exists this only stores the flag for onViewCreated; the rotate direction is
     * set only there.
     */
    public void setRotateEnabled(boolean enabled) {
        KLog.i("BaseVideoPreviewFragment", "setRotateEnabled:" + enabled);
        rotateEnabled = enabled;
        if (videoView != null) {
            videoView.a(rotateEnabled);
        }
    }

    public BaseVideoView getPlayerView() {
        return videoView;
    }

    /**
     * 开启/关闭音乐频谱信息计算
     *
     * @param enable true 开启 ，false 关闭
     */
    public void enableAudioFrequencyCalculate(boolean enable) {
        if (videoView != null) {
            videoView.enableAudioFrequencyCalculate(enable);
        }
    }

    /**
     * 获取音频频谱信息
     */
    public int audioFrequencyData(float[] x, int levels) {
        if (videoView != null) {
            return videoView.audioFrequencyData(x, levels);
        }
        // Integer.MIN_VALUE signals that no view exists, as distinct from any result the player
        // returns.
        return Integer.MIN_VALUE;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        // Without a view the listener is dropped, not stored.
        if (videoView != null) {
            videoView.setOnErrorListener(listener);
        }
    }

    public void removeAudio(int audioIndex, boolean pauseAudio) {
        // Unlike the single-argument overload's callers might assume, this also dereferences
        // videoView with no null check.
        videoView.removeAudio(audioIndex, pauseAudio);
    }
}

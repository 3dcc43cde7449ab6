// Stand-in for the media SDK's GL video view (BaseVideoView): no decoding or drawing. It "plays" a
// local file by the clock: setVideoPath reads the duration (MediaFileInfo) and reports prepared
// (message 3), start reports render start and then playing (7), the position follows the clock,
// the end reports completed (4); a missing file reports error (-1). Audio tracks are kept as a list.
package com.zalsaza.api.common;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.filter.session.VideoFilterWrapper;
import app.media.video.VideoFilter;

import com.yy.transvod.yyplayer.MediaFileInfo;
import com.zalsaza.api.process.IFaceMeshAvatarListener;
import com.zalsaza.api.videorecord.IMediaInfoRequireListener;
import com.zalsaza.svplayer.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseVideoView extends FrameLayout {
    public interface MediaPlayerListener {
        void notify(Message msg);
    }

    public interface OnRenderStartListener {
        void onRenderStart(MediaPlayer player);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoFilterWrapper filterSession = new VideoFilterWrapper();
    private final List<String> audioFiles = new ArrayList<>();
    private MediaPlayerListener playerListener;
    private OnRenderStartListener renderStartListener;
    private MediaPlayer.OnErrorListener errorListener;
    private String videoPath;
    private int duration;
    private int position;
    private long startedAt = -1;
    private boolean prepared;
    private boolean repeatRender;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        position = 0;
        startedAt = -1;
        File file = new File(path);
        prepared = file.isFile();
        duration = prepared ? (int) MediaFileInfo.read(file).durationMs : 0;
        handler.post(() -> {
            if (prepared) {
                send(3);
            } else {
                send(-1);
                if (errorListener != null) {
                    errorListener.onError(null, -1, 0);
                }
            }
        });
    }

    public String getVideoPath() {
        return videoPath;
    }

    private void send(int what) {
        if (playerListener != null) {
            Message msg = Message.obtain();
            msg.what = what;
            playerListener.notify(msg);
        }
    }

    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            if (startedAt < 0) {
                return;
            }
            if (getCurrentVideoPostion() >= duration) {
                position = duration;
                startedAt = -1;
                send(4);
            } else {
                handler.postDelayed(this, 30);
            }
        }
    };

    public void start() {
        if (!prepared || startedAt >= 0) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (renderStartListener != null) {
                renderStartListener.onRenderStart(null);
            }
            send(7);
        });
        handler.postDelayed(endCheck, 30);
    }

    public void pause() {
        position = getCurrentVideoPostion();
        startedAt = -1;
        handler.removeCallbacks(endCheck);
    }

    public void seekTo(int ms) {
        position = Math.max(0, Math.min(ms, duration));
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
        handler.post(() -> send(6));
    }

    public void stopPlayback() {
        pause();
        position = 0;
        handler.removeCallbacksAndMessages(null);
    }

    public int getCurrentVideoPostion() {
        if (startedAt < 0) {
            return position;
        }
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    /** Whether this view plays the file as it is: it plays any local file by the clock. */
    public boolean supportAdaptivePlayback(String path) {
        return new File(path).isFile();
    }

    public void renderLastFrame() {
        position = duration;
    }

    public void startRepeatRender() {
        repeatRender = true;
    }

    public void stopRepeatRender() {
        repeatRender = false;
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        playerListener = listener;
    }

    public void setOnRenderStartListener(OnRenderStartListener listener) {
        renderStartListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public VideoFilterWrapper getPlayerFilterSessionWrapper() {
        return filterSession;
    }

    public int addAudioFileToPlay(String path, long startTime, long endTime, boolean repeat, long delayMs) {
        audioFiles.add(path);
        return audioFiles.size() - 1;
    }

    public int addEffectAudioToPlay(int audioId, String[] paths) {
        return addAudioFileToPlay(paths != null && paths.length > 0 ? paths[0] : null, 0, 0, false, 0);
    }

    public int addMagicAudioToPlay(int audioId, String[] paths) {
        return addEffectAudioToPlay(audioId, paths);
    }

    public int addErasureAudioToPlay(int delayTime) {
        return addAudioFileToPlay(null, 0, 0, false, delayTime);
    }

    /** The last audio file added, or null. */
    public String getAudioFilePath() {
        for (int i = audioFiles.size() - 1; i >= 0; i--) {
            if (audioFiles.get(i) != null) return audioFiles.get(i);
        }
        return null;
    }

    public void removeAudio(int audioId) {
        if (audioId >= 0 && audioId < audioFiles.size()) {
            audioFiles.set(audioId, null);
        }
    }

    public void removeAudio(int audioId, boolean pause) {
        removeAudio(audioId);
    }

    public void stopPlayAudio(int delayTime, int videoStartTime) {
    }

    public boolean haveMicAudio() {
        return false;
    }

    public RectF getCurrentVideoRect() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    public void a(boolean rotate) {
    }

    public void setRotateDirection(boolean clockwise) {
    }

    public void setBackGroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setFaceMeshAvatarCallBack(IFaceMeshAvatarListener listener) {
    }

    public void setAVSyncBehavior(int behavior) {
    }

    public void updateVideoLayout(int mode, int width, int height) {
    }

    public void setLayoutMode(int mode) {
    }

    public void setVFilters(VideoFilter filter) {
    }

    public void setOFModelPath(String path) {
    }

    public void setAudioVolume(int audioId, float volume) {
    }

    public void setVideoVolume(float volume) {
    }

    public void setBackgroundMusicVolume(float volume) {
    }

    public void setPlaybackSpeed(float speed) {
    }

    public void setMediaInfoRequireListener(IMediaInfoRequireListener listener) {
    }

    public void disableMagicAudioCache() {
    }

    public void enableAudioFrequencyCalculate(boolean enable) {
    }

    /** No audio is decoded here: the spectrum is silent. */
    public int audioFrequencyData(float[] out, int levels) {
        for (int i = 0; i < levels && i < out.length; i++) out[i] = 0f;
        return 0;
    }
}

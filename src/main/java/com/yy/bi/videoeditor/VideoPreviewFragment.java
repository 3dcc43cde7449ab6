/*
 * Exposes a child BaseVideoPreviewFragment, found by tag in onViewCreated, as an EffectHolder for
 * playback, audio-track and filter control. Most methods pass the call straight to the child. The
 * layout mode, position, per-track volumes, speed, media-info listener and last-frame rendering go
 * to the child's player view instead. A few methods tolerate a missing child and give a no-op or a
 * sentinel value instead.
 */
package com.yy.bi.videoeditor;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.filter.session.VideoFilterWrapper;
import app.media.video.VideoFilter;
import app.videoedit.preview.VeBaseFragment;
import app.transcode.Size2;

import com.zalsaza.api.common.BaseVideoView;
import com.zalsaza.api.videorecord.IMediaInfoRequireListener;
import com.zalsaza.svplayer.MediaPlayer;
import com.yy.bi.videoeditor.callback.EffectHolder;
import com.yy.bi.videoeditor.callback.MediaCallback;

import tv.athena.klog.api.KLog;

public class VideoPreviewFragment extends VeBaseFragment implements EffectHolder {

    /**
     * Assigned only in onViewCreated, so calls made before the view exists see it unset.
     */
    public BaseVideoPreviewFragment previewFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ve_video_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null if the layout has no fragment with this tag. Only setRotateEnabled,
        // enableAudioFrequencyCalculate, audioFrequencyData, setOperatorHidden and setErrorListener
        // check for null; every other method requires it set.
        previewFragment = (BaseVideoPreviewFragment) getChildFragmentManager().findFragmentByTag("base_video_preview_fragment");
    }

    public void setLayoutMode(int layoutMode) {
        // The layout mode values are passed through unchanged; their meaning is defined by the
        // player view.
        previewFragment.getPlayerView().setLayoutMode(layoutMode);
    }

    public void loadCover(String imgPath) {
        previewFragment.loadCover(imgPath);
    }

    /**
     * Ignored when no child preview fragment was found.
     */
    public void setRotateEnabled(boolean enabled) {
        if (previewFragment != null) {
            previewFragment.setRotateEnabled(enabled);
        }
    }

    @Override
    public int addAudioFileToPlay(String path, long startTime, long endTime, boolean repeat, long delayMs) {
        return previewFragment.addAudioFileToPlay(path, startTime, endTime, repeat, delayMs);
    }

    @Override
    public int addEffectAudioToPlay(int audioId, String[] soundEffectPaths) {
        return previewFragment.addEffectAudioToPlay(audioId, soundEffectPaths);
    }

    @Override
    public int addErasureAudioToPlay(int delayTime) {
        return previewFragment.addErasureAudioToPlay(delayTime);
    }

    @Override
    public int addMagicAudioToPlay(int audioId, String[] magicAudioPaths) {
        return previewFragment.addMagicAudioToPlay(audioId, magicAudioPaths);
    }

    @Override
    public void addVideoListener(MediaCallback callback) {
        previewFragment.addVideoListener(callback);
    }

    public void loadVideo(String videoPath) {
        // An empty or null path is logged as a warning and returns without touching the player.
        if (TextUtils.isEmpty(videoPath)) {
            KLog.w("VideoPreviewFragment", "videoPath is empty");
            return;
        }
        KLog.i("VideoPreviewFragment", "videoPath : " + videoPath);
        previewFragment.setVideoPath(videoPath);
    }

    public void forceResume() {
        previewFragment.forceResume();
    }

    public void forceStart() {
        previewFragment.forceStart();
    }

    @Override
    public void disableMagicAudioCache() {
        previewFragment.disableMagicAudioCache();
    }


    public BaseVideoView getVideoView() {
        return previewFragment.getPlayerView();
    }

    @Override
    public String getAudioFilePath() {
        return previewFragment.getAudioFilePath();
    }

    @Override
    public int getCurrentVideoPosition() {
        // Read from the player view rather than the child fragment; the getter is spelled as the
        // player API names it.
        return previewFragment.getPlayerView().getCurrentVideoPostion();
    }

    @Override
    public RectF getCurrentVideoRect() {
        return previewFragment.getCurrentVideoRect();
    }

    @Override
    public int getDuration() {
        return previewFragment.getDuration();
    }

    @Override
    public VideoFilter getVideoFilter() {
        return previewFragment.getVideoFilter();
    }

    @Override
    public VideoFilterWrapper getVideoFilterWrapper() {
        return previewFragment.getVideoFilterWrapper();
    }

    @Override
    public Point getVideoPosition() {
        // Built from View.getLeft and View.getTop, so it is the player view's top-left corner in
        // pixels relative to its parent.
        return new Point(previewFragment.getPlayerView().getLeft(), previewFragment.getPlayerView().getTop());
    }

    @Override
    public Pair<Size2, Size2> getVideoSize() {
        return previewFragment.getVideoSize();
    }

    @Override
    public boolean haveMicAudio() {
        return previewFragment.haveMicAudio();
    }

    @Override
    public boolean isPlaying() {
        return previewFragment.isPlaying();
    }

    @Override
    public void pause() {
        previewFragment.pause();
    }

    @Override
    public void removeAudio(int audioIndex) {
        previewFragment.removeAudio(audioIndex);
    }

    @Override
    public void removeVideoListener(MediaCallback callback) {
        previewFragment.removeVideoListener(callback);
    }

    @Override
    public void renderLastFrame() {
        previewFragment.getPlayerView().renderLastFrame();
    }

    @Override
    public void resume() {
        previewFragment.resume();
    }

    @Override
    public void seekTo(long millisecond) {
        // The (int) cast keeps only the low 32 bits. For example, 3,000,000,000 ms becomes
        // -1,294,967,296.
        previewFragment.seekTo((int) millisecond);
    }

    @Override
    public void setAudioVolume(int audioId, float volume) {
        previewFragment.setAudioVolume(audioId, volume);
    }

    @Override
    public void setBackgroundMusicVolume(float volume) {
        // Goes to the player view directly, unlike the audio-track volumes that go through the
        // child.
        previewFragment.getPlayerView().setBackgroundMusicVolume(volume);
    }

    @Override
    public void setLoopDuration(long duration) {
        previewFragment.setLoopDuration(duration);
    }

    @Override
    public void setLoopPlay(boolean loopPlay) {
        previewFragment.setLoopPlay(loopPlay);
    }

    @Override
    public void setMediaInfoRequireListener(IMediaInfoRequireListener listener) {
        previewFragment.getPlayerView().setMediaInfoRequireListener(listener);
    }

    @Override
    public void setSpeed(float playbackSpeed) {
        previewFragment.getPlayerView().setPlaybackSpeed(playbackSpeed);
    }

    public void enableAudioFrequencyCalculate(boolean enabled) {
        if (previewFragment != null) {
            previewFragment.enableAudioFrequencyCalculate(enabled);
        }
    }

    /**
     * Returns the child's result. Integer.MIN_VALUE serves as a sentinel when there is no child,
     * so callers can tell it apart from a real count.
     */
    public int audioFrequencyData(float[] out, int levels) {
        if (previewFragment != null) {
            return previewFragment.audioFrequencyData(out, levels);
        }
        return Integer.MIN_VALUE;
    }

    public void setOperatorHidden(boolean hidden) {
        if (previewFragment != null) {
            previewFragment.setOperatorHidden(hidden);
        }
    }


    public void setWatermarkBtnVisible(boolean b, View.OnClickListener onClickListener) {

    }

    @Override
    public void setVideoFilter(VideoFilter videoFilter) {
        previewFragment.setVideoFilter(videoFilter);
    }

    @Override
    public void setVideoSize(Pair<Size2, Size2> sizePair) {
        previewFragment.setVideoSize(sizePair);
    }

    @Override
    public void setVideoVolume(float volume) {
        previewFragment.getPlayerView().setVideoVolume(volume);
    }

    @Override
    public void setVolume(float audioVolume, float backgroundMusicVolume) {
        // Sets the video track volume and then the background music volume on the player view, the
        // same as calling setVideoVolume and then setBackgroundMusicVolume.
        previewFragment.getPlayerView().setVideoVolume(audioVolume);
        previewFragment.getPlayerView().setBackgroundMusicVolume(backgroundMusicVolume);
    }

    @Override
    public void start() {
        previewFragment.start();
    }

    @Override
    public void startRepeatRender() {
        previewFragment.startRepeatRender();
    }

    @Override
    public void stop() {
        previewFragment.stop();
    }

    @Override
    public void stopPlayAudio(int delayTime, int videoStartTime) {
        previewFragment.stopPlayAudio(delayTime, videoStartTime);
    }

    @Override
    public void stopRepeatRender() {
        previewFragment.stopRepeatRender();
    }

    @Override
    public void removeAudio(int audioIndex, boolean pauseAudio) {
        // The overload with pauseAudio forwards the flag unchanged; the one-argument removeAudio
        // uses the child's own default.
        previewFragment.removeAudio(audioIndex, pauseAudio);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the child's playback after the base fragment's own destroy handling has run.
        previewFragment.stop();
    }

    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        if (previewFragment != null) {
            // The error listener is attached to the child fragment and is skipped when no child
            // exists.
            previewFragment.setOnErrorListener(listener);
        }
    }
}

/*
 * Declares the controls an effect-editing player offers: starting, stopping, pausing, seeking and
 * looping playback, mixing extra audio tracks over the video with per-track volume, repeated
 * rendering of the last frame, and reading or setting the video size, area, position and filter.
 * The add*ToPlay methods return an int, and removeAudio and setAudioVolume take an int index or
 * id. Media events reach callers through MediaCallback objects registered with addVideoListener
 * and removed with removeVideoListener.
 */
package com.yy.bi.videoeditor.callback;

import android.graphics.Point;
import android.graphics.RectF;
import android.util.Pair;

import app.media.filter.session.VideoFilterWrapper;
import app.media.video.VideoFilter;
import app.transcode.Size2;

import com.zalsaza.api.videorecord.IMediaInfoRequireListener;

public interface EffectHolder {

  /**
   * 特效音频播放
   */
  int addEffectAudioToPlay(int audioId, String[] soundEffectPaths);

  /**
   * 魔数特效音频播放
   */
  int addMagicAudioToPlay(int audioId, String[] magicAudioPaths);

  /**
   * 橡皮擦特效音频播放
   */
  int addErasureAudioToPlay(int delayTime);

  void disableMagicAudioCache();

  /**
   * 添加音频文件播放
   */
  int addAudioFileToPlay(final String path, long startTime, long endTime, boolean repeat, long delayMs);

  /**
   * 停止播放音频
   */
  void stopPlayAudio(int delayTime, int videoStartTime);

  void removeAudio(int audioIndex);

  /**
   * Overload of removeAudio with a flag that also controls pausing of audio.
   */
  void removeAudio(int audioIndex, boolean pauseAudio);

  boolean haveMicAudio();

  void setVolume(float audioVolume, float backgroundMusicVolume);

  int getCurrentVideoPosition();


  /**
   * get audio file path
   */
  String getAudioFilePath();

  /**
   * set audio volume
   */
  void setBackgroundMusicVolume(float volume);

  /**
   * set video volume
   */
  void setVideoVolume(float volume);

  void start();

  void stop();

  boolean isPlaying();

  /**
   * The position is given in milliseconds.
   */
  void seekTo(long millisecond);

  void resume();

  void pause();

  void setSpeed(float speed);

  /**
   * The loop length is in milliseconds, matching seekTo.
   */
  void setLoopDuration(long milliseconds);

  void setLoopPlay(boolean isLoop);

  int getDuration();

  /**
   * 渲染最后一帧
   */
  void renderLastFrame();

  void startRepeatRender();

  /**
   * 暂停渲染最后一帧
   */
  void stopRepeatRender();

  void setAudioVolume(int audioId, float volume);

  /**
   * Takes a pair of two Size2 values, the same shape that getVideoSize returns.
   */
  void setVideoSize(Pair<Size2, Size2> size);

  /**
   * 获取当前视频大小
   */
  Pair<Size2, Size2> getVideoSize();

  /**
   * 获取当前视频区域
   */
  RectF getCurrentVideoRect();

  /**
   * 获取当前视频的位置
   */
  Point getVideoPosition();

  void setVideoFilter(VideoFilter videoFilter);

  VideoFilter getVideoFilter();

  void setMediaInfoRequireListener(IMediaInfoRequireListener listener);

  VideoFilterWrapper getVideoFilterWrapper();

  /**
   * 视频回调
   */
  void addVideoListener(MediaCallback listener);

  /**
   * Counterpart of addVideoListener; pass the same MediaCallback instance that was added.
   */
  void removeVideoListener(MediaCallback listener);
}

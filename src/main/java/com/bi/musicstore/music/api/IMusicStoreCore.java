/*
 * Declares the music-store core contract. It covers playback control (play, stop, seek, volume,
 * restore), downloads of music and beat configs, and a cache of music items and request data with
 * explicit save and load calls. It also covers lookups of local, uploaded and downloaded music and
 * requests for navigation, list and search data. MusicStoreCoreImpl supplies it through
 * IMusicStoreCore$$AxisBinder. @Keep stops code shrinking from removing or renaming it.
 */
package com.bi.musicstore.music.api;

import androidx.annotation.Keep;

import io.reactivex.Single;

import java.util.List;

@Keep
public interface IMusicStoreCore {

    int getCurDuration();
    List<MusicStoreNavInfo> getCacheNavReqData();
    /**
     * One overload takes an explicit path; this one carries only the clip flag, so the music it
     * plays is chosen by the implementation.
     */
    void playMusic(boolean isClipCut);
    void playMusic(String musicPath, boolean isClipCut);
    boolean isNeedRealClip();
    void setNeedRealClip(boolean needRealClip);
    String getMusicStoreSearchKey();
    void setMusicStoreSearchKey(String key);
    void setUseStoreMusicState(boolean storeMusic);
    boolean isUseStoreMusic();
    boolean musicIsCacheCompleted(MusicStoreInfoData musicInfo);
    void stopMusic();
    void seekMusic(int progress);
    void setEnableAutoPlayAfterDownloaded(boolean autoPlayAfterDownloaded);
    void restorePlayMusic(boolean isClipCut);
    void stopMuicByPath(String musicPath);
    void releasePlayState();
    void setVolume(float bgmVolume, float videoVolume);
    void updateMusicInfoState(List<MusicStoreInfoData> musicStoreInfoDataList);
    void updateMusicInfoState(MusicStoreInfoData musicStoreInfoData);
    void updateLocalMusicInfoPlayState(MusicStoreInfoData musicInfo);
    void updateCacheUploadedMusic(MusicStoreInfoData musicInfo);


    /**
     * 下载音乐
     */
    void startDownloadMusic(MusicStoreInfoData musicInfo);

    /**
     * Adds an autoPlay flag; the one-argument form leaves that choice to the implementation.
     */
    void startDownloadMusic(MusicStoreInfoData musicInfo, boolean autoPlay);

    void checkBeatConfig(MusicStoreInfoData musicInfo);

    /**
     * Unlike startDownloadMusic, it returns a Single emitting a Boolean.
     */
    Single<Boolean> startDownloadBeatConfig(MusicStoreInfoData musicInfo);

    int getDuration(String videoPath);

    MusicStoreInfoData getCacheMusicInfo(String musicId);

    void saveCachedMusic();

    void getCachedMusic();

    void updateCacheMusicInfoState(final MusicStoreInfoData musicInfo);

    void updateCacheMusicInfoPlayState(final MusicStoreInfoData musicInfo);

    List<MusicStoreInfoData> getCacheMusicList();

    void resetCachedMusicState();


    void addCachedMusic(MusicStoreInfoData musicInfo);

    /**
     * Paged by offset and limit; the three-argument overload adds a flag to ignore user music.
     */
    List<MusicStoreInfoData> getLocalMusicList(long offset, long limit);

    List<MusicStoreInfoData> getLocalMusicList(long offset, long limit, boolean isIgnoreUserMusic);

    MusicStoreInfoData getLocalMusicInfo(long musicId);
    MusicStoreInfoData getUploadedMusicInfo(long musicId);
    MusicStoreInfoData getDownloadedMusicInfo(long musicId);
    void addUserTalkSongMusicToList(List<MusicStoreInfoData> list);

    List<MusicStoreInfoData> getCacheHomeMusicReqData();
    boolean hasCacheReqData();

    void savaCacheMusicAndNavReqData();

    /**
     * cursor is a boxed Long, so a caller may pass null.
     */
    void requestMusicInfoDataNew(int navigateId, Long cursor, String cursorKey);
    /**
     * Unlike the other request methods, which return void, this one returns the navigation list
     * directly.
     */
    List<MusicStoreNavInfo> requestNavDataNew();
    void requestSearchMusicInfoDataNew(final String key);
    void requestMoreSearchMusic();

}

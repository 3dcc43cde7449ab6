/*
 * Contract for music-store data. It covers navigation tabs, tab and search lists paged by nextId,
 * and beat configs. A beat config can be looked up synchronously in memory or loaded as an
 * Observable from a file saved at a given path.
 */
package com.bi.musicstore.music.repo;

import com.bi.musicstore.music.api.MusicListData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;

import io.reactivex.Observable;

import java.util.List;

public interface MusicDataRepository {

    Observable<List<MusicStoreNavInfo>> requestNavData();

    Observable<MusicListData> requestTabMusicListData(int typeId, long nextId);

    Observable<MusicListData> requestSearchMusicListData(String keyword, long nextId);

    /**
     * 获取节奏模型
     * @param savePath 缓存路径
     */
    Observable<MusicBeatConfig> getMusicBeatConfig(long musicId, String savePath);


    MusicBeatConfig getMusicBeatConfigFromCache(long musicId);

    /**
     * 从硬盘中读取歌曲文件
     * @param musicId 歌曲ID
     * @param path 文件路径
     * @return 结果
     */
    Observable<MusicBeatConfig> getMusicBeatConfigFromDisk(long musicId, String path);

}

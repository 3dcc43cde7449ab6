/*
 * Retrofit declaration of the music endpoints for collecting a track and fetching one track's
 * details. The two annotated calls return Observables of the parsed JSON body.
 */
package com.bi.musicstore.music.repo;

import com.bi.basesdk.http.HttpResult;
import com.bi.musicstore.music.api.CollectResult;
import com.bi.musicstore.music.api.MusicInfoDataResult;
import com.bi.musicstore.music.api.MusicListData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewMusicApi {

    /**
     * action selects collect or uncollect, and sign carries the login web token. The HttpResult
     * wrapper keeps the status code that requestCollect checks.
     */
    @GET("/biugo-music/collect/collectAction")
    Observable<HttpResult<CollectResult>> requestFavMusicData(@Query("musicId") long id, @Query("action") int action, @Query("sign") String sign);

    @GET("/biugo-music/music/getMusicViewById")
    Observable<MusicInfoDataResult> requestMusicInfoData(@Query("musicId") long musicId);

    Observable<MusicListData> requestCollectMusicListData(long start, String sign, int size);

    Observable<MusicListData> requestSearchMusicListData(String kw, long start, int size);

    Observable<MusicListData> requestTabMusicListData(int styleId, long start, int pageSize, String sign);

    Observable<List<MusicStoreNavInfo>> requestNavData();
}

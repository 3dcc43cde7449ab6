/*
 * Serves music-store data by pairing Retrofit services with a small in-memory beat-config cache.
 * MusicServiceApi handles the menu, tab lists and search, and NewMusicApi handles track info and
 * collect actions; responses are mapped into the repository's API types. Beat configs are read
 * from a JSON file on an io thread, parsed into beat and PCM lists, stored in beatConfigCache and
 * delivered on the main thread. getMusicBeatConfig serves from that cache first. Every access to
 * beatConfigCache is synchronized on the cache object itself.
 */
package com.bi.musicstore.music.repo;

import androidx.collection.LongSparseArray;

import app.core.net.ServiceFactory;
import c.d.h.b.convert.MusicListConverter;
import com.google.gson.JsonObject;

import app.cache.fetch.CacheFetcher;
import com.framework.request.param.provider.ParamProvider;

import com.ai.nuwa.common.net.ProtocolType;
import com.ai.nuwa.common.util.AboutApp;
import com.bi.basesdk.http.exception.ServerException;
import com.bi.basesdk.util.JsonParser;
import com.bi.musicstore.music.ZCOMM.UserId;
import com.bi.musicstore.music.api.CollectResult;
import com.bi.musicstore.music.api.MusicInfoDataResult;
import com.bi.musicstore.music.api.MusicListData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;
import com.bi.musicstore.music.bean.GetMusicListRsp;
import com.bi.musicstore.music.bean.GetMusicMenuRsp;
import java.io.FileNotFoundException;
import c.k.b.util.FileUtil2;
import app.strings.StringUtil;
import com.yy.mobile.util.log.MLog;

import app.login.LoginUtils;
import app.user.UserHelper;
import app.support.util.DeviceUtils2;
import app.support.util.UtilProvider;
import app.axis.AxisServices;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class MusicDataRepositoryImpl extends CacheFetcher implements MusicDataRepository {

    /**
     * Keyed by music id and guarded by locking on itself, because the disk load writes it from an
     * io thread while callers read it from others. The only writer clears it before each put, so
     * it holds at most one config.
     */
    public LongSparseArray<MusicBeatConfig> beatConfigCache = new LongSparseArray<>();
    /**
     * Both Retrofit services are created once per repository instance from the JSON protocol
     * factory.
     */
    public MusicServiceApi musicServiceApi = ServiceFactory.retrofit(ProtocolType.JSON).create(MusicServiceApi.class);
    public NewMusicApi newMusicApi = ServiceFactory.retrofit(ProtocolType.JSON).create(NewMusicApi.class);
    
    /**
     * Returns whatever is registered for MusicDataRepository; the cast throws if that service is
     * some other implementation.
     */
    public static MusicDataRepositoryImpl getInstance() {
        return (MusicDataRepositoryImpl) AxisServices.Companion.getService(MusicDataRepository.class);
    }

    @Override
    public Observable<MusicBeatConfig> getMusicBeatConfig(long musicId, String savePath) {
        MusicBeatConfig config;
        synchronized (beatConfigCache) {
            config = beatConfigCache.get(musicId);
        }
        // On a cache hit, the stored config is emitted at once on the main thread without touching
        // disk. On a miss, the call falls through to the disk load, which fills the cache when it
        // succeeds.
        if (config != null) {
            return Observable.just(config).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        return getMusicBeatConfigFromDisk(musicId, savePath);
    }

    @Override
    public MusicBeatConfig getMusicBeatConfigFromCache(long musicId) {
        // No disk fallback: this gives a config only if this id was the last one loaded
        // successfully, and null otherwise.
        synchronized (beatConfigCache) {
            return beatConfigCache.get(musicId);
        }
    }

    @Override
    public Observable<MusicBeatConfig> getMusicBeatConfigFromDisk(long musicId, String path) {
        MLog.debug("MusicDataRepository", "getMusicBeatConfigFromDisk musicId %s, path %s", musicId,
            path);
        // Nothing is read until subscription. The body then runs on an io thread and its result is
        // observed on the main thread. An exception thrown while reading or parsing inside create
        // ends the stream through onError.
        return Observable.<MusicBeatConfig>create(emitter -> {
            // A null or empty path, or a path with no file, fails with FileNotFoundException
            // instead of reading.
            if (StringUtil.isNullOrEmpty(path) || !FileUtil2.isFileExist(path)) {
                emitter.onError(new FileNotFoundException("File not found: " + path));
            } else {
                long begin = System.currentTimeMillis();
                String result = FileUtil2.readFileToString(path);
                MLog.debug("MusicDataRepository",
                    "getMusicBeatConfigFromDisk read File " + "cost %s, path %s", System.currentTimeMillis() - begin,
                    path);
                begin = System.currentTimeMillis();
                // The file must hold a JSON object; its beatList and pcmList arrays become the two
                // lists of the config.
                JsonObject element = com.google.gson.JsonParser.parseString(result).getAsJsonObject();
                List<BeatInfo> beatList = JsonParser.parseList(element.get("beatList"), BeatInfo.class);
                List<PcmInfo> pcmList = JsonParser.parseList(element.get("pcmList"), PcmInfo.class);
                MusicBeatConfig cfg = new MusicBeatConfig(beatList, pcmList);
                MLog.debug("MusicDataRepository",
                    "getMusicBeatConfigFromDisk " + "cost %s, path %s", System.currentTimeMillis() - begin, path);

                synchronized (beatConfigCache) {
                    // Clearing first keeps only the newest config. For example, loading id 7 after
                    // id 3 evicts id 3, so a later request for id 3 reads the disk again.
                    beatConfigCache.clear();
                    beatConfigCache.put(musicId, cfg);
                }
                // The cache is filled before emission, so a subscriber calling
                // getMusicBeatConfigFromCache inside onNext already finds this config.
                emitter.onNext(cfg);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<MusicListData> requestMusicListPage(long id, String source, int pageSize) {
        return Observable.empty();
    }

    @Override
    public Observable<List<MusicStoreNavInfo>> requestNavData() {
        // The menu response's data field is emitted as the navigation list.
        return musicServiceApi
            .getMusicMenu()
            .map(rsp -> rsp.data);
    }

    @Override
    public Observable<MusicListData> requestSearchMusicListData(String keyword, long nextId) {
        // Only the keyword is sent. Results go through toEndMusicListData, a different converter
        // from the one the tab lists use.
        return musicServiceApi
            .searchMusic(keyword)
            .map(MusicListConverter::toEndMusicListData);
    }

    public Observable<MusicInfoDataResult> requestMusicInfo(long musicId) {
        return newMusicApi.requestMusicInfoData(musicId);
    }

    @Override
    public Observable<MusicListData> requestTabMusicListData(int typeId, long nextId) {
        // Tab lists page by nextid and typeid and are mapped by toMusicListData.
        return musicServiceApi
            .getMusicList(nextId, typeId)
            .map(MusicListConverter::toMusicListData);
    }

    /**
     * action 1 collects, 0 uncollects; signed with the user's web token. A failure code ends the
     * Observable with an error.
     */
    public Observable<CollectResult> requestCollect(long musicId, int action) {
        // result.data is returned only after isSuccess, so subscribers never receive data from a
        // failed response.
        return newMusicApi.requestFavMusicData(musicId, action, LoginUtils.getWebToken())
            .map(result -> {
                if (!result.isSuccess()) {
                    throw new ServerException(result.code);
                }
                return result.data;
            });
    }

    /**
     * Warms the cache by subscribing, which triggers the cache check or disk load and logs either
     * success or the error. The returned Disposable is not kept, so the load cannot be cancelled
     * from here.
     */
    public void parseMusicBeatConfigToCache(long musicId, String path) {
        getMusicBeatConfig(musicId, path)
            .subscribe(config ->
                    MLog.info("MusicDataRepository", "parseMusicBeatConfigToCache musicId %s, path %s success", musicId,
                        path), e -> MLog.error("MusicDataRepository", e));
    }

    /**
     * Each endpoint returns a raw response bean that the repository maps before callers see it.
     */
    public interface MusicServiceApi {
        @GET("/wup/nv/music/getmusiclist")
        Observable<GetMusicListRsp> getMusicList(@Query("nextid") long nextid, @Query("typeid") int typeId);

        @GET("/wup/nv/music/getmusicmenu")
        Observable<GetMusicMenuRsp> getMusicMenu();

        @GET("/wup/nv/music/searchmusic")
        Observable<GetMusicListRsp> searchMusic(@Query("keyword") String keyword);
    }

    /**
     * Supplies the request parameter named tId. Each getValue call builds a fresh UserId from the
     * current uid, Hdid, app version name and system country, with iAppId fixed at 12.
     */
    public static class UserIdProvider extends ParamProvider<UserId> {

        @Override
        public String getKey() {
            return "tId";
        }

        @Override
        public UserId getValue() {
            UserId userId = new UserId();
            userId.iAppId = 12;
            userId.lUid = UserHelper.INSTANCE.getUid();//获取用户uid
            userId.sGuid = AboutApp.INSTANCE.getHdid();//hdid
            userId.sVersion = AboutApp.INSTANCE.getVersionName();
            UtilProvider.INSTANCE.getDeviceUtils();
            userId.sCountry = DeviceUtils2.getSystemCountry();//获取国家
            return userId;
        }
    }
}

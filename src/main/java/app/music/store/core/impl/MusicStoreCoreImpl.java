/*
 * Backs the music store screens. Store pages and searches go to MusicDataRepositoryImpl on the io
 * scheduler, and their answers are handled on the main thread, which fills navCache and
 * homeMusicCache and posts messages on Sly. Download and play states live on the
 * MusicStoreInfoData objects themselves. Finished downloads are kept in cachedMusic by id, which
 * saveCachedMusic writes to CACHE_FILE in musicDir and the constructor reads back. A single
 * MediaPlayer plays one preview at a time, and the play-state methods keep at most one listed song
 * marked PLAY.
 */
package app.music.store.core.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.process.tool.MediaInfo2;
import app.media.process.tool.MediaInfoHelper;
import app.storage.download.core.DownloadResult;
import app.storage.download.core.MultiDownloadListener;
import c.d.h.b.message.IndexMessage;
import c.d.h.b.message.InfoListMessage;
import c.d.h.b.message.KeywordMessage;
import c.d.h.b.message.ListPageMessage;
import c.d.h.b.message.NavListMessage;
import c.d.h.b.util.StoragePaths;

import com.bi.basesdk.util.JsonParser;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IMusicStoreClient_refreshMusicDownloadState_EventArgs;
import com.bi.musicstore.music.api.IMusicStoreCore;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.api.MusicStoreNavInfo;
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl;
import com.dralavo.commonutil.system.RuntimeContext;
import com.dralavo.storage.downloader.Downloader;
import com.google.gson.JsonParseException;
import com.yy.mobile.util.log.MLog;

import app.music.search.SearchMusicListEvent;
import c.k.b.util.FileUtil2;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tv.athena.core.sly.Sly;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The music store's state behind IMusicStoreCore: store pages and search through
 * MusicDataRepositoryImpl (answers go out on Sly), song files through the shared Downloader, the
 * preview player (android.media.MediaPlayer) and the lists of downloaded, local and uploaded music.
 */
public class MusicStoreCoreImpl implements IMusicStoreCore {

    public static final String TAG = "MusicStoreCoreImpl";
    /**
     * The JSON file in musicDir that saveCachedMusic writes and getCachedMusic reads.
     */
    public static final String CACHE_FILE = "cached_music.json";

    /**
     * Null when nothing is loaded. playingPath is "" in that case, and stopMusic resets both
     * together.
     */
    public MediaPlayer player;
    public String playingPath = "";
    /**
     * Set only when restorePlayMusic(false) paused a playing player, so restorePlayMusic(true)
     * resumes only what it paused. playMusic and stopMusic clear it.
     */
    public boolean pausedByRestore;
    /**
     * Applied to each new player in playMusic, and updated by setVolume.
     */
    public float volume = 1f;

    /**
     * These flags are only stored here and handed back through their getters.
     */
    public boolean needRealClip;
    public String searchKey = "";
    public boolean useStoreMusic;
    /**
     * The autoPlay value used by the one-argument startDownloadMusic.
     */
    public boolean autoPlayAfterDownloaded;

    /**
     * requestNavDataNew and getCacheNavReqData return this same live list. Each nav answer
     * replaces its contents.
     */
    public final List<MusicStoreNavInfo> navCache = new ArrayList<>();
    /**
     * Pages from every menu go into this one list. Only a first page (cursor 0) clears it.
     */
    public final List<MusicStoreInfoData> homeMusicCache = new ArrayList<>();
    /** Downloaded songs by id, in the order they were added. */
    public final Map<Long, MusicStoreInfoData> cachedMusic = new LinkedHashMap<>();
    /**
     * Replaced as a whole by each getLocalMusicList call. uploadedMusic is kept newest first with
     * no repeated ids.
     */
    public final List<MusicStoreInfoData> localMusic = new ArrayList<>();
    public final List<MusicStoreInfoData> uploadedMusic = new ArrayList<>();

    /**
     * The key of the latest search. Answers for any other key are dropped. searchEnd is true when
     * no search runs or the last answer was the end.
     */
    public String searchingKey;
    public boolean searchEnd = true;

    public MusicStoreCoreImpl() {
        // Loading runs on the constructing thread, so cachedMusic already holds the saved
        // downloads before any other call.
        getCachedMusic();
    }

    public MusicDataRepositoryImpl repository() {
        return MusicDataRepositoryImpl.getInstance();
    }

    public static String musicDir() {
        File dir = new File(StoragePaths.getMusicStoreDir());
        if (!dir.exists()) {
            // The folder is created on first use. The path is returned whether or not it already
            // existed.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Where a store song is kept: its id with the extension of its url. */
    public static String musicFilePath(MusicStoreInfoData info) {
        // For a url ending in "a/b/song.m4a?t=1", the name becomes "song.m4a?t=1", then
        // "song.m4a". The extension is ".m4a", so id 123 gives musicDir/123.m4a. A null url or a
        // name without a dot falls back to ".mp3".
        String url = info.musicUrl == null ? "" : info.musicUrl;
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : ".mp3";
        return musicDir() + File.separator + info.id + ext;
    }

    // ---- store pages ----

    @Override
    public List<MusicStoreNavInfo> requestNavDataNew() {
        // On failure an empty NavListMessage is posted and navCache keeps the previous answer. A
        // null list is cleared from the cache but posted as null.
        repository().requestNavData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    navCache.clear();
                    if (list != null) {
                        navCache.addAll(list);
                    }
                    Sly.postMessage(new NavListMessage(list));
                }, e -> {
                    MLog.error(TAG, "requestNavDataNew", e);
                    Sly.postMessage(new NavListMessage(new ArrayList<>()));
                });
        // The list is returned at once. It holds the previous answer (empty at first) until the
        // new one arrives.
        return navCache;
    }

    /**
     * Asks for one page of a menu (cursor 0 or null for the first); the answer is a
     * ListPageMessage whose position is the menu id, or an IndexMessage with it on failure.
     */
    @Override
    public void requestMusicInfoDataNew(int navigateId, Long cursor, String cursorKey) {
        final long nextId = cursor == null ? 0L : cursor;
        repository().requestTabMusicListData(navigateId, nextId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    List<MusicStoreInfoData> items = data.getMusicList();
                    // States are filled in before caching and posting, so downloaded songs show as
                    // finished in the page.
                    updateMusicInfoState(items);
                    if (nextId == 0) {
                        homeMusicCache.clear();
                    }
                    homeMusicCache.addAll(items);
                    // The page's next cursor and end flag go along with the items for the caller's
                    // next request.
                    Sly.postMessage(new ListPageMessage(items, navigateId, data.nextCursor, data.isEnd));
                }, e -> {
                    MLog.error(TAG, "requestMusicInfoDataNew", e);
                    Sly.postMessage(new IndexMessage(navigateId, String.valueOf(e)));
                });
    }

    @Override
    public void requestSearchMusicInfoDataNew(final String key) {
        searchingKey = key;
        // A new key resets the end flag, so requestMoreSearchMusic may ask again for this key.
        searchEnd = false;
        requestSearch(key, true);
    }

    @Override
    public void requestMoreSearchMusic() {
        // With no search running, or after the last page, an empty event with both flags false is
        // posted so the caller stops asking.
        if (searchingKey == null || searchEnd) {
            Sly.postMessage(new SearchMusicListEvent(false, false, new ArrayList<>()));
            return;
        }
        requestSearch(searchingKey, false);
    }

    public void requestSearch(final String key, final boolean first) {
        repository().requestSearchMusicListData(key, 0L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Answers can arrive after the user has typed a new key. If "a" is searched
                    // and then "ab", a late answer for "a" is ignored.
                    if (!key.equals(searchingKey)) {
                        return;
                    }
                    searchEnd = data.isEnd;
                    List<MusicStoreInfoData> items = data.getMusicList();
                    updateMusicInfoState(items);
                    // The second flag is true while more pages remain, which is the reverse of
                    // isEnd.
                    Sly.postMessage(new SearchMusicListEvent(first, !data.isEnd, items));
                }, e -> {
                    MLog.error(TAG, "requestSearch", e);
                    // A failed search is reported as a KeywordMessage carrying the key it was for.
                    Sly.postMessage(new KeywordMessage(key));
                });
    }

    @Override
    public List<MusicStoreNavInfo> getCacheNavReqData() {
        return navCache;
    }

    @Override
    public List<MusicStoreInfoData> getCacheHomeMusicReqData() {
        return homeMusicCache;
    }

    @Override
    public boolean hasCacheReqData() {
        // True only when both the nav list and the home list hold something.
        return !navCache.isEmpty() && !homeMusicCache.isEmpty();
    }

    @Override
    public void savaCacheMusicAndNavReqData() {
        // Only the downloaded-song list is written. The nav and home caches stay in memory.
        saveCachedMusic();
    }

    @Override
    public String getMusicStoreSearchKey() {
        return searchKey;
    }

    @Override
    public void setMusicStoreSearchKey(String key) {
        searchKey = key;
    }

    // ---- downloads ----

    @Override
    public boolean musicIsCacheCompleted(MusicStoreInfoData musicInfo) {
        if (musicInfo == null) {
            return false;
        }
        // The path is taken from the song's own musicPath, then from its cachedMusic entry, and
        // last from musicFilePath.
        String path = musicInfo.musicPath;
        if (path == null || path.isEmpty()) {
            MusicStoreInfoData cached = cachedMusic.get(musicInfo.id);
            path = cached != null ? cached.musicPath : musicFilePath(musicInfo);
        }
        File file = new File(path);
        // A musicSize of zero or less counts as unknown, and then any existing file is complete.
        // With musicSize 3000000 and a 2999000-byte file, the result is false.
        return file.isFile() && (musicInfo.musicSize <= 0 || file.length() == musicInfo.musicSize);
    }

    @Override
    public void startDownloadMusic(MusicStoreInfoData musicInfo) {
        startDownloadMusic(musicInfo, autoPlayAfterDownloaded);
    }

    /**
     * Downloads the song to the music store folder; each state change goes out as
     * IMusicStoreClient_refreshMusicDownloadState_EventArgs (DOWNLOADING with progress, then FINISH
     * with musicPath, or ERROR). A song already there finishes at once.
     */
    @Override
    public void startDownloadMusic(final MusicStoreInfoData musicInfo, final boolean autoPlay) {
        if (musicInfo == null) {
            return;
        }
        final String path = musicFilePath(musicInfo);
        // The same completeness check as musicIsCacheCompleted, but on the computed path. A
        // complete file finishes synchronously, and no DOWNLOADING state is posted.
        if (new File(path).isFile() && (musicInfo.musicSize <= 0 || new File(path).length() == musicInfo.musicSize)) {
            downloadFinished(musicInfo, path, autoPlay);
            return;
        }
        // DOWNLOADING with progress 0 is posted before the Downloader starts, so the row changes
        // at once.
        musicInfo.state = IMusicStoreClient.DownLoadState.DOWNLOADING;
        musicInfo.musicProgress = 0;
        Sly.postMessage(new IMusicStoreClient_refreshMusicDownloadState_EventArgs(musicInfo));
        Downloader.getInstance().downloadFile2(musicInfo.id, musicInfo.musicUrl, path, new MultiDownloadListener<DownloadResult>() {
            @Override
            public void onProgress(Object tag, DownloadResult result) {
                if (result.totalBytes > 0) {
                    // Progress is a whole percent. 1500000 of 3000000 bytes gives 50. An unknown
                    // total keeps the last percent.
                    musicInfo.musicProgress = (int) (result.currentBytes * 100 / result.totalBytes);
                }
                musicInfo.state = IMusicStoreClient.DownLoadState.DOWNLOADING;
                Sly.postMessage(new IMusicStoreClient_refreshMusicDownloadState_EventArgs(musicInfo));
            }

            @Override
            public void onFinish(Object tag, DownloadResult result) {
                downloadFinished(musicInfo, path, autoPlay);
            }

            @Override
            public void onFailure(Object tag, DownloadResult result) {
                // The download listener only marks the song ERROR and posts it. The song is not
                // added to cachedMusic.
                MLog.error(TAG, "download failed %s: %s", musicInfo.musicUrl, result.error == null ? "" : result.error.message);
                musicInfo.state = IMusicStoreClient.DownLoadState.ERROR;
                Sly.postMessage(new IMusicStoreClient_refreshMusicDownloadState_EventArgs(musicInfo));
            }
        });
    }

    public void downloadFinished(MusicStoreInfoData musicInfo, String path, boolean autoPlay) {
        // Both the immediate path and the download callback end here. The song gets its path, 100
        // percent and FINISH.
        musicInfo.musicPath = path;
        musicInfo.musicProgress = 100;
        musicInfo.state = IMusicStoreClient.DownLoadState.FINISH;
        if (musicInfo.musicDuration <= 0) {
            // getDuration returns milliseconds, and 0 when the file can't be probed.
            musicInfo.musicDuration = getDuration(path);
        }
        // The song is added in memory only. It reaches disk when saveCachedMusic runs.
        addCachedMusic(musicInfo);
        if (autoPlay && musicInfo.canPlayMusic) {
            musicInfo.playState = IMusicStoreClient.PlayState.PLAY;
            playMusic(path, true);
        }
        // FINISH is posted last, so listeners see the PLAY state already set when auto play
        // applies.
        Sly.postMessage(new IMusicStoreClient_refreshMusicDownloadState_EventArgs(musicInfo));
    }

    @Override
    public void checkBeatConfig(MusicStoreInfoData musicInfo) {
        if (musicInfo == null || musicInfo.beatConfigUrl == null || musicInfo.beatConfigUrl.isEmpty()) {
            return;
        }
        // Songs whose beat config the repository already holds are not downloaded again.
        if (repository().getMusicBeatConfigFromCache(musicInfo.id) != null) {
            return;
        }
        // The Single does nothing until subscribed. Here the result is dropped and only errors are
        // logged.
        startDownloadBeatConfig(musicInfo).subscribe(ok -> { }, e -> MLog.error(TAG, "checkBeatConfig", e));
    }

    /** Downloads the beat config beside the song and parses it into the repository's cache. */
    @Override
    public Single<Boolean> startDownloadBeatConfig(final MusicStoreInfoData musicInfo) {
        if (musicInfo == null || musicInfo.beatConfigUrl == null || musicInfo.beatConfigUrl.isEmpty()) {
            return Single.just(false);
        }
        // The beat file sits beside the songs as <id>.beat.json. An existing file is parsed on the
        // calling thread without downloading.
        final String path = musicDir() + File.separator + musicInfo.id + ".beat.json";
        if (new File(path).isFile()) {
            musicInfo.beatConfigPath = path;
            repository().parseMusicBeatConfigToCache(musicInfo.id, path);
            return Single.just(true);
        }
        // The last download result maps to true. single(false) gives false when nothing is
        // emitted, and onErrorReturnItem turns errors into false, so subscribers only ever see a
        // value.
        return Downloader.getInstance().buildLastResultObservable(musicInfo.beatConfigUrl, path)
                .map(result -> {
                    musicInfo.beatConfigPath = path;
                    repository().parseMusicBeatConfigToCache(musicInfo.id, path);
                    return true;
                })
                .single(false)
                .onErrorReturnItem(false)
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---- the preview player ----

    /** Starts the file at musicPath (or keeps it playing) when start is true; stops it otherwise. */
    @Override
    public void playMusic(String musicPath, boolean start) {
        if (!start) {
            // A stop request for a path other than the one playing leaves the current song
            // playing. When A plays, playMusic(B, false) keeps A.
            if (musicPath == null || musicPath.isEmpty() || musicPath.equals(playingPath)) {
                stopMusic();
            }
            return;
        }
        if (musicPath == null || musicPath.isEmpty()) {
            return;
        }
        pausedByRestore = false;
        // The same path resumes the existing player without reloading, so its position is kept.
        if (player != null && musicPath.equals(playingPath)) {
            if (!player.isPlaying()) {
                player.start();
            }
            return;
        }
        // Any other path releases the old player first. The new one loops, and prepare blocks the
        // calling thread until the file is ready.
        stopMusic();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(musicPath);
            mp.setLooping(true);
            mp.setVolume(volume, volume);
            mp.prepare();
            mp.start();
            // Player and path are set only after start succeeds. After a failure both stay cleared
            // by the earlier stopMusic.
            player = mp;
            playingPath = musicPath;
        } catch (Exception e) {
            MLog.error(TAG, "playMusic " + musicPath, e);
            mp.release();
        }
    }

    /** Stops whatever plays; the flag is the clip screen's and changes nothing here. */
    @Override
    public void playMusic(boolean isClipCut) {
        stopMusic();
    }

    @Override
    public void stopMusic() {
        // This is cleared so a later restorePlayMusic(true) can't restart a stopped song.
        pausedByRestore = false;
        if (player != null) {
            try {
                // stop throws IllegalStateException in some player states. It is caught so release
                // still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
        playingPath = "";
    }

    @Override
    public void stopMuicByPath(String musicPath) {
        // Only the file now playing is stopped. Any other path is ignored.
        if (musicPath != null && musicPath.equals(playingPath)) {
            stopMusic();
        }
    }

    @Override
    public void seekMusic(int progress) {
        if (player != null) {
            // The value goes straight to MediaPlayer.seekTo, which takes milliseconds.
            player.seekTo(progress);
        }
    }

    /** False pauses what plays (the screen goes away); true resumes what that paused. */
    @Override
    public void restorePlayMusic(boolean resume) {
        if (player == null) {
            return;
        }
        // Pause happens only when the player is playing. Resume happens only when pausedByRestore
        // is set, so a song stopped or never paused here is not started.
        if (!resume) {
            if (player.isPlaying()) {
                player.pause();
                pausedByRestore = true;
            }
        } else if (pausedByRestore) {
            player.start();
            pausedByRestore = false;
        }
    }

    @Override
    public int getCurDuration() {
        // MediaPlayer's current position, in milliseconds.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public void releasePlayState() {
        stopMusic();
        // Every song in the downloaded, home, local and uploaded lists goes back to NORMAL play
        // state.
        resetCachedMusicState();
    }

    @Override
    public void setVolume(float bgmVolume, float videoVolume) {
        // bgmVolume is stored for players created later and applied to both channels of the
        // current one.
        volume = bgmVolume;
        if (player != null) {
            player.setVolume(bgmVolume, bgmVolume);
        }
    }

    /** The length of a media file in milliseconds, 0 when it can't be read. */
    @Override
    public int getDuration(String videoPath) {
        if (videoPath == null || videoPath.isEmpty()) {
            return 0;
        }
        MediaInfo2 info = MediaInfoHelper.getMediaInfo(videoPath, false);
        // Seconds are turned into milliseconds and truncated. 12.3456 s gives 12345.
        return info == null ? 0 : (int) (info.duration * 1000);
    }

    @Override
    public boolean isNeedRealClip() {
        return needRealClip;
    }

    @Override
    public void setNeedRealClip(boolean needRealClip) {
        this.needRealClip = needRealClip;
    }

    @Override
    public void setUseStoreMusicState(boolean storeMusic) {
        useStoreMusic = storeMusic;
    }

    @Override
    public boolean isUseStoreMusic() {
        return useStoreMusic;
    }

    @Override
    public void setEnableAutoPlayAfterDownloaded(boolean autoPlayAfterDownloaded) {
        this.autoPlayAfterDownloaded = autoPlayAfterDownloaded;
    }

    // ---- states of listed songs ----

    @Override
    public void updateMusicInfoState(List<MusicStoreInfoData> musicStoreInfoDataList) {
        if (musicStoreInfoDataList == null) {
            return;
        }
        for (MusicStoreInfoData info : musicStoreInfoDataList) {
            updateMusicInfoState(info);
        }
    }

    /** Gives a listed song the path, download state and play state the core knows for its id. */
    @Override
    public void updateMusicInfoState(MusicStoreInfoData info) {
        if (info == null) {
            return;
        }
        // A cachedMusic entry always has a non-empty musicPath when added (see addCachedMusic and
        // getCachedMusic), and it counts only if its file still exists.
        MusicStoreInfoData cached = cachedMusic.get(info.id);
        if (cached != null && new File(cached.musicPath).isFile()) {
            info.musicPath = cached.musicPath;
            info.state = IMusicStoreClient.DownLoadState.FINISH;
            info.musicProgress = 100;
            info.playState = cached.playState;
            if (info.beatConfigPath == null || info.beatConfigPath.isEmpty()) {
                // The song's own beat config path is kept unless it is empty.
                info.beatConfigPath = cached.beatConfigPath;
            }
        } else if (info.state == IMusicStoreClient.DownLoadState.FINISH && !musicIsCacheCompleted(info)) {
            // A song marked FINISH whose file is missing or the wrong size goes back to NORMAL, so
            // it can be downloaded again.
            info.state = IMusicStoreClient.DownLoadState.NORMAL;
        }
    }

    @Override
    public void updateLocalMusicInfoPlayState(MusicStoreInfoData musicInfo) {
        if (musicInfo == null) {
            return;
        }
        for (List<MusicStoreInfoData> list : listsOfLocal()) {
            for (MusicStoreInfoData info : list) {
                if (info.id == musicInfo.id) {
                    // The song with the same id takes the new state. When that state is PLAY every
                    // other song is set to NORMAL, so at most one plays across the local and
                    // uploaded lists.
                    info.playState = musicInfo.playState;
                } else if (musicInfo.playState == IMusicStoreClient.PlayState.PLAY) {
                    info.playState = IMusicStoreClient.PlayState.NORMAL;
                }
            }
        }
    }

    public List<List<MusicStoreInfoData>> listsOfLocal() {
        // A new outer list on each call that holds the two live lists, so changes to its items
        // reach the fields.
        List<List<MusicStoreInfoData>> lists = new ArrayList<>();
        lists.add(localMusic);
        lists.add(uploadedMusic);
        return lists;
    }

    @Override
    public void updateCacheUploadedMusic(MusicStoreInfoData musicInfo) {
        if (musicInfo == null) {
            return;
        }
        // Every entry with the same id is removed and the new one is put first. The list stays
        // newest first without repeated ids.
        for (Iterator<MusicStoreInfoData> it = uploadedMusic.iterator(); it.hasNext(); ) {
            if (it.next().id == musicInfo.id) {
                it.remove();
            }
        }
        uploadedMusic.add(0, musicInfo);
    }

    // ---- the downloaded songs ----

    @Override
    public MusicStoreInfoData getCacheMusicInfo(String musicId) {
        try {
            // Long.parseLong throws NumberFormatException for null as well as for non-numeric
            // text, so both give null.
            return cachedMusic.get(Long.parseLong(musicId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Writes the downloaded songs to the music store folder. */
    @Override
    public void saveCachedMusic() {
        // Entries are written in insertion order as UTF-8 JSON, replacing the file. Errors are
        // only logged.
        List<MusicStoreInfoData> list = new ArrayList<>(cachedMusic.values());
        File file = new File(musicDir(), CACHE_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(JsonParser.toJson(list).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            MLog.error(TAG, "saveCachedMusic", e);
        }
    }

    /** Reads the downloaded songs back, keeping those whose files are still there. */
    @Override
    public void getCachedMusic() {
        File file = new File(musicDir(), CACHE_FILE);
        if (!file.isFile()) {
            return;
        }
        try {
            String json = FileUtil2.readFileToString(file.getAbsolutePath());
            // Only JsonParseException and IllegalStateException are caught here. Any other
            // exception reaches the caller, including the constructor.
            List<MusicStoreInfoData> list = JsonParser.parseList(com.google.gson.JsonParser.parseString(json), MusicStoreInfoData.class);
            for (MusicStoreInfoData info : list) {
                // Entries whose file is gone are dropped. Those kept are marked FINISH and NORMAL
                // play state, since nothing plays after loading.
                if (info.musicPath != null && new File(info.musicPath).isFile()) {
                    info.state = IMusicStoreClient.DownLoadState.FINISH;
                    info.playState = IMusicStoreClient.PlayState.NORMAL;
                    cachedMusic.put(info.id, info);
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            MLog.error(TAG, "getCachedMusic", e);
        }
    }

    @Override
    public void updateCacheMusicInfoState(final MusicStoreInfoData musicInfo) {
        if (musicInfo == null) {
            return;
        }
        // A finished song is added or replaces the entry for its id. Other states update an
        // existing entry's fields only, and unknown ids are not added.
        if (musicInfo.state == IMusicStoreClient.DownLoadState.FINISH) {
            addCachedMusic(musicInfo);
        } else {
            MusicStoreInfoData cached = cachedMusic.get(musicInfo.id);
            if (cached != null) {
                cached.state = musicInfo.state;
                cached.playState = musicInfo.playState;
            }
        }
    }

    @Override
    public void updateCacheMusicInfoPlayState(final MusicStoreInfoData musicInfo) {
        if (musicInfo == null) {
            return;
        }
        // The same one-PLAY rule as updateLocalMusicInfoPlayState, applied to the downloaded and
        // home lists.
        for (MusicStoreInfoData cached : cachedMusic.values()) {
            if (cached.id == musicInfo.id) {
                cached.playState = musicInfo.playState;
            } else if (musicInfo.playState == IMusicStoreClient.PlayState.PLAY) {
                cached.playState = IMusicStoreClient.PlayState.NORMAL;
            }
        }
        for (MusicStoreInfoData info : homeMusicCache) {
            if (info.id == musicInfo.id) {
                info.playState = musicInfo.playState;
            } else if (musicInfo.playState == IMusicStoreClient.PlayState.PLAY) {
                info.playState = IMusicStoreClient.PlayState.NORMAL;
            }
        }
    }

    @Override
    public List<MusicStoreInfoData> getCacheMusicList() {
        // A copy, so callers can't change the map through it.
        return new ArrayList<>(cachedMusic.values());
    }

    @Override
    public void resetCachedMusicState() {
        for (MusicStoreInfoData info : cachedMusic.values()) {
            info.playState = IMusicStoreClient.PlayState.NORMAL;
        }
        for (MusicStoreInfoData info : homeMusicCache) {
            info.playState = IMusicStoreClient.PlayState.NORMAL;
        }
        for (List<MusicStoreInfoData> list : listsOfLocal()) {
            for (MusicStoreInfoData info : list) {
                info.playState = IMusicStoreClient.PlayState.NORMAL;
            }
        }
    }

    @Override
    public void addCachedMusic(MusicStoreInfoData musicInfo) {
        // Songs without a path are not cached. For an id already present, LinkedHashMap replaces
        // the value but keeps the entry's original position.
        if (musicInfo == null || musicInfo.musicPath == null || musicInfo.musicPath.isEmpty()) {
            return;
        }
        cachedMusic.put(musicInfo.id, musicInfo);
    }

    // ---- the phone's music ----

    @Override
    public List<MusicStoreInfoData> getLocalMusicList(long offset, long limit) {
        // The two longs are passed on as the minimum and maximum duration, with user music kept.
        return getLocalMusicList(offset, limit, false);
    }

    /**
     * The phone's audio files (the media store) and the downloaded songs whose length lies between
     * minDuration and maxDuration milliseconds; user music is left out when asked. The list is
     * returned and also posted as an InfoListMessage.
     */
    @Override
    public List<MusicStoreInfoData> getLocalMusicList(long minDuration, long maxDuration, boolean isIgnoreUserMusic) {
        List<MusicStoreInfoData> list = new ArrayList<>();
        Context context = RuntimeContext.getApplicationContext();
        // Without an application context only the downloaded songs make up the list.
        if (context != null) {
            queryMediaStore(context.getContentResolver(), minDuration, maxDuration, list);
        }
        for (MusicStoreInfoData cached : cachedMusic.values()) {
            // Both bounds are inclusive. With bounds 5000 and 60000 a 4000 ms song is left out. A
            // JSON copy is added, so the local flags don't change the cachedMusic entry.
            if (!list.contains(cached) && cached.musicDuration >= minDuration && cached.musicDuration <= maxDuration) {
                MusicStoreInfoData info = copyOf(cached);
                info.isLocalMusic = 1;
                info.isFromLocal = true;
                list.add(info);
            }
        }
        if (isIgnoreUserMusic) {
            for (Iterator<MusicStoreInfoData> it = list.iterator(); it.hasNext(); ) {
                if (it.next().isUserMusic == 1) {
                    it.remove();
                }
            }
        }
        for (MusicStoreInfoData info : list) {
            for (MusicStoreInfoData old : localMusic) {
                if (old.id == info.id) {
                    // The play state carries over by id from the previous local list, so a playing
                    // row keeps its state across a refresh.
                    info.playState = old.playState;
                }
            }
        }
        localMusic.clear();
        localMusic.addAll(list);
        // The list is stored and returned, and a separate copy is posted so listeners don't share
        // it.
        Sly.postMessage(new InfoListMessage(new ArrayList<>(list)));
        return list;
    }

    public void queryMediaStore(ContentResolver resolver, long minDuration, long maxDuration, List<MusicStoreInfoData> out) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        // Columns are read by position, so their order here fixes the indexes 0 to 5 used below.
        // Rows are filtered by inclusive duration bounds and sorted by title.
        try (Cursor cursor = resolver.query(uri, columns, MediaStore.Audio.Media.DURATION + ">=? AND " + MediaStore.Audio.Media.DURATION + "<=?",
                new String[]{String.valueOf(minDuration), String.valueOf(maxDuration)}, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                // Rows whose file is missing from disk are skipped.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                MusicStoreInfoData info = new MusicStoreInfoData();
                info.id = cursor.getLong(0);
                info.name = cursor.getString(1);
                info.singer = cursor.getString(2);
                info.musicPath = path;
                info.musicDuration = cursor.getInt(4);
                info.musicSize = cursor.getInt(5);
                info.isLocalMusic = 1;
                info.isFromLocal = true;
                info.state = IMusicStoreClient.DownLoadState.FINISH;
                out.add(info);
            }
        } catch (RuntimeException e) {
            // Runtime failures of the query, such as a SecurityException without storage
            // permission, are logged and leave out unchanged.
            MLog.error(TAG, "queryMediaStore", e);
        }
    }

    public static MusicStoreInfoData copyOf(MusicStoreInfoData info) {
        // A deep copy through a JSON round trip. Fields that Gson does not serialize, such as
        // transient ones, are not copied.
        return JsonParser.GSON.fromJson(JsonParser.toJson(info), MusicStoreInfoData.class);
    }

    @Override
    public MusicStoreInfoData getLocalMusicInfo(long musicId) {
        return findById(localMusic, musicId);
    }

    @Override
    public MusicStoreInfoData getUploadedMusicInfo(long musicId) {
        return findById(uploadedMusic, musicId);
    }

    @Override
    public MusicStoreInfoData getDownloadedMusicInfo(long musicId) {
        return cachedMusic.get(musicId);
    }

    public static MusicStoreInfoData findById(List<MusicStoreInfoData> list, long musicId) {
        // A linear scan that returns the first song with the id, or null.
        for (MusicStoreInfoData info : list) {
            if (info.id == musicId) {
                return info;
            }
        }
        return null;
    }

    /** Voice templates the user recorded come first in the local list; none are kept here yet. */
    @Override
    public void addUserTalkSongMusicToList(List<MusicStoreInfoData> list) {
        if (list == null) {
            return;
        }
        // Local songs marked as user records that are not already in the list are appended at its
        // end. A null list is ignored.
        for (MusicStoreInfoData info : localMusic) {
            if (info.isUserRecord && !list.contains(info)) {
                list.add(info);
            }
        }
    }
}

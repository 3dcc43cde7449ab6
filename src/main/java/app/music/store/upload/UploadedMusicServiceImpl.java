/*
 * Keeps the uploaded songs in memory. They are read from a JSON file in the music store folder on
 * first use, and the whole file is rewritten after each insert. Every public method synchronizes
 * on the instance, and insert and getAllMusicList call load first, so the file is read before any
 * read or change. getAllMusicList returns a new list holding the list's own entries, with each
 * entry's state refreshed from whether its local file exists.
 */
package app.music.store.upload;

import app.music.store.core.impl.MusicStoreCoreImpl;
import c.k.b.util.FileUtil2;

import com.bi.basesdk.util.JsonParser;
import com.bi.musicstore.music.api.IMusicStoreClient;
import com.bi.musicstore.music.api.IUploadedMusicService;
import com.bi.musicstore.music.api.MusicFileMeta;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's uploaded songs, newest first: each one the attachment upload accepted is inserted here
 * and kept in a JSON file in the music store folder.
 */
public class UploadedMusicServiceImpl implements IUploadedMusicService {

    public static final String TAG = "UploadedMusicService";
    public static final String FILE = "uploaded_music.json";

    /**
     * Index 0 is the newest entry, since insert adds at the front.
     */
    public final List<MusicStoreInfoData> list = new ArrayList<>();
    public boolean loaded;

    public synchronized void load() {
        if (loaded) {
            return;
        }
        // This is set before reading, so a missing or unparsable file is not read again and the
        // list starts empty.
        loaded = true;
        File file = new File(MusicStoreCoreImpl.musicDir(), FILE);
        if (!file.isFile()) {
            return;
        }
        try {
            String json = FileUtil2.readFileToString(file.getAbsolutePath());
            list.addAll(JsonParser.parseList(com.google.gson.JsonParser.parseString(json), MusicStoreInfoData.class));
        } catch (RuntimeException e) {
            MLog.error(TAG, "load", e);
        }
    }

    public synchronized void save() {
        // Opening the stream truncates the file, so a successful write leaves exactly the current
        // list. Errors are only logged.
        try (FileOutputStream out = new FileOutputStream(new File(MusicStoreCoreImpl.musicDir(), FILE))) {
            out.write(JsonParser.toJson(list).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            MLog.error(TAG, "save", e);
        }
    }

    @Override
    public synchronized List<MusicStoreInfoData> getAllMusicList() {
        load();
        List<MusicStoreInfoData> out = new ArrayList<>();
        for (MusicStoreInfoData info : list) {
            // The state is recomputed on each call and stored on the shared entry. It is FINISH
            // while the file at musicPath exists and NORMAL otherwise.
            info.state = new File(info.musicPath).isFile() ? IMusicStoreClient.DownLoadState.FINISH : IMusicStoreClient.DownLoadState.NORMAL;
            out.add(info);
        }
        return out;
    }

    /**
     * Records an uploaded song: its local file, the uploaded url, length, name and uploader; from
     * is where the upload began (the caller passes the song's cover). A song uploaded again
     * replaces its earlier entry.
     */
    @Override
    public synchronized void insert(MusicFileMeta fileMeta, String from) {
        load();
        MusicStoreInfoData info = new MusicStoreInfoData();
        // An empty resource url falls back to the hash of the local path, so a song without a url
        // is keyed by its file.
        info.id = fileMeta.getResourceUrl().isEmpty() ? fileMeta.getFilePath().hashCode() : fileMeta.getResourceUrl().hashCode();
        info.name = fileMeta.getMusicName();
        info.singer = fileMeta.getArtists();
        info.musicUrl = fileMeta.getResourceUrl();
        info.musicPath = fileMeta.getFilePath();
        info.musicDuration = (int) fileMeta.getDuration();
        info.imgUrl = fileMeta.getCoverUrl().isEmpty() && from != null ? from : fileMeta.getCoverUrl();
        info.authorUid = fileMeta.getUid();
        info.isUserMusic = 1;
        info.source = 1;
        File file = new File(info.musicPath);
        // File.length returns 0 when the file is missing.
        info.musicSize = (int) file.length();
        info.state = file.isFile() ? IMusicStoreClient.DownLoadState.FINISH : IMusicStoreClient.DownLoadState.NORMAL;
        for (Iterator<MusicStoreInfoData> it = list.iterator(); it.hasNext(); ) {
            MusicStoreInfoData old = it.next();
            // Drops every earlier entry with the same id or the same path. For example, a song
            // uploaded again from the same file under a new url is dropped because its path
            // matches.
            if (old.id == info.id || old.musicPath.equals(info.musicPath)) {
                it.remove();
            }
        }
        list.add(0, info);
        save();
    }
}

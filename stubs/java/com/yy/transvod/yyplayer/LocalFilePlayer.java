// Part of the transvod player stand-in (not an SDK class): "plays" a local file (path or file: url; other urls come
// from the cache folder the pre-downloader shares, or are fetched into it first) without decoding: on the main looper it reports buffering, duration,
// size, prepared, start and first frame, then progress by the clock every 200 ms, and the end (messages as the SDK numbers them).
package com.yy.transvod.yyplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.yy.transvod.download.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalFilePlayer implements YYPlayerProtocol {
    public static final int MSG_START = 1, MSG_STOP = 2, MSG_PROGRESS = 3, MSG_PAUSE = 4, MSG_BUFFERING = 5,
            MSG_ERROR = 7, MSG_RESUME = 9, MSG_DURATION = 11, MSG_FIRST_FRAME = 15, MSG_PREPARED = 19,
            MSG_BUFFER_END = 21, MSG_VIDEO_SIZE = 24, MSG_PLAY_END = 25;
    private static final AtomicInteger NEXT_UID = new AtomicInteger(1);

    private final int uid = NEXT_UID.getAndIncrement();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlayerConfig config;
    private final View view;
    private volatile OnMessageListenerWrapper listener;
    private String url;
    private long length;
    private long positionMs;
    private long startedAt;
    private boolean playing;
    private boolean prepared;
    private int generation;
    private boolean released;

    public LocalFilePlayer(Context context, PlayerConfig config) {
        this.config = config != null ? config : new PlayerConfig();
        this.view = this.config.mIsTextureView ? new TextureView(context) : new SurfaceView(context);
    }

    @Override
    public int getPlayerUID() {
        return uid;
    }

    @Override
    public void setOnMessageWrapperListener(OnMessageListenerWrapper listener) {
        this.listener = listener;
    }

    @Override
    public void setDisplayMode(int mode) {
    }

    @Override
    public void setCacheTime(int cacheTimeMs) {
    }

    @Override
    public Object getPlayerView() {
        return view;
    }

    @Override
    public void playUrl(final String url, UrlOption option) {
        stopPlay();
        this.url = url;
        this.prepared = false;
        this.positionMs = 0;
        final int gen = ++generation;
        send(MSG_BUFFERING, 0, 0, url);
        new Thread(() -> {
            File file = resolve(url);
            MediaFileInfo info = file != null ? MediaFileInfo.read(file) : null;
            main.post(() -> onResolved(gen, info));
        }, "local-player-prepare").start();
    }

    private File resolve(String url) {
        try {
            if (url.startsWith("file:")) {
                File f = new File(new URL(url).getPath());
                return f.isFile() ? f : null;
            }
            if (!url.contains("://")) {
                File f = new File(url);
                return f.isFile() ? f : null;
            }
            File dir = new File(config.mCacheDir != null ? config.mCacheDir : System.getProperty("java.io.tmpdir"));
            dir.mkdirs();
            // The pre-downloader (DownloadManager) keeps urls in the same cache folder: a prepared url plays from there.
            File out = DownloadManager.cacheFile(dir.getAbsolutePath(), url);
            if (out.isFile() && MediaFileInfo.read(out).durationMs > 0) {
                return out;
            }
            try (InputStream in = new URL(url).openStream(); OutputStream o = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    o.write(buf, 0, n);
                }
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    private void onResolved(int gen, MediaFileInfo info) {
        if (gen != generation || released) {
            return;
        }
        if (info == null) {
            send(MSG_ERROR, 1, 0, url);
            return;
        }
        length = info.durationMs;
        prepared = true;
        send(MSG_DURATION, length, 0, url);
        if (info.width > 0) {
            send(MSG_VIDEO_SIZE, info.width, info.height, url);
        }
        send(MSG_BUFFERING, 100, 0, url);
        send(MSG_BUFFER_END, 100, 0, url);
        send(MSG_PREPARED, 0, 0, url);
        startClock();
        send(MSG_START, 0, 0, url);
        send(MSG_FIRST_FRAME, 0, 0, url);
        tick(gen);
    }

    private void startClock() {
        playing = true;
        startedAt = SystemClock.uptimeMillis() - positionMs;
    }

    private void tick(final int gen) {
        if (gen != generation || !playing) {
            return;
        }
        positionMs = Math.min(length, SystemClock.uptimeMillis() - startedAt);
        send(MSG_PROGRESS, length, positionMs, url);
        if (positionMs >= length) {
            playing = false;
            send(MSG_PLAY_END, positionMs, length, url);
            return;
        }
        main.postDelayed(() -> tick(gen), 200);
    }

    @Override
    public void play() {
        if (prepared && !playing && !released) {
            if (positionMs >= length) {
                positionMs = 0;
            }
            startClock();
            send(MSG_RESUME, 0, 0, url);
            tick(generation);
        }
    }

    @Override
    public void pausePlay() {
        if (playing) {
            positionMs = Math.min(length, SystemClock.uptimeMillis() - startedAt);
            playing = false;
            send(MSG_PAUSE, positionMs, 0, url);
        }
    }

    @Override
    public void stopPlay() {
        boolean wasActive = playing || url != null && !prepared;
        generation++;
        playing = false;
        if (wasActive) {
            send(MSG_STOP, 0, 0, url);
        }
    }

    @Override
    public void clearRender() {
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public String getPlayingUrl() {
        return url;
    }

    @Override
    public void releasePlayer() {
        stopPlay();
        released = true;
        listener = null;
    }

    private void send(int type, long param1, long param2, String param3) {
        OnMessageListenerWrapper l = listener;
        if (l != null) {
            l.handleMsg(new MsgParamsEventArgs(type, param1, param2, param3));
        }
    }
}

// Stand-in for the transvod SDK's media pre-downloader (com.yy.transvod.download.DownloadManager): copies a url
// (file path, file:, or http on loopback) into the cache folder on a worker thread, reporting progress, then finished or failed.
package com.yy.transvod.download;

import com.yy.transvod.download.downloadevent.DownloadManagerEventBase;
import com.yy.transvod.download.downloadevent.DownloadManagerEventDownloadProgress;
import com.yy.transvod.yyplayer.UrlOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager implements IDownloadManager {
    private final DownloadManagerConfigure config;
    private final Map<String, Thread> running = new ConcurrentHashMap<>();
    private volatile OnEventListener listener;

    public DownloadManager(DownloadManagerConfigure config) {
        this.config = config;
    }

    public void setEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public static File cacheFile(String dir, String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + ".media");
    }

    public void startDownloadMedia(final String url, UrlOption option) {
        if (url == null || running.containsKey(url)) {
            return;
        }
        Thread t = new Thread(() -> download(url), "media-predownload");
        running.put(url, t);
        t.start();
    }

    private void download(String url) {
        File out = cacheFile(config.cacheDir, url);
        boolean ok = false;
        try {
            InputStream in;
            long total;
            if (url.contains("://")) {
                URLConnection conn = new URL(url).openConnection();
                total = conn.getContentLengthLong();
                in = conn.getInputStream();
            } else {
                File f = new File(url);
                total = f.length();
                in = new FileInputStream(f);
            }
            out.getParentFile().mkdirs();
            try (InputStream src = in; OutputStream dst = new FileOutputStream(out)) {
                byte[] buf = new byte[64 * 1024];
                long offset = 0;
                int n;
                while ((n = src.read(buf)) > 0) {
                    if (running.get(url) != Thread.currentThread()) {
                        return;
                    }
                    dst.write(buf, 0, n);
                    offset += n;
                    post(url, new DownloadManagerEventDownloadProgress(offset, total > 0 ? total : offset));
                }
            }
            ok = true;
        } catch (Exception e) {
            out.delete();
        } finally {
            if (running.remove(url, Thread.currentThread())) {
                post(url, new DownloadManagerEventBase(ok ? DownloadManagerEventBase.FINISHED : DownloadManagerEventBase.FAILED));
            }
        }
    }

    private void post(String url, DownloadManagerEventBase event) {
        OnEventListener l = listener;
        if (l != null) {
            l.handleEvent(url, event);
        }
    }

    public void stopDownloadMedia(String url) {
        if (url != null) {
            running.remove(url);
        }
    }

    public void removeCache(String url) {
        if (url != null) {
            stopDownloadMedia(url);
            cacheFile(config.cacheDir, url).delete();
        }
    }
}

/*
 * Pre-downloads short-video media ahead of playback through a DownloadManager, one url at a time.
 * Items wait in pendingQueue; startNextDownload starts the first unprepared one, and handleEvent
 * reacts to download events for it. On event type 2, or once the downloaded fraction reaches the
 * item's percent (type 5), the item is marked prepared, moved into preparedMap and the next one
 * starts; on type 3 it is dropped and the next one starts. currentUrl is the url being played:
 * switchUrl updates it and stops the previous url's download, and stopDownload never stops
 * currentUrl. Every downloader call is skipped until initDownloadManager has run.
 */
package app.cache2;

import android.text.TextUtils;

import app.player.PlayerManager;

import com.dralavo.commonutil.system.RuntimeContext;
import com.dralavo.yyvodplayer.manager.IPrepareData;
import com.yy.transvod.download.CronetConfig;
import com.yy.transvod.download.DownloadManager;
import com.yy.transvod.download.IDownloadManager;
import com.yy.transvod.download.OnEventListener;
import com.yy.transvod.download.downloadevent.DownloadManagerEventBase;
import com.yy.transvod.download.downloadevent.DownloadManagerEventDownloadProgress;
import com.yy.transvod.yyplayer.UrlOption;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import tv.athena.klog.api.KLog;

/**
 * 小视频播放功能体的预缓存器
 */
public class VideoPreparer implements OnEventListener {
    /**
     * Filled by the constructor and used by buildCacheDir as the name of this instance's cache
     * subdirectory.
     */
    public String cacheId = "";
    public String appId = "";
    public String dataDir = "";
    public String cronetKey = "";
    public String cacheRoot = "";

    public DownloadManager downloader = null;
    /**
     * True while a chain of pre-downloads runs: startDownload sets it, startNextDownload clears it
     * once pendingQueue is empty, and handleEvent ignores events while it is false.
     */
    public boolean downloading = false;
    public String currentUrl = null;

    //已经完成预下载的url-数据映射
    public final HashMap<String, IPrepareData> preparedMap = new HashMap<String, IPrepareData>();
    /**
     * Also the lock that handleEvent holds while it changes the queue, preparedMap and the
     * download chain.
     */
    public final LinkedList<IPrepareData> pendingQueue = new LinkedList<IPrepareData>();

    public VideoPreparer() {
        // cacheId is still empty here, so generateCacheId fills it with the current time in
        // milliseconds.
        cacheId = generateCacheId();
    }

    public final UrlOption buildUrlOption(IPrepareData data) {
        UrlOption.UrlProto urlProto = UrlOption.UrlProto.URL_PROTO_HTTP;
        if (data != null) {
            // Null data or an unknown protocol code keeps the HTTP default.
            switch (data.urlProtoType()) {
                case 1:
                    urlProto = UrlOption.UrlProto.URL_PROTO_HTTP;
                    break;
                case 2:
                    urlProto = UrlOption.UrlProto.URL_PROTO_QUIC;
                    break;
                case 4:
                    urlProto = UrlOption.UrlProto.URL_PROTO_LOCAL;
                    break;
            }
        }
        return new UrlOption(urlProto);
    }

    public final void startDownload(IPrepareData data) {
        // Without a downloader nothing starts and the downloading flag is left unchanged.
        if (downloader != null) {
            downloading = true;
            downloader.startDownloadMedia(data.getUrl(), buildUrlOption(data));
        }
    }

    public static volatile VideoPreparer instance = null;

    public static VideoPreparer getInstance() {
        if (instance == null) {
            synchronized (VideoPreparer.class) {
                if (instance == null) {
                    instance = new VideoPreparer();
                }
            }
        }
        return instance;
    }

    /**
     * appId, cacheRoot, dataDir and cronetKey are read only when the manager is first built;
     * setDataDir or setCacheRoot called later does not change an existing manager.
     */
    public void initDownloadManager() {
        if (downloader == null) {
            // buildCacheDir returns an empty string if the directory cannot be made or an
            // exception is thrown, and that value is passed on as it is.
            String dir = buildCacheDir();
            IDownloadManager.DownloadManagerConfigure config = new IDownloadManager.DownloadManagerConfigure(appId,
                    cacheRoot, dataDir, dir, RuntimeContext.getContext(), null, new CronetConfig(cronetKey));

            downloader = new DownloadManager(config);
            // Registers this object so the manager's download events arrive in handleEvent.
            downloader.setEventListener(this);
            KLog.i("VideoPrepare", "cacheDir=" + dir);
        }
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void switchUrl(String url) {
        if (url != null && !url.equals(currentUrl)) {
            // currentUrl must be updated before stopDownload, because stopDownload refuses to stop
            // the url equal to currentUrl. Example: with currentUrl "a", switchUrl("b") sets "b"
            // and then stops "a". A null url or the current url does nothing.
            String lastUrl = currentUrl;
            currentUrl = url;
            stopDownload(lastUrl);
        }
    }

    public final void stopDownload(String url) {
        // The currentUrl check keeps the url the player is showing from being stopped by the
        // pre-download logic.
        if (downloader != null && !TextUtils.isEmpty(url) && !url.equals(currentUrl)) {
            downloader.stopDownloadMedia(url);
        }
    }

    @Override
    public void handleEvent(String url, DownloadManagerEventBase event) {
        if (event != null) {
            switch (event.eventType) {
                case 2: {
                    synchronized(pendingQueue) {
                        // Completion of the url being played, or any completion while no
                        // pre-download chain runs, is ignored.
                        if (url.equals(currentUrl) || !downloading) {
                            return;
                        }

                        // Only urls still in pendingQueue are handled; events for other urls are
                        // dropped.
                        IPrepareData data = findPrepareData(url);
                        if (data != null) {
                            stopDownload(url);
                            pendingQueue.remove(data);
                            data.setPrepared(true);
                            preparedMap.put(data.getUrl(), data);
                            startNextDownload();
                        }
                    }
                    break;
                }

                case 3: {
                    synchronized(pendingQueue) {
                        // currentUrl is not excluded here, but stopDownload still will not stop
                        // it; the item leaves the queue without being marked prepared.
                        if (!downloading)
                            return;

                        IPrepareData data = findPrepareData(url);
                        if (data != null) {
                            pendingQueue.remove(data);
                            stopDownload(url);
                            startNextDownload();
                        }
                    }
                    break;
                }

                case 5: { // progress
                    synchronized(pendingQueue) {
                        if (url == null || url.equals(currentUrl)) {
                            return;
                        }

                        if (!downloading || !(event instanceof DownloadManagerEventDownloadProgress)) {
                            return;
                        }

                        DownloadManagerEventDownloadProgress e = (DownloadManagerEventDownloadProgress)event;
                        IPrepareData data = findPrepareData(url);
                        if (data != null) {
                            float threshold = data.percent();
                            // Example: offset 300000 of totalSize 1000000 gives 0.3, which meets a
                            // percent of 0.3, so the item counts as prepared before the whole file
                            // is downloaded.
                            if (e.offset * 1.0f / e.totalSize >= threshold) {
                                data.setPrepared(true);
                                preparedMap.put(data.getUrl(), data);
                                pendingQueue.remove(data);
                                stopDownload(url);
                                startNextDownload();
                            }
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Starts only the first pending item that is not yet prepared. If every pending item is
     * already prepared, nothing starts and downloading stays true.
     */
    public final void startNextDownload() {
        if (!downloading)
            return;

        if (pendingQueue != null && pendingQueue.size() > 0) {
            for (IPrepareData data : pendingQueue) {
                if (data != null && !data.prepared()) {
                    startDownload(data);
                    break;
                }
            }
        } else {
            downloading = false;
        }
    }

    public String generateCacheId() {
        // Only the first call assigns a value, so later calls return the same id and the cache
        // directory stays the same.
        if (TextUtils.isEmpty(cacheId)) {
            cacheId = String.valueOf(System.currentTimeMillis());
        }
        return cacheId;
    }

    public final String buildCacheDir() {
        try {
            // Any exception thrown while building the path is caught and yields an empty string.
            File cacheDir = new File(PlayerManager.instance.getCacheDir(), generateCacheId());

            if (!cacheDir.exists()) {
                if (!cacheDir.mkdirs()) {
                    KLog.e("VideoPrepare","Can't create video cache dir " + cacheDir);
                    return "";
                }
            }
            // The trailing slash is appended after the absolute path before it is handed to the
            // download manager as its directory.
            return cacheDir.getAbsolutePath() + "/";
        } catch (Exception e) {
            KLog.e("VideoPrepare", "Set log dir error", e);
        }
        return "";
    }

    public void clearCache(String url) {
        if (downloader != null) {
            downloader.removeCache(url);
        }
    }

    public void setCacheRoot(String cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public final IPrepareData findPrepareData(String url) {
        // Linear scan where the first item whose url equals the argument wins; an empty url or an
        // empty queue returns null.
        if (!TextUtils.isEmpty(url) && pendingQueue != null && pendingQueue.size() > 0) {
            for (IPrepareData data : pendingQueue) {
                if (data != null) {
                    String dataUrl = data.getUrl();
                    if (!TextUtils.isEmpty(dataUrl) && dataUrl.equals(url)) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

}

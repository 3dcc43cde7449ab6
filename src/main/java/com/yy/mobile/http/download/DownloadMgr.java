/*
 * Provides one shared download entry point that maps each url to the Observable of its in-progress
 * download. downloadWithProgress creates that Observable through DownloadDispatcher on the first
 * request and caches it by url. Later requests for the url get the cached one until it completes,
 * errors or is disposed, and any of these removes the entry. Static setters change the concurrency
 * limit for the dispatcher of an existing instance or for one created later.
 */
package com.yy.mobile.http.download;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public class DownloadMgr {

    public static final int DEFAULT_MAX_RUNNING_COUNT = 3;
    public static final String TAG = "Downloader";
    /**
     * Read when an instance is constructed, so setting it before getIns first runs sets the limit
     * of the dispatcher created then.
     */
    public static int sMaxDownloadingCount = DEFAULT_MAX_RUNNING_COUNT;

    public static DownloadMgr sINS = null;

    @SuppressWarnings("unused")
    public static DownloadMgr getIns() {
        // Created lazily on the first call; later calls return the same instance.
        if (sINS == null) {
            sINS = new DownloadMgr();
        }
        return sINS;
    }

    public DownloadDispatcher mDispatcher;
    /**
     * Keys are urls only, so a second request with the same url but a different savePath receives
     * the first request's Observable.
     */
    public Map<String, Observable<FileInfo>> mDownloadingMap
            = Collections.synchronizedMap(new ArrayMap<>());


    public DownloadMgr() {
        mDispatcher = new DownloadDispatcher(sMaxDownloadingCount);
        mDispatcher.setMaxDownloadCount(sMaxDownloadingCount);
    }

    /**
     * set Default  Max Downloading Count
     *
     * @param defaultMaxCount max value
     */
    public static void setDefaultMaxDownloadingCount(int defaultMaxCount) {
        // Values below 1 are ignored. Valid ones go only to HttpDownloadSpeedMonitor, not to
        // sMaxDownloadingCount or the dispatcher.
        if (defaultMaxCount < 1) {
            return;
        }
        HttpDownloadSpeedMonitor.INSTANCE.setMaxDefaultDownloadCount(defaultMaxCount);
    }

    /**
     * set  Max Downloading Count
     *
     * @param maxCount max value
     */
    @SuppressWarnings("unused")
    public static void setMaxDownloadingCount(int maxCount) {
        if (maxCount < 1) {
            return;
        }
        DownloadMgr.sMaxDownloadingCount = maxCount;
        if (sINS != null) {
            sINS.mDispatcher.setMaxDownloadCount(DownloadMgr.sMaxDownloadingCount);
        }
    }


    /**
     * download and only get final File
     *
     * @param url      downlad url
     * @param savePath save path
     * @return Observable Ojbect
     */
    @SuppressWarnings("unused")
    public Observable<File> download(String url, String savePath) {
        // Progress events are filtered out, leaving only events marked done that carry a file.
        return downloadWithProgress(url, savePath)
                .filter(fileInfo -> fileInfo.mIsDone && fileInfo.mFile != null)
                .map(fileInfo -> fileInfo.mFile);
    }


    public Observable<FileInfo> downloadWithProgress(String url, String savePath) {
        return downloadWithProgress(url, savePath, false);
    }

    /**
     * @param url      downlad url
     * @param savePath save path
     * @param share    true is share! other requestDownload will give the FileInfo Event
     * @return Observable Ojbect
     */
    public Observable<FileInfo> downloadWithProgress(@NonNull String url, @NonNull String savePath,
                                                     boolean share) {
        Observable<FileInfo> downloading = mDownloadingMap.get(url);
        if (downloading == null) {
            //create new Task
            Observable<FileInfo> downloadApiCall = mDispatcher.download(url, savePath, 5)
                    .doOnComplete(() -> {
                        mDownloadingMap.remove(url);
                        MLog.info(TAG, "URL %s Download Complete", url);
                    })
                    .doOnError(e -> mDownloadingMap.remove(url))
                    .doOnDispose(() -> {
                        MLog.info(TAG, "URL %s Download Task Canceled!", url);
                        mDownloadingMap.remove(url);
                    });
            // With share, all subscribers use one upstream subscription and so one download.
            // Without it the cached Observable is cold, so each extra subscription reaches the
            // dispatcher again, where the repeated url is ignored.
            if (share) {
                downloadApiCall = downloadApiCall.share();
            }
            mDownloadingMap.put(url, downloadApiCall);
            return downloadApiCall;
        } else {
            if (share) {
                // Moves a still-waiting task for this url to the front of the dispatcher's queue.
                mDispatcher.promoteDownloadTask(url);
            }
            return downloading;
        }
    }
}

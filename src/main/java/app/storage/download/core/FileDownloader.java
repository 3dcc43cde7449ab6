package app.storage.download.core;

import com.dralavo.storage.downloader.Downloader;

import io.reactivex.Observable;

/**
 * One file's download through the shared Downloader: progress results, then the finished one.
 */
public class FileDownloader {

    public static Observable<DownloadResult> download(String url, String path) {
        return Downloader.getInstance().buildDownloadObservable(url, path);
    }
}

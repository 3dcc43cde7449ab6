package app.storage.download.core;

import com.dralavo.storage.downloader.Downloader;

import com.dralavo.storage.downloader.RequestException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * One file's download through the shared Downloader: progress results, then the finished one.
 */
public class FileDownloader {

    public static Observable<DownloadResult> download(String url, String path) {
        return Downloader.getInstance().buildDownloadObservable(url, path);
    }

    /**
     * The same download reported to a listener: onProgress for progress, onFinish for the finished
     * file, onFailure for a failed one (tag is handed back as given).
     */
    public static Disposable download(Object tag, String url, String path, MultiDownloadListener<DownloadResult> listener) {
        return download(url, path).subscribe(r -> {
            if (r.status == 0) listener.onProgress(tag, r);
            else if (r.status == 1) listener.onFinish(tag, r);
            else listener.onFailure(tag, r);
        }, e -> listener.onFailure(tag, new DownloadResult(path, url, 2,
                e instanceof RequestException ? (RequestException) e : new RequestException(-1, String.valueOf(e.getMessage()), e))));
    }
}

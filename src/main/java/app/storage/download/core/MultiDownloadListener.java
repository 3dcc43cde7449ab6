package app.storage.download.core;

import io.reactivex.disposables.Disposable;

/**
 * Download callbacks; a listener overrides the ones it needs. Downloader calls onStart, onProgress,
 * onFinish and onFailure; a batch calls onProgress, onComplete and onError for each file.
 */
public abstract class MultiDownloadListener<T> {

    public void onStart(Disposable disposable) {
    }

    public void onProgress(Object tag, T result) {
    }

    public void onFinish(Object tag, T result) {
    }

    public void onFailure(Object tag, T result) {
    }

    public void onComplete(Object tag, T result) {
    }

    public void onError(Object tag, T result) {
    }
}

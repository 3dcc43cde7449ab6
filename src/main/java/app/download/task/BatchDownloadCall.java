/*
 * Starts one download per url/path pair and merges them into a single result stream for one
 * callback. Each download's events are handled on the Android main thread, where the listener
 * hears per-item progress, completion or error and the shared lists and progress fields are
 * updated; after each event a status-0 summary goes to the callback unless canceled. Each stream
 * then keeps only its last event, and those last events are gathered into one list once every
 * download has ended. cancel silences the intermediate summaries and disposes the merged
 * subscription.
 */
package app.download.task;

import android.util.Pair;

import app.storage.download.core.DownloadResult;
import app.storage.download.core.FileDownloader;
import app.storage.download.core.MultiDownloadListener;
import app.storage.download.core.MultiDownloadResult;

import com.dralavo.arch.observable.AsyncMultiCall;
import com.dralavo.storage.downloader.RequestException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BatchDownloadCall implements AsyncMultiCall<MultiDownloadResult> {
    public final List<String> urls;
    public final List<String> paths;
    public final MultiDownloadListener listener;

    public Disposable disposable;
    /**
     * Filled on the main thread from status-1 events and passed into every summary together with
     * failedItems.
     */
    public List<DownloadResult> completedItems = new ArrayList<>();
    public List<DownloadResult> failedItems = new ArrayList<>();
    /**
     * Maps each url/path Pair to that item's latest fraction in 0..1; android.util.Pair compares
     * both fields, so a repeated url/path pair shares one entry.
     */
    public Map<Object, Float> progressMap = new ConcurrentHashMap<>();
    /**
     * Only grows: each update keeps the larger of the old value and the new average, so a lower
     * recomputed average never pulls the reported progress back.
     */
    public float totalProgress = 0f;
    /**
     * Volatile so a cancel from another thread is seen by the handlers; it only silences the
     * status-0 summaries, while listener calls and list updates still happen.
     */
    public volatile boolean canceled = false;
    public Callback<MultiDownloadResult> callback;

    public BatchDownloadCall(List<String> urls, List<String> paths, MultiDownloadListener listener) {
        this.urls = urls;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public void cancel() {
        // The flag is set before disposing so handlers already running skip their summary;
        // disposable stays null until enqueue has subscribed.
        canceled = true;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * paths must hold at least as many entries as urls, since each index of urls is read from both
     * lists.
     */
    @Override
    public void enqueue(final Callback<MultiDownloadResult> callback) {
        this.callback = callback;
        List<io.reactivex.Observable<DownloadResult>> callList = new ArrayList<>();
        for (int index = 0; index < urls.size(); index++) {
            final String url = urls.get(index);
            final String path = paths.get(index);
            Pair<String, String> pair = new Pair<>(url, path);
            // Handlers run on the main thread; after them the stream moves to the io scheduler and
            // takeLast(1) passes on only the item's final event, normally its status-1 result.
            callList.add(FileDownloader.download(url, path)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<DownloadResult>() {
                        @Override
                        public void accept(DownloadResult downloadResult) throws Exception {
                            if (downloadResult.status == 0) {
                                if (listener != null) {
                                    listener.onProgress(pair, downloadResult);
                                }
                            } else if (downloadResult.status == 1) {
                                if (listener != null) {
                                    listener.onComplete(pair, downloadResult);
                                }
                                completedItems.add(downloadResult);
                            }
                            if (!isCanceled()) {
                                // Fraction example: 512 of 2048 bytes gives 0.25; with no known
                                // total the fraction is 1 for a completed item and 0 otherwise.
                                totalProgress = Math.max(totalProgress,
                                        updateProgress(pair, downloadResult.totalBytes > 0
                                                ? downloadResult.currentBytes * 1.0f / downloadResult.totalBytes
                                                : (downloadResult.status == 1 ? 1f : 0f)));

                                MultiDownloadResult result = new MultiDownloadResult(
                                        0,
                                        getTaskCount(), totalProgress, completedItems, failedItems);
                                callback.onNext(result);
                            }
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed item is recorded with status 2 and the converted error;
                            // totalProgress is left unchanged.
                            DownloadResult result = new DownloadResult<>(
                                    path, url, 2, RequestException.transformException(throwable));
                            if (listener != null) {
                                listener.onError(pair, result);
                            }
                            failedItems.add(result);
                            if (!isCanceled()) {
                                MultiDownloadResult multiDownloadResult = new MultiDownloadResult(
                                        0,
                                        getTaskCount(), totalProgress, completedItems, failedItems);
                                callback.onNext(multiDownloadResult);
                            }
                        }
                    }).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .takeLast(1));
        }

        // mergeDelayError lets the other downloads finish after one fails and reports the error
        // only at the end; toList then emits all final results together once, or nothing if an
        // error arrives.
        io.reactivex.Observable.mergeDelayError(callList)
                .toList()
                .toObservable()
                .subscribe(new Observer<List<DownloadResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<DownloadResult> downloadResults) {
                        // Success summary: status 1, progress forced to 1, the collected final
                        // results and no failed list; callback completion is signaled here because
                        // the onComplete below does nothing.
                        MultiDownloadResult result = new MultiDownloadResult(1,
                                getTaskCount(), 1f, downloadResults, null);
                        callback.onNext(result);
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure summary with status 2 keeps the progress and lists gathered so
                        // far, adds the converted error, then completes the callback.
                        MultiDownloadResult result = new MultiDownloadResult(2,
                                getTaskCount(), totalProgress, completedItems, failedItems, RequestException.transformException(e));
                        callback.onNext(result);
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Null urls count as zero tasks.
     */
    public int getTaskCount() {
        return (urls != null) ? urls.size() : 0;
    }

    /**
     * Stores the progress of one task and returns the averaged progress of all tasks.
     */
    public float updateProgress(Object key, float progress) {
        // The lock makes the put and the sum one step, so two updates cannot interleave and report
        // a mixed total.
        synchronized (progressMap) {
            if (key != null) {
                progressMap.put(key, progress);
            }
            float sumProgress = 0;
            for (Map.Entry<Object, Float> entry : progressMap.entrySet()) {
                // Each stored fraction is weighted by 1/taskCount and items without an entry count
                // as 0; for example 4 tasks with fractions 1 and 0.5 and none yet for two give
                // (1+0.5)/4 = 0.375.
                sumProgress += entry.getValue() * ((1f * 1) / getTaskCount());
            }
            return sumProgress;
        }
    }
}

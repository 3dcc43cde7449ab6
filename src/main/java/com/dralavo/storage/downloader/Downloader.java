/*
 * Downloads files over HTTP for the whole process through one shared instance built on Retrofit
 * and RxJava 2. A Retrofit client is built lazily from an OkHttpClient, and the shared apiService
 * streams a response body that FileDownloadCall, run through RxTaskRunner, writes to the
 * destination path while emitting DownloadResult items; batch downloads use BatchDownloadCall and
 * emit MultiDownloadResult. Each subscription is stored under a caller-supplied tag and also in a
 * CompositeDisposable, so cancelTag can stop it, and its terminal event releases both entries.
 * Failures are turned into result items with a failure state, so listeners learn of errors through
 * onFailure, not onError.
 */
package com.dralavo.storage.downloader;

import android.content.Context;

import core.kit.base.rx.RxEmitter;
import app.cache.task.RxTaskRunner;
import app.storage.download.core.DownloadResult;
import app.storage.download.core.MultiDownloadListener;
import app.storage.download.core.MultiDownloadResult;
import app.download.task.BatchDownloadCall;
import app.download.task.FileDownloadCall;
import core.kit.download.api.util.HttpClientFactory;
import app.rx.util.SchedulerTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class Downloader {

    /**
     * Built at most once: setHttpClient ignores later clients after this is set.
     */
    public Retrofit retrofit;
    public Context context;

    /**
     * Field initializers run before this body, so disposablesByTag already exists here while
     * disposables, which has no initializer, is still null.
     */
    public Downloader() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
    }

    /**
     * Holds the most recent subscription per tag; starting a second download with the same tag
     * replaces the entry, so cancelTag then reaches only the newer one.
     */
    public Map<Object, Disposable> disposablesByTag = new ConcurrentHashMap<>();

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static Downloader instance = new Downloader();

        public static Downloader getInstance() {
            return instance;
        }
    }

    public static Downloader getInstance() {
        return SingletonHolder.getInstance();
    }

    public interface BaseApiService {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String fileUrl);
    }

    public void setHttpClient(OkHttpClient httpClient) {
        // 配置统一的
        if (retrofit == null && httpClient != null) {
            // Retrofit.Builder refuses to build without a base URL, but every call here passes a
            // full URL through @Url, so this value is not used for requests. The scalars converter
            // is registered before Gson, so it gets the first chance at plain string and primitive
            // bodies.
            Retrofit.Builder build = new Retrofit.Builder().baseUrl("http://www.baidu.com").addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            build.client(httpClient);
            retrofit = build.build();
        }
    }

    // apiService是公共的
    public BaseApiService apiService;

    /**
     * The null check matters because ConcurrentHashMap.containsKey throws NullPointerException for
     * a null key.
     */
    public void cancelTagIfPresent(Object tag) {
        if (tag != null && disposablesByTag.containsKey(tag)) {
            cancelTag(tag);
        }
    }

    /**
     * Both the map and the composite are updated, so the subscription can be cancelled by tag and
     * is also tracked with every other active download.
     */
    public void putDisposable(Object tag, Disposable disposable) {
        synchronized (disposablesByTag) {
            disposablesByTag.put(tag, disposable);
        }
        addDisposable(disposable);
    }

    /**
     * CompositeDisposable.remove also disposes the removed item, and that disposal is what stops
     * the running download.
     */
    public void cancelTag(Object tag) {
        synchronized (disposablesByTag) {
            if (disposablesByTag.containsKey(tag)) {
                Disposable disposable = disposablesByTag.get(tag);
                disposablesByTag.remove(tag);
                removeDisposable(disposable);
            }
        }
    }

    /**
     * Removing the entry only when it still maps to this exact disposable keeps a newer download
     * under the same tag registered. Example: A and then B start with tag "x"; when A completes,
     * the map holds B, so the entry stays and only A leaves the composite.
     */
    private void releaseTag(Object tag, Disposable disposable) {
        synchronized (disposablesByTag) {
            if (disposablesByTag.get(tag) == disposable) {
                disposablesByTag.remove(tag);
            }
        }
        removeDisposable(disposable);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Relies on retrofit having been built, which initApiService ensures before calling this.
     */
    public <T> T createService(Class<T> clazz) {
        if (clazz == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(clazz);
    }

    /**
     * Creates a default client from HttpClientFactory only when no Retrofit exists yet, then
     * recreates apiService every time; returns this so calls can be chained.
     */
    public Downloader initApiService() {
        if (retrofit == null) {
            setHttpClient(HttpClientFactory.getInstance().createClient());
        }
        apiService = createService(BaseApiService.class);
        return this;
    }

    public void downloadFile2(final Object tag, final String url, final String destPath, final MultiDownloadListener<DownloadResult> downloadListener) {
        if (apiService == null) {
            initApiService();
        }

        // onErrorReturn changes any upstream error into one final DownloadResult with status 2
        // carrying a RequestException, so the listener gets onFailure and the stream then
        // completes normally.
        buildDownloadObservable(url, destPath).onErrorReturn(new Function<Throwable, DownloadResult>() {
            @Override
            public DownloadResult apply(Throwable throwable) throws Exception {
                return new DownloadResult(destPath, url, 2, 0L, 0L, RequestException.transformException(throwable));
            }
        }).compose(SchedulerTransformers.<DownloadResult>ioToMainTransformer()).subscribe(new Observer<DownloadResult>() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                // Registering inside onSubscribe stores the disposable under the tag before any
                // progress item can arrive, so the download can be cancelled from its very start.
                putDisposable(tag, d);
                if (downloadListener != null) {
                    downloadListener.onStart(d);
                }
            }

            @Override
            public void onNext(DownloadResult downloadResult) {
                // Status 0 means progress and 2 means failure; any other status is treated as
                // finished.
                if (downloadResult.status == 0) {
                    if (downloadListener != null) {
                        downloadListener.onProgress(tag, downloadResult);
                    }
                } else if (downloadResult.status == 2) {
                    if (downloadListener != null) {
                        downloadListener.onFailure(tag, downloadResult);
                    }
                } else {
                    if (downloadListener != null) {
                        downloadListener.onFinish(tag, downloadResult);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both terminal events release the tag, so a finished or failed download no longer
                // occupies the map or the composite.
                releaseTag(tag, disposable);
            }

            @Override
            public void onComplete() {
                releaseTag(tag, disposable);
            }
        });

    }

    // 只保留最后一个下载结果
    public Observable<DownloadResult> buildLastResultObservable(String url, String destPath) {
        // takeLast(1) waits for the upstream to complete and emits only its final item, dropping
        // all progress updates.
        return buildDownloadObservable(url, destPath).takeLast(1);
    }


    /**
     * 批量下载
     */
    public void downloadFiles(final Object tag, final List<String> urlList, final List<String> filePathList, final MultiDownloadListener<MultiDownloadResult> downloadAllFileListener,
                              final MultiDownloadListener<DownloadResult> downloadEveryFileListener) {
        // With a null or empty URL list, a null path list, or lists of different sizes, for
        // example 3 URLs and 2 paths, the caller gets onFailure at once, with no onStart call and
        // nothing registered under the tag.
        if (urlList == null || urlList.size() <= 0 || filePathList == null || urlList.size() != filePathList.size()) {
            if (downloadAllFileListener != null) {
                downloadAllFileListener.onFailure(tag, new MultiDownloadResult(2, 0, 0.0f, new RequestException(RequestException.CODE_ERROR_OTHER_EXCEPTION, "url list or local list error")));
            }
            return;
        }
        buildFilesObservable(urlList, filePathList, downloadEveryFileListener)
                .onErrorReturn(new Function<Throwable, MultiDownloadResult>() {
                    @Override
                    public MultiDownloadResult apply(Throwable throwable) throws Exception {
                        // A failed batch reports state 2 with zero counts and progress, and the
                        // error converted by transformException.
                        return new MultiDownloadResult(2, 0, 0.0f, RequestException.transformException(throwable));
                    }
                })
                .compose(SchedulerTransformers.<MultiDownloadResult>ioToMainTransformer())
                .subscribe(new Observer<MultiDownloadResult>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        putDisposable(tag, d);
                        if (downloadAllFileListener != null) {
                            downloadAllFileListener.onStart(d);
                        }
                    }

                    @Override
                    public void onNext(MultiDownloadResult downloadResult) {
                        // Batch results use a different mapping from single files: state 0 is
                        // progress, 1 is finished, and anything else is failure.
                        if (downloadResult.state == 0) {
                            if (downloadAllFileListener != null) {
                                downloadAllFileListener.onProgress(tag, downloadResult);
                            }
                        } else if (downloadResult.state == 1) {
                            if (downloadAllFileListener != null) {
                                downloadAllFileListener.onFinish(tag, downloadResult);
                            }
                        } else {
                            if (downloadAllFileListener != null) {
                                downloadAllFileListener.onFailure(tag, downloadResult);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseTag(tag, disposable);
                    }

                    @Override
                    public void onComplete() {
                        releaseTag(tag, disposable);
                    }
                });
    }

    /**
     * Retrofit's RxJava adapter sends the request only when this Observable is subscribed; flatMap
     * then hands each response body to FileDownloadCall, which writes the file and emits progress.
     */
    public Observable<DownloadResult> buildDownloadObservable(final String url, final String destPath) {
        if (apiService == null) {
            initApiService();
        }
        return apiService.downloadFile(url).flatMap(new Function<ResponseBody, ObservableSource<DownloadResult>>() {
            @Override
            public ObservableSource<DownloadResult> apply(final ResponseBody responseBody) throws Exception {
                return RxTaskRunner.run(new FileDownloadCall(destPath, url, responseBody));
            }
        });
    }

    public Observable<MultiDownloadResult> buildFilesObservable(List<String> urlList, List<String> filePath, MultiDownloadListener<DownloadResult> downloadEveryFileListener) {
        // Repeats the input check so direct callers receive a single failure item followed by
        // completion instead of an exception.
        if (urlList == null || urlList.size() <= 0 || filePath == null || urlList.size() != filePath.size()) {
            return Observable.create(new RxEmitter<MultiDownloadResult>() {
                @Override
                public void subscribe(Emitter<MultiDownloadResult> emitter) throws Exception {
                    emitter.onNext(new MultiDownloadResult(2, 0, 0.0f, new RequestException(RequestException.CODE_ERROR_OTHER_EXCEPTION, "url list or local list error")));
                    emitter.onComplete();
                }
            });
        }
        return RxTaskRunner.run(new BatchDownloadCall(urlList, filePath, downloadEveryFileListener));
    }

    /**
     * Tracks every registered download; removing an item through removeDisposable also disposes
     * it.
     */
    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Returns false for a null disposable, when no composite exists, or when the composite did not
     * contain it.
     */
    public boolean removeDisposable(Disposable disposable) {
        if (disposable != null && disposables != null) {
            return disposables.remove(disposable);
        }
        return false;
    }


}

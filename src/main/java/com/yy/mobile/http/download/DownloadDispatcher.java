/*
 * Queues and runs file downloads with a cap on how many run at once. download() returns a cold
 * Observable whose subscription builds a Downloader and hands it to addDownloadTask. That method
 * either starts the task on the thread pool and records it in the running deque, or pushes it onto
 * the waiting deque. When a pool thread returns from Downloader.download(), finishDownload removes
 * the task from the running deque and tryDownload starts waiting tasks in the freed slots. The two
 * deques are read and changed inside synchronized methods of this class, and
 * checkExistSaveSameFileTask only runs from the synchronized addDownloadTask.
 */
package com.yy.mobile.http.download;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yy.mobile.http.OkhttpClientMgr;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class DownloadDispatcher implements IDispatcher {

    /**
     * Tasks waiting for a free slot. tryDownload takes from the head, and new waiting tasks are
     * also put at the head, so the most recently queued waiting task starts first.
     */
    final public Deque<Downloader> mReadyDownloaders = new LinkedList<>();
    /**
     * Tasks submitted to the pool and not yet finished. Its size is compared with mMaxRunningTask
     * to decide whether a new task may start.
     */
    final public Deque<Downloader> mRuningDownloaders = new ArrayDeque<>();

    public int mMaxRunningTask;
    public OkHttpClient mHttpClient;

    @Nullable
    public ExecutorService executorService;

    public DownloadDispatcher(int defaultMaxRunningTask) {
        this.mMaxRunningTask = defaultMaxRunningTask;
        // The OkHttp dispatcher's request limit is kept equal to mMaxRunningTask here and in
        // setMaxDownloadCount.
        mHttpClient = OkhttpClientMgr.getIns().getOkHttpClient(5);
        mHttpClient.dispatcher().setMaxRequests(mMaxRunningTask);
        MLog.info(DownloadMgr.TAG, "init Max Downloading Count: %s", mMaxRunningTask);
    }

    @Override
    public Observable<FileInfo> download(@NotNull String url, @NotNull String savePath, int tag) {
        return Observable.create(emitter -> {
            // Exceptions thrown inside Observable.create reach the subscriber as onError instead
            // of propagating to the caller. This includes the one addDownloadTask throws for a
            // clashing save file.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
                throw new IllegalArgumentException("Url or savePath is Illegal!");
            }
            // Runs once per subscription, so subscribing twice to the same returned Observable
            // asks for the same url twice. The second request is ignored by addDownloadTask while
            // the first is still waiting or running.
            addDownloadTask(new Downloader(url, savePath, emitter, tag));
        });
    }

    @Override
    public void setMaxDownloadCount(int maxCount) {
        this.mMaxRunningTask = maxCount;
        MLog.info(DownloadMgr.TAG, "set Max Downloading Count: %s", mMaxRunningTask);
        // tryDownload starts waiting tasks until every free slot is filled or the queue is empty.
        tryDownload();
        mHttpClient.dispatcher().setMaxRequests(mMaxRunningTask);
    }

    @Override
    public boolean changeDownloadTaskPriority(@NotNull String url, int tag) {
        return false;
    }

    /**
     * for share promote target DownloadTask to first , if task is waiting,
     * else not Need to promote
     *
     * @param url target Task url
     */
    @SuppressWarnings("unused")
    public synchronized boolean promoteDownloadTask(String url) {
        // Only non-canceled tasks with an equal url count, and the first match in queue order is
        // taken.
        Downloader target = null;
        for (Downloader downloader : mReadyDownloaders) {
            if (url.equals(downloader.getUrl()) && !downloader.isCanceled()) {
                target = downloader;
                break;
            }
        }
        if (target != null) {
            // Moving the task to the head makes it the next one tryDownload starts when a slot
            // frees up.
            mReadyDownloaders.remove(target);
            mReadyDownloaders.addFirst(target);
            MLog.info(DownloadMgr.TAG, "Promote Task Success! Task: " + target.getSaveFile().getName());
            return true;
        }
        // A running match also returns true, so addDownloadTask treats the url as already handled.
        for (Downloader downloader : mRuningDownloaders) {
            if (url.equals(downloader.getUrl()) && !downloader.isCanceled()) {
                MLog.info(DownloadMgr.TAG, "Is Downloading Not Need Promote again!: " + downloader.getSaveFile().getName());
                return true;
            }
        }
        return false;
    }

    private synchronized void addDownloadTask(Downloader downloader) {
        // A true result means the url is already waiting or running. The new Downloader is then
        // dropped without being queued, so its subscriber gets no events from this request.
        if (promoteDownloadTask(downloader.getUrl())) {
            MLog.info(DownloadMgr.TAG, "Had Promote Task: " + downloader.getSaveFile().getName());
            MLog.warn(DownloadMgr.TAG, "Warning! Task " + downloader.getUrl() + " is Downloading, " +
                    "This request will be ignore! " +
                    "if you want receive observable event , you can use share mode");
            return;
        }
        // Reached only for a url not already queued, so a match here is another url writing to the
        // same file. Canceled tasks don't block the path.
        if (checkExistSaveSameFileTask(downloader)) {
            throw new IllegalArgumentException(
                    " Difference Url but SaveFile is same, Path: " + downloader.getSaveFile().getAbsolutePath());
        }
        if (mRuningDownloaders.size() < mMaxRunningTask) {
            // The task is submitted before it is added to the running deque. finishDownload needs
            // this object's lock, which is held until this method returns, so the removal can't
            // run before the add.
            performDownload(downloader);
            mRuningDownloaders.add(downloader);
        } else {
            MLog.info(DownloadMgr.TAG, "Add waiting list! Task: " + downloader.getSaveFile().getName());
            // Example: with a limit of 3 and A, B, C queued in that order while all slots are
            // full, they start as C, B, A.
            mReadyDownloaders.addFirst(downloader);
        }
    }

    /**
     * check the task had saved the some name file
     *
     * @param downloader task task
     * @return save file name is repeat
     */
    private boolean checkExistSaveSameFileTask(Downloader downloader) {
        for (Downloader d : mReadyDownloaders) {
            if (downloader.getSaveFile().equals(d.getSaveFile()) && !d.isCanceled()) {
                return true;
            }
        }
        for (Downloader d : mRuningDownloaders) {
            if (downloader.getSaveFile().equals(d.getSaveFile()) && !d.isCanceled()) {
                return true;
            }
        }
        return false;
    }

    private synchronized ExecutorService executorService() {
        if (executorService == null) {
            // The pool has no core threads and uses a SynchronousQueue, so every submit is handed
            // to an idle thread or a new one, and threads idle for 60 seconds end. How many
            // downloads run at once is limited by the running deque, not by this pool.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), Util
                    .threadFactory("Download Dispatcher", false));
        }
        return executorService;
    }


    private synchronized void finishDownload(Downloader task) {
        // Runs on the pool thread after task.download() returns. Removing the task from the
        // running deque frees one slot, which tryDownload then fills.
        boolean removed = mRuningDownloaders.remove(task);
        MLog.info(DownloadMgr.TAG, "Finish Download: " + task.getSaveFile().getName() + " Remove " + removed);
        tryDownload();
    }


    private void performDownload(Downloader task) {
        MLog.info(DownloadMgr.TAG, "Perform Download! Task: " + task.getSaveFile().getName());
        executorService().submit(() -> {
            task.download();
            finishDownload(task);
        });
    }

    private synchronized void tryDownload() {
        // Stops when all slots are full or nothing waits. Each started task moves from the head of
        // the waiting deque to the running deque.
        while (mRuningDownloaders.size() < mMaxRunningTask && !mReadyDownloaders.isEmpty()) {
            Downloader task = mReadyDownloaders.removeFirst();
            // Canceled tasks are dropped here without using a slot.
            if (task.isCanceled()) {
                MLog.info(DownloadMgr.TAG, "Had been Canceled! url:" + task.getSaveFile().getAbsolutePath());
                // skip the canceled task and start the next waiting one
                tryDownload();
                return;
            }
            performDownload(task);
            mRuningDownloaders.add(task);
        }
    }

}

/*
 * Runs file downloads with a cap on concurrent tasks and priority-based preemption. download
 * returns an Observable that, on subscribe, wraps the request in a Downloader and passes it to
 * addDownloadTask. That method starts the task on a pooled thread if a slot is free and queues it
 * otherwise. When a task's download() returns, finishDownload removes it from the running queue,
 * re-queues it if it was preempted, fills free slots from the ready queue and checks preemption
 * again. Both queues are guarded by this instance's monitor, and tryCancelLowerPriorityRunningTask
 * is only called from synchronized methods.
 */
package com.yy.mobile.http.download

import android.text.TextUtils
import com.yy.mobile.http.OkhttpClientMgr
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import java.util.PriorityQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import tv.athena.klog.api.KLog

class PriorityDownloadDispatcher(maxRunningTask: Int) : IDispatcher {

    /**
     * Uses natural order, so peek gives the running task that sorts first, which is the preemption
     * candidate.
     */
    private val mRunningDownloaders: PriorityQueue<Downloader>
    /**
     * Uses reversed natural order, so peek gives the ready task that sorts last in natural order.
     */
    private val mReadyDownloaders: PriorityQueue<Downloader>
    var mMaxRunningTask: Int

    private var executorService: ExecutorService? = null

    private val mHttpClient: OkHttpClient

    companion object {
        var TAG = "Downloader-Dispatcher"
    }

    init {
        mReadyDownloaders = PriorityQueue(8, ReadyDownloadersComparator)
        mMaxRunningTask = maxRunningTask
        // PriorityQueue rejects an initial capacity below 1, so the constructor argument must be
        // at least 1.
        mRunningDownloaders = PriorityQueue(mMaxRunningTask, RunningDownloadersComparator)
        // client type for file downloads
        mHttpClient = OkhttpClientMgr.getIns().getOkHttpClient(5)
        // Keeps the shared client's request limit equal to the task limit.
        mHttpClient.dispatcher().setMaxRequests(mMaxRunningTask)
        KLog.i(TAG, "init Max Downloading Count: %s", mMaxRunningTask)
    }

    override fun download(url: String, savePath: String, priority: Int): Observable<FileInfo> {
        return Observable.create(ObservableOnSubscribe { emitter ->
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
                // Thrown inside the subscribe callback, so RxJava delivers it to the subscriber's
                // onError.
                throw IllegalArgumentException("Url or savePath is Illegal!")
            }
            val downloader = Downloader(url, savePath, emitter, priority)
            addDownloadTask(downloader)
        })
    }

    @Synchronized
    private fun addDownloadTask(downloader: Downloader) {
        if (checkExistSameTask(downloader.url)) {
            KLog.w(TAG, "Warning! Task ${downloader.url} is Downloading, This request will be ignore! ")
            return
        }
        // Refuses two live tasks that write to one file; both checks skip canceled entries still
        // sitting in the queues.
        if (checkExistSaveSameFileTask(downloader)) {
            throw IllegalArgumentException(" Difference Url but SaveFile is same, Path: ${downloader.saveFile.absolutePath}")
        }

        // Example: with a limit of 3 and 3 tasks running, a fourth goes to the ready queue and may
        // then preempt one running task.
        if (mRunningDownloaders.size < mMaxRunningTask) {
            performDownload(downloader)
            mRunningDownloaders.add(downloader)
        } else {
            KLog.i(TAG, "Add waiting list! Task: ${downloader.saveFile.name}")
            mReadyDownloaders.add(downloader)
            tryCancelLowerPriorityRunningTask()
        }
    }

    @Synchronized
    private fun checkExistSameTask(url: String): Boolean {
        mReadyDownloaders.forEach {
            if (url == it.url){
                if (!it.isCanceled()){
                    return true
                }
            }
        }

        mRunningDownloaders.forEach {
            if (url == it.url){
                if (!it.isCanceled()){
                    return true
                }
            }
        }
        return false
    }

    private fun checkExistSaveSameFileTask(downloader: Downloader): Boolean{
        mReadyDownloaders.forEach {
            if (downloader.saveFile == it.saveFile){
                if (!it.isCanceled()){
                    return true
                }
            }
        }

        mRunningDownloaders.forEach {
            if (downloader.saveFile == it.saveFile){
                if (!it.isCanceled()){
                    return true
                }
            }
        }
        return false
    }

    @Synchronized
    private fun finishDownload(downloader: Downloader) {
        var remove =  mRunningDownloaders.remove(downloader)
        // cancelInside marks a preemption, not a user cancel, so the task goes back to wait and
        // later runs again from the ready queue.
        if (downloader.cancelInside) {
            downloader.cancelInside = false
            mReadyDownloaders.offer(downloader)
            KLog.i(TAG, "Canceled Downloader: $downloader, reAdd ready Queue")
        } else{
            KLog.i(TAG, "Finish Download: ${downloader.saveFile.name} Remove $remove")
        }
        // The freed slot is filled first, and then preemption is rechecked against the new queue
        // heads.
        tryDownload()
        tryCancelLowerPriorityRunningTask()
    }

    private fun executorService(): ExecutorService {
        synchronized(this) {
            if (executorService == null) {
                // Zero core threads, no upper bound and a SynchronousQueue mean each submit runs
                // at once on an idle or new thread, and idle threads end after 60 s. The queues
                // enforce the task limit, not the pool.
                executorService = ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                        SynchronousQueue<Runnable>(), Util.threadFactory("Download Dispatcher", false))
            }
            return executorService!!
        }
    }

    private fun performDownload(downloader: Downloader) {
        KLog.i(TAG, "Perform Download! Task: $downloader")
        // Clears any preemption mark left from an earlier run so that a normal finish is not
        // re-queued.
        downloader.cancelInside = false
        executorService()
                .submit {
                    downloader.download()

                    // Finish Download
                    finishDownload(downloader)
                }
    }

    @Synchronized
    private fun tryDownload() {
        // Canceled entries are discarded; waiting tasks start until every free slot is filled.
        while (mRunningDownloaders.size < mMaxRunningTask && !mReadyDownloaders.isEmpty()) {
            val downloader = mReadyDownloaders.poll()
            if (!downloader.isCanceled()){
                performDownload(downloader)
                mRunningDownloaders.offer(downloader)
            } else{
                KLog.i(TAG, "Had been Canceled! url:${downloader.saveFile.absolutePath}")
            }
        }
    }

    private fun tryCancelLowerPriorityRunningTask() {
        val topPriorityReadyDownloader = mReadyDownloaders.peek()
        val lowerPriorityDownloader = mRunningDownloaders.peek()
        KLog.i(TAG, "CancelLowerPriorityRunningTask: ${topPriorityReadyDownloader?.priority} -> ${lowerPriorityDownloader?.priority}")
        // Example: if the running head has priority 1 and the ready head has priority 5, the
        // running task is canceled. Once its download() returns, finishDownload re-queues it and
        // the priority-5 task takes the slot. At most one task is preempted per call.
        if (topPriorityReadyDownloader != null && lowerPriorityDownloader != null // 任务队列非空
                && lowerPriorityDownloader.priority < topPriorityReadyDownloader.priority
                && !lowerPriorityDownloader.isCanceled()) {
            lowerPriorityDownloader.cancelInside()
            KLog.i(TAG, "Cancel Inside: $lowerPriorityDownloader")
        }
    }

    @Synchronized
    override fun changeDownloadTaskPriority(url: String, priority: Int): Boolean {
        // Searches the ready queue first and the running queue only if that search returns false.
        if (!updateDownloadTaskPriority(url, priority, mReadyDownloaders)
                && !updateDownloadTaskPriority(url, priority, mRunningDownloaders)) {
            KLog.i(TAG, "Changed Priority Failed! Not Found Url: $url")
            // Also reached when the URL exists but already has the requested priority.
            return false
        }
        tryCancelLowerPriorityRunningTask()
        return true
    }

    private fun updateDownloadTaskPriority(url: String, priority: Int, downloaders: PriorityQueue<Downloader>): Boolean {
        var downloadTask: Downloader? = null

        // If the URL appears more than once, the last live match wins.
        for (it in downloaders) {
            if (url == it.url){
                if (!it.isCanceled()){
                    downloadTask =  it
                }
            }
        }


        if (downloadTask != null && downloadTask.priority != priority) {
            // PriorityQueue does not reorder when an element changes, so the task is removed,
            // updated and re-added to keep heap order.
            downloaders.remove(downloadTask)
            KLog.i(TAG, "Update ${downloadTask.saveFile} priority ${downloadTask.priority} -> $priority")
            downloadTask.priority = priority
            downloaders.add(downloadTask)
            return true
        }
        return false
    }

    override fun setMaxDownloadCount(maxCount: Int) {
        mMaxRunningTask = maxCount
        KLog.i(TAG, "set Max Downloading Count: %s", mMaxRunningTask)
        // Raising the limit starts waiting tasks in the new slots; lowering it does not stop
        // running tasks.
        tryDownload()
        mHttpClient.dispatcher().setMaxRequests(mMaxRunningTask)
    }
}

/*
 * Serves the update library's two network calls. The check is an asynchronous OkHttp GET whose
 * body text, or error, goes to the callback. The download runs a MultiThreadDownloader on the
 * entity's first CDN URL. DownloadService.running is set while a download is active and cleared on
 * error, success or cancel.
 */
package app.update.defaults

import app.update.UpdateManager
import app.update.download.MultiThreadDownloader
import app.update.http.HttpClientProvider
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.listener.INetWorkService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * The check as a GET with the request's parameters as the query, and the package download through
 * MultiThreadDownloader.
 */
class DefaultNetworkService : INetWorkService {
    private var downloader: MultiThreadDownloader? = null

    override fun checkForUpdate(url: String, param: RequestEntity, callback: INetWorkService.Callback) {
        try {
            // HttpUrl.get throws on a malformed url, and the catch below turns that into
            // callback.onError.
            val builder = HttpUrl.get(url).newBuilder()
            for ((key, value) in param.params) {
                // Null or empty parameters are left out of the query.
                if (!value.isNullOrEmpty()) builder.addQueryParameter(key, value)
            }
            val request = Request.Builder().url(builder.build()).build()
            HttpClientProvider.client().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onError(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response after the body is read, on success and on failure
                    // alike.
                    response.use {
                        // A missing body is reported as an empty string, not an error.
                        if (it.isSuccessful) callback.onSuccess(it.body()?.string() ?: "")
                        else callback.onError(IOException("update check failed: HTTP " + it.code()))
                    }
                }
            })
        } catch (e: Exception) {
            // Errors raised while building or enqueueing the request reach the same callback as
            // network failures.
            callback.onError(e)
        }
    }

    override fun download(updateEntity: UpdateEntity, callback: DownloadService.DownloadCallback) {
        DownloadService.running = true
        // At least one thread is used, so a configured value of 0 still downloads with one thread.
        val threads = maxOf(1, UpdateManager.instance.getMaxThreads())
        val task = MultiThreadDownloader(updateEntity, threads, object : DownloadService.DownloadListener {
            override fun onStart() {
                callback.onStart()
            }

            override fun onProgress(progress: Long, total: Long) {
                callback.onProgress(progress, total)
            }

            override fun onError(throwable: Throwable) {
                DownloadService.running = false
                callback.onError(throwable)
            }

            override fun onSuccess(file: File) {
                DownloadService.running = false
                callback.onSuccess(file)
            }
        })
        downloader = task
        // Only the first CDN URL is used. startDownload hands over the request and then restarts
        // the task.
        task.startDownload(Request.Builder().url(updateEntity.getCdnApkUrl(0)).build(), updateEntity)
    }

    override fun cancelDownload() {
        // The bytes downloaded so far go to cancel. The task is then dropped, so a second cancel
        // does nothing.
        downloader?.let { it.cancel(it.downloadedLength()) }
        downloader = null
        DownloadService.running = false
    }
}

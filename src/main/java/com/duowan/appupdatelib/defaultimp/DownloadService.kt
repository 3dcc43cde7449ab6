/*
 * Holds the two listener interfaces of a package download, which declare the same four callbacks,
 * and a process-wide running flag. The flag is volatile, so isRunning() sees a write made on
 * another thread.
 */
package com.duowan.appupdatelib.defaultimp

import java.io.File

/**
 * The package download's listener types and whether a download is running.
 */
class DownloadService {

    interface DownloadListener {
        fun onStart()
        fun onProgress(progress: Long, total: Long)
        fun onError(throwable: Throwable)
        fun onSuccess(file: File)
    }

    interface DownloadCallback {
        fun onStart()
        fun onProgress(progress: Long, total: Long)
        fun onError(throwable: Throwable)
        fun onSuccess(file: File)
    }

    companion object {
        @Volatile
        @JvmStatic
        var running = false

        @JvmStatic
        fun isRunning(): Boolean = running
    }
}

/*
 * Decides whether and how a failed BaseDownloader run for an entity is retried, given the error
 * and the current retry count.
 */
package com.duowan.appupdatelib.listener

import app.update.download.BaseDownloader

import com.duowan.appupdatelib.bean.UpdateEntity

interface RetryPolicy {
    fun retry(
        downloader: BaseDownloader,
        currentRetryCount: Int,
        entity: UpdateEntity,
        error: Exception
    )

    fun getCurrentRetryCount(): Int

}

/*
 * Callbacks a share reports through: a start, integer progress, and failure.
 */
package com.bi.baseapi.share

interface OnShareListener {
    /**
     * 开始分享时的回调方法
     */
    fun onStart()

    /**
     * 分享进度更新回调方法
     */
    fun onProgress(progress: Int)

    /**
     * 分享失败时的回调方法
     */
    fun onFailed(throwable: Throwable)
}

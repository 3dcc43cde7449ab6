/*
 * Callback for EffectRecordModel.convertToGif, called on the main thread.
 */
package com.yy.bi.videoeditor.record

interface IVideoToGifListener {
    fun onSuccess()

    fun onError(code: Int, message: String)
}

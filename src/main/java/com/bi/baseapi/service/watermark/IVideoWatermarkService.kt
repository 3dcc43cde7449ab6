package com.bi.baseapi.service.watermark

import java.io.File

/**
 * Exports a made video with the app's watermark (marked), or a blurred copy of it (ins marked),
 * and copies a result to the gallery. Listeners hear the export's progress and outcome.
 */
interface IVideoWatermarkService {

    fun init(original: File?, marked: File?, durationMs: Int)

    fun copy2DCIM(videoFile: File)

    fun setNeedSaveDCIM(flag: Boolean)

    fun addListener(listener: ExportListener?)

    fun removeListener(listener: ExportListener?)

    fun getInsMarkedVideoFile(): File?

    fun getMarkedVideoFile(): File?

    fun getOriginalVideoFile(): File?

    fun getExportingFile(): File?

    fun exportInsMarkedVideo(biugoId: String)

    fun exportMarkedVideo(biugoId: String)

    fun cancel()

    /** The output type follows biugoId's extension: a frame for .jpg/.png, a GIF for .gif, else the source. */
    fun exportByOutputInfo(biugoId: String?, sourcePath: String, listener: ExportListener?)

    interface ExportListener {
        fun onSuccess(file: File)

        fun onError(throwable: Throwable)

        /** Percent, 0 to 100. */
        fun onProgress(progress: Int)
    }
}

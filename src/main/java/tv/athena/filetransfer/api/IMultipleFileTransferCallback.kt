package tv.athena.filetransfer.api

/**
 * Outcome of a batch of downloads: each failure, the overall progress, and the end.
 */
interface IMultipleFileTransferCallback {
    fun onSingleFail(url: String, errorCode: Int, errorInfo: String)

    /** Percent of the whole batch, 0..100. */
    fun onProgressChange(progress: Int)

    /** Every download ended; [failedUrls] did not succeed. */
    fun onComplete(failedUrls: List<String>)
}

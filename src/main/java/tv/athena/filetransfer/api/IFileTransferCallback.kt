package tv.athena.filetransfer.api

/**
 * Outcome of one transfer, told on the main thread.
 */
interface IFileTransferCallback {
    /** [jsonString]: {"url", "path"} of a download, or the server's answer to an upload. */
    fun onComplete(jsonString: String)

    fun onFailure(errorCode: Int, errorInfo: String)

    /** Percent, 0..100. */
    fun onProgressChange(progress: Int)

    fun onCanceled()

    fun onPaused()
}

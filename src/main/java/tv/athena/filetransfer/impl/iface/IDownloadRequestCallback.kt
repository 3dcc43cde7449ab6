package tv.athena.filetransfer.impl.iface

/**
 * Progress and end of the HTTP request of a transfer.
 */
interface IDownloadRequestCallback {
    fun onSuccess(url: String, response: String)

    fun onProgress(url: String, progress: Int)

    fun onError(url: String, error: String)
}

package tv.athena.http.api.callback

/**
 * Upload progress of an IUpLoadRequest, in bytes.
 */
interface IProgressListener {

    fun onProgress(current: Long, total: Long)
}

package tv.athena.filetransfer.api

/**
 * Failure codes given to IFileTransferCallback.onFailure.
 */
object ErrorCode {
    /** The same url is already being transferred. */
    const val EXITED = 1
    /** The request failed (network, HTTP status or file). */
    const val TRANSFER_FAILED = 2
}

package app.filetransfer.task

import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.UploadInfo

/**
 * One transfer: [type] 2001 download or 2002 upload, [status] its last state (see
 * SendMessageClient).
 */
class TransferTask(
    val url: String,
    val type: Int,
    val downloadInfo: DownloadInfo? = null,
    val uploadInfo: UploadInfo? = null
) {
    @Volatile
    var status: Int = 0
}

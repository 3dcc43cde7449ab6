package tv.athena.filetransfer.api

/**
 * Downloads and uploads running in the background, one at a time per url.
 */
interface IFileTransferService {
    fun downloadFile(downloadInfo: DownloadInfo, callback: IFileTransferCallback)

    fun uploadFile(uploadInfo: UploadInfo, callback: IFileTransferCallback)

    fun cancel(url: String)

    fun pause(url: String)

    fun continuing(url: String, callback: IFileTransferCallback?)

    fun downloadMultipleFiles(downloadInfoList: List<DownloadInfo>, callback: IMultipleFileTransferCallback)
}

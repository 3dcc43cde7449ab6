/*
 * Carries a numeric download error code and turns any throwable into one of those codes.
 * Downloader wraps failures through transformException or the named factory methods, then asks
 * needRetry whether that code is worth another attempt. The companion constants are the shared
 * code vocabulary; their numeric order does not follow their declaration order.
 */
package com.yy.mobile.http.download

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

/**
 * The code, not the exception type, is what callers branch on; message is required and cause is
 * kept only when a throwable was mapped.
 */
class DownloadException(
    val code: Int,
    override val message: String,
    override val cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Network-side and response-side failures are retryable; cancel, inside cancel, other, MD5,
     * unzip, storage, database and success codes all return false, so they end the download at
     * once.
     */
    fun needRetry(): Boolean {
        return when (code) {
            DOWNLOAD_CODE_ERROR_SOCKET_EXCEPTION,
            DOWNLOAD_CODE_ERROR_CONNECT_TIMEOUT,
            DOWNLOAD_CODE_ERROR_SOCKET_TIMEOUT,
            DOWNLOAD_CODE_ERROR_SSL_EXCEPTION,
            DOWNLOAD_CODE_ERROR_IO_EXCEPTION,
            DOWNLOAD_CODE_ERROR_UNKNOWN_HOST,
            DOWNLOAD_CODE_ERROR_RESPONSE_SIZE_INVALID_EXCEPTION,
            DOWNLOAD_CODE_ERROR_RESPONSE_EXCEPTION,
            DOWNLOAD_CODE_ERROR_NO_NETWORK,
            -> true
            else -> false
        }
    }

    companion object {

        /**
         * 下载成功
         */
        const val DOWNLOAD_CODE_SUCCESS = 0

        /**
         * 无效的Host
         */
        const val DOWNLOAD_CODE_ERROR_UNKNOWN_HOST = 8

        /**
         * 连接超时
         */
        const val DOWNLOAD_CODE_ERROR_CONNECT_TIMEOUT = 2

        /**
         * Socket 超时
         */
        const val DOWNLOAD_CODE_ERROR_SOCKET_TIMEOUT = 3

        /**
         * SSL 本地错误
         */
        const val DOWNLOAD_CODE_ERROR_SSL_EXCEPTION = 4

        /**
         * IOException IO 异常
         */
        const val DOWNLOAD_CODE_ERROR_IO_EXCEPTION = 5

        /**
         * 下载被取消
         */
        const val DOWNLOAD_CODE_ERROR_CANCELED = 6

        /**
         * 下载被取消
         */
        const val DOWNLOAD_CODE_ERROR_CANCELED_INSIDE = 7

        /**
         * 其它原因
         */
        const val DOWNLOAD_CODE_ERROR_OTHER_EXCEPTION = 9

        /**
         * MD5校验失败
         */
        const val DOWNLOAD_CODE_ERROR_MD5_VERIFY = 11

        /**
         * 响应错误的长度
         */
        const val DOWNLOAD_CODE_ERROR_RESPONSE_SIZE_INVALID_EXCEPTION = 10

        /**
         * No factory method in this class produces this code, and needRetry treats it as final.
         */
        const val DOWNLOAD_CODE_ERROR_ACCESS_DATABASE = 14

        /**
         * 无法访问磁盘
         */
        const val DOWNLOAD_CODE_ERROR_ACCESS_STORAGE = 13

        /**
         * Uzip 解压失败
         */
        const val DOWNLOAD_CODE_ERROR_UNZIP = 12

        /**
         * Socket Exception
         */
        const val DOWNLOAD_CODE_ERROR_SOCKET_EXCEPTION = 1


        /**
         * 其它不支持解析的Http Code
         */
        const val DOWNLOAD_CODE_ERROR_RESPONSE_EXCEPTION = 16

        /**
         * 无网络
         */
        const val DOWNLOAD_CODE_ERROR_NO_NETWORK = 15

        /**
         * The network check runs first, so while offline every throwable, even an existing
         * DownloadException, becomes DOWNLOAD_CODE_ERROR_NO_NETWORK. The specific socket, SSL and
         * unknown-host branches must stay ahead of the IOException branch, because those exception
         * types are IOException subclasses and would otherwise all map to
         * DOWNLOAD_CODE_ERROR_IO_EXCEPTION.
         */
        fun transformException(tr: Throwable): DownloadException {
            if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
                return DownloadException(DOWNLOAD_CODE_ERROR_NO_NETWORK, "No Network")
            }
            if (tr is DownloadException) {
                return tr
            } else if (tr is ConnectTimeoutException) {
                return DownloadException(DOWNLOAD_CODE_ERROR_CONNECT_TIMEOUT, "Connect TimeOut!Msg:${tr.message}", tr)
            } else if (tr is SocketTimeoutException) {
                return DownloadException(DOWNLOAD_CODE_ERROR_SOCKET_TIMEOUT, "Socket TimeOut! Msg:${tr.message}", tr)
            } else if (tr is SocketException) {
                return DownloadException(DOWNLOAD_CODE_ERROR_SOCKET_EXCEPTION, "Socket Exception! Msg:${tr.message}", tr)
            } else if (tr is SSLException) {
                return DownloadException(DOWNLOAD_CODE_ERROR_SSL_EXCEPTION, "SSL Exception! Msg:${tr.message}", tr)
            } else if (tr is UnknownHostException) {
                return DownloadException(DOWNLOAD_CODE_ERROR_UNKNOWN_HOST, "Unknown Host! Msg: ${tr.message}", tr)
            } else if (tr is IOException) {
                return DownloadException(DOWNLOAD_CODE_ERROR_IO_EXCEPTION, "IOException! Msg:${tr.message}", tr)
            }
            return DownloadException(DOWNLOAD_CODE_ERROR_OTHER_EXCEPTION, "Other Exception! Msg:${tr.message}", tr)
        }

        /**
         * Used when the Rx emitter was disposed by the subscriber.
         */
        fun cancelException(): DownloadException {
            return DownloadException(DOWNLOAD_CODE_ERROR_CANCELED, "Canceled")
        }

        /**
         * Used when Downloader.cancelInside() stopped the download.
         */
        fun cancelInsideException(): DownloadException {
            return DownloadException(DOWNLOAD_CODE_ERROR_CANCELED_INSIDE, "Canceled Inside")
        }

        /**
         * The HTTP status appears only in the message; the exception code is always
         * DOWNLOAD_CODE_ERROR_RESPONSE_EXCEPTION, which needRetry accepts, so a 404 or 416 is
         * retried.
         */
        fun httpCodeException(code: Int): DownloadException {
            return DownloadException(DOWNLOAD_CODE_ERROR_RESPONSE_EXCEPTION, "Http Code Invalid, Code: $code")
        }

        /**
         * The caller supplies the message; the resulting code is retryable.
         */
        fun responseSizeInvalid(msg: String): DownloadException {
            return DownloadException(DOWNLOAD_CODE_ERROR_RESPONSE_SIZE_INVALID_EXCEPTION, msg)
        }

        /**
         * Storage failures are not retryable.
         */
        fun storageException(): DownloadException {
            return DownloadException(DOWNLOAD_CODE_ERROR_ACCESS_STORAGE, "Access Storage Exception")
        }
    }

}

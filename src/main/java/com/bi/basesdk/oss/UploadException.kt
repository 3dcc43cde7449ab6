/*
 * Exception that carries a numeric failure code and the MIME type of the upload that failed. When
 * nothing is passed, it defaults to CODE_UNKNOWN, "unknown" and a generic message.
 */
package com.bi.basesdk.oss

class UploadException(
        val code: Int = CODE_UNKNOWN,
        val mimeType: String = "unknown",
        message: String? = "upload exception"
) : Exception(message) {
    /**
     * The codes are negative and grouped by hundreds: token fetch at -300, client-side errors in
     * the -40x range, server-side errors in the -50x range.
     */
    companion object {
        const val CODE_UNKNOWN = -100
        const val CODE_OSS_UNKNOWN = -200
        const val CODE_FETCH_TOKEN = -300
        const val CODE_CLIENT_ERROR = -400
        const val CODE_FILE_PERMISSION = -401
        const val CODE_CLIENT_TIMEOUT = -402
        const val CODE_SERVER_ERROR = -500
        const val CODE_MD5_ERROR = -501
        const val CODE_GCS_ERROR = -600
    }
}

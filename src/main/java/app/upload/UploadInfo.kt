/*
 * Pairs a local file with its upload URL and name. The size, timing and session fields stay
 * mutable.
 */
package app.upload

import java.io.File

data class UploadInfo(val localFile: File, val uploadedUrl: String, val uploadedName: String, var uploadedSize: Long, var ossReqId: String = "", var startTime: Long = 0, var endTime: Long = 0, var sessionUri: String = "") {

    fun reset() {
    }
}

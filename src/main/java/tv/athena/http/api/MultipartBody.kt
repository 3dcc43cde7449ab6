/*
 * Immutable IMultipartBody whose interface properties simply return the constructor values.
 */
package tv.athena.http.api

import java.io.File

class MultipartBody(
    val mContentType: String,
    val mName: String,
    val mFileName: String?,
    val mFile: File
) : IMultipartBody {
    /**
     * Carries a content type such as IMultipartBody.FORM.
     */
    override val mimeType: String
        get() = mContentType
    override val name: String
        get() = mName
    override val fileName: String?
        get() = mFileName
    override val file: File
        get() = mFile
}

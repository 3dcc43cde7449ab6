/*
 * Describes one file part of a multipart upload: its MIME type, field name, optional file name and
 * the file itself. The companion holds standard multipart content types.
 */
package tv.athena.http.api

import java.io.File

/***
 * 描述: 多表单数据内容
 */
interface IMultipartBody {

    val mimeType: String

    val name: String

    /** 文件名 */
    val fileName: String?

    /** 需要上传的文件 */
    val file: File


    companion object {
        const val FORM = "multipart/form-data"
        const val MIXED = "multipart/mixed"
        const val ALTERNATIVE = "multipart/alternative"
        const val DIGEST = "multipart/digest"
        const val PARALLEL = "multipart/parallel"
    }
}

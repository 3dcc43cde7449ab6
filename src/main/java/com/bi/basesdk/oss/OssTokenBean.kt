/*
 * Gson model for the temporary upload credentials returned by the token endpoints in
 * VideoUploadApi. @SerializedName maps the capitalised JSON keys, while bucket, endpoint and
 * fileObjs match their property names.
 */
package com.bi.basesdk.oss

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OssTokenBean(
        @SerializedName("SecurityToken") var securityToken: String,
        var bucket: String,
        var endpoint: String,
        @SerializedName("AccessKeyId") var accessKeyId: String,
        @SerializedName("AccessKeySecret") var accessKeySecret: String,
        @SerializedName("Expiration") var expiration: String,
        @SerializedName("StatusCode") var statusCode: String,
        var fileObjs: List<FileObjsBean>
)

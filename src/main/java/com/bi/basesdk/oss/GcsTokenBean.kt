/*
 * Holds a cloud storage token response and builds Google Cloud Storage upload URLs for its bucket.
 * The two builders differ only in uploadType: resumable opens a resumable session, media uploads
 * in one request.
 */
package com.bi.basesdk.oss

import androidx.annotation.Keep

/**
 * @Description: 获取云存储Token JavaBean
 */
@Keep
data class GcsTokenBean(
    var securityToken: String,
    var bucket: String,
    var expiration: String,
    var statusCode: String,
    var fileObjs: List<FileObjsBean>
) {
    fun getInitResumeUrl(name: String): String? {
        return "https://www.googleapis.com/upload/storage/v1/b/$bucket/o?uploadType=resumable&name=$name"
    }

    fun getGoogleCloudUrl(name: String): String? {
        return "https://www.googleapis.com/upload/storage/v1/b/$bucket/o?uploadType=media&name=$name"
    }

    /**
     * Linear scan returning the first entry whose fileName matches exactly, or null when none
     * does.
     */
    fun findMatchBean(fileName: String): FileObjsBean? {
        for(item in fileObjs) {
            if(item.fileName == fileName) {
                return item
            }
        }
        return null
    }
}

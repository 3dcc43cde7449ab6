/*
 * Derives where a material's video is stored locally and answers questions about that material.
 * The path is the ".localVideo" cache directory, then a folder named id_biId, then the MD5 of
 * videoSource with its query string removed. isDownloaded rebuilds that path and checks whether
 * the file exists. isCameraInputChanged inspects the material's inputList and does not touch the
 * disk.
 */
package app.util

import android.text.TextUtils
import com.ai.nuwa.common.api.bean.MaterialItem
import com.dralavo.commonutil.util.AppCacheFileUtil
import base.common.crypto.util.MD5
import java.io.File

/**
 * 维护素材的缓存目录
 */
object MaterialPathHelper {


    /**
     * 判断素材是否已下载检查
     *
     * @param materialItem 素材数据
     * @return true 已下载
     */
    fun isDownloaded(materialItem: MaterialItem) =
        if (getLocalVideoPath(materialItem) != null) File(getLocalVideoPath(materialItem)).exists() else false

    /**
     * 判断素材中的camera 输入类型是否变化
     *
     * @param materialItem 素材数据
     * @return 是否有变化
     */
    fun isCameraInputChanged(materialItem: MaterialItem): Boolean {
        var oldOutputWidth: Int
        var oldOutputHeight: Int
        var oldType = "camera"

        var newOutputWidth: Int
        var newOutputHeight: Int
        var newType = "camera"

        // Stops at the first input of type camera. If no input is a camera, oldType ends as the
        // last input's type. An empty list leaves it at "camera".
        for (inputBean in materialItem.inputList) {
            oldType = inputBean.type
            oldOutputWidth = inputBean.width
            oldOutputHeight = inputBean.height
            if (inputBean.type == "camera") {
                // A camera input must have at least one multiCameraInfo entry, or indexing [0]
                // throws.
                oldOutputWidth = inputBean.multiCameraInfo[0].outputWidth
                oldOutputHeight = inputBean.multiCameraInfo[0].outputHeight
                break
            }
        }

        // Returns true only when the list is non-empty and contains no camera input.
        if (oldType != "camera")
            return true

        // Scans the same inputList in the same way, so newType ends equal to oldType and the final
        // comparison is false whenever this point is reached.
        for (inputBean in materialItem.inputList) {
            newType = inputBean.type
            newOutputWidth = inputBean.width
            newOutputHeight = inputBean.height
            if (inputBean.type == "camera") {
                newOutputWidth = inputBean.multiCameraInfo[0].outputWidth
                newOutputHeight = inputBean.multiCameraInfo[0].outputHeight
                break
            }
        }

        return !newType.equals(oldType)
    }

    /**
     * 获取素材下载后在本地的路径
     */
    fun getLocalVideoPath(materialItem: MaterialItem): String? =
        AppCacheFileUtil.getCacheDir(".localVideo").toString() + "/" +
            "${materialItem.id}_${materialItem.biId}" + File.separator +
            hashUrl(getStrippedVideoSource(materialItem))

    /**
     * Stripping the query means the same video with different query parameters maps to the same
     * hashed file name.
     */
    fun getStrippedVideoSource(materialItem: MaterialItem): String {
        return stripQuery(materialItem.videoSource)
    }

    /**
     * For example, "a/b.mp4?x=1" becomes "a/b.mp4". An empty url, or one without "?", is returned
     * unchanged.
     */
    fun stripQuery(url: String): String {
        if (!TextUtils.isEmpty(url)) {
            val index = url.indexOf("?")
            if (index > -1) {
                return url.substring(0, index)
            }
        }
        return url
    }

    /**
     * An empty url is returned as is rather than hashed.
     */
    fun hashUrl(url: String): String {
        return if (TextUtils.isEmpty(url)) "" else MD5.md5(url)
    }
}

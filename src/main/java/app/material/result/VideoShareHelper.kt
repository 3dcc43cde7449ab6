/*
 * Bundles the result screen's actions in one view model. Saving goes to the gallery through
 * VideoSaver, and material-use reports go through the request queue inherited from CacheViewModel.
 * Share checks and sharing go through a ShareService looked up from AxisServices on each call.
 * When that lookup yields null, the installed check returns false and sharing silently does
 * nothing.
 */
package app.material.result

import android.app.Activity
import android.content.Context
import app.axis.AxisServices
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import app.material.edit.util.VideoFileNames
import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.material.edit.MaterialRepository
import com.ai.nuwa.share.api.ShareService
import com.ai.nuwa.share.api.ShareTarget
import com.dralavo.arch.viewmodel.ViewModelCallback
import java.io.File

class VideoShareHelper : CacheViewModel() {

    /**
     * Logs only the error of a result and ignores success and null. T plays no part in the
     * implemented interface, so the single shared instance serves every caller.
     */
    private class ErrorLogCallback<T> private constructor() : ViewModelCallback<RestResponse<Void>> {

        companion object {
            val instance = ErrorLogCallback<Any>()
        }

        override fun onCallback(cacheResult: CacheResult<RestResponse<Void>>?) {
            cacheResult?.error?.printStackTrace()
        }
    }

    /**
     * 保存到画廊
     */
    fun saveVideoToGallery(activity: Activity, videoPath: String): Boolean {
        val saveFileName = VideoFileNames.getVideoFileName()
        // The file name comes from VideoFileNames and the folder name is fixed. The boolean is
        // VideoSaver's success result unchanged.
        return VideoSaver.copyAndScanVideo(activity, videoPath, "乐影_video", saveFileName)
    }

    fun recordMaterialUse(materialId: String) {
        // The report is sent with the fixed value 3, and failures are only printed by the shared
        // callback.
        enqueue(MaterialRepository.reportMakeMaterialLog(materialId, 3), ErrorLogCallback.instance)
    }

    fun isShareTargetInstalled(shareTarget: ShareTarget): Boolean {
        val service: ShareService? = AxisServices.getService(ShareService::class.java)
        return service != null && service.isAppInstalled(shareTarget)
    }

    /**
     * 分享视频
     * @param context Context
     * @param target ShareTarget
     * @param videoPath String
     */
    fun shareVideo(context: Context, target: ShareTarget, videoPath: String) {
        // The file's existence is not checked before it is handed to the share service.
        val file = File(videoPath)
        val service: ShareService? = AxisServices.getService(ShareService::class.java)
        service?.shareVideo(context, target, file)
    }

}

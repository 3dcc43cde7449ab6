/*
 * Declares a sharing contract with no body here: fragments are registered and unregistered, shares
 * start from a web dialog, a video dialog or a direct file call, and activity results are passed
 * in for one shared callback.
 */
package com.bi.baseapi.share

import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import common.share.web.info.dialog.model.WebShareInfo
import com.ai.nuwa.share.api.ShareTarget

@Keep
interface IShareService {

    fun registerShare(fragment: Fragment)
    fun unregisterShare(fragment: Fragment)


    fun showWebShareDialog(
        fragmentManager: FragmentManager,
        webShareInfo: WebShareInfo
    )

    /**
     * Sends the file at filePath to the given target, reporting start, progress and failure
     * through listener.
     */
    fun share(
        shareFragment: Fragment,
        platform: ShareTarget, filePath: String, listener: OnShareListener
    )


    /**
     *
     * 分享视频对话框
     * */
    fun showVideoShareDialog(
        fm: FragmentManager, videoId: String, videoUrl: String,
        width: Int, height: Int, source: Int, videoTode: String,
        videoType: Int, videoSize: Long, videoPath: String?, videoDuration: Int,
        isLocal: Boolean, isFromShot: Boolean = false
    )

    val inviteScheme: String

    /**
     *
     * 转发接收，统一注册转发后回调接收
     * */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}

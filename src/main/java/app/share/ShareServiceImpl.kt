/*
 * Shares a video file to a ShareTarget in one of three ways: a direct intent to a fixed activity,
 * the DouYin open SDK, or the system chooser. init must run before a DOUYIN share, because
 * shareVideoViaSdk creates its API from the factory configured there. shareVideo is the entry
 * point: it rejects a missing file or an uninstalled target app, then dispatches on the target.
 * The helper methods are public and skip those checks when called directly. The same four package
 * names appear in isAppInstalled, shareVideo and the chooser's exclusion list, and they must be
 * kept in step.
 */
package app.share

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.toast2.ToastUtil
import app.util.FileUriUtil
import c.k.b.util.PackageUtil
import c.k.b.util.LogUtil
import com.ai.nuwa.share.R
import com.ai.nuwa.share.api.ShareConfig
import com.ai.nuwa.share.api.ShareService
import com.ai.nuwa.share.api.ShareTarget
import com.bytedance.sdk.open.aweme.base.MediaContent
import open.api.payload.VideoMediaObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import java.io.File

class ShareServiceImpl : ShareService {

    override fun init(application: Application, config: ShareConfig) {
        // Passes the key from config to the DouYin SDK; shareVideoViaSdk later goes through it as well.
        DouYinOpenApiFactory.init(DouYinOpenConfig(config.douYinClientKey))
    }

    override fun isAppInstalled(target: ShareTarget): Boolean {
        return when (target) {
            // OTHER always counts as installed because it goes to the system chooser, which needs
            // no particular app.
            ShareTarget.QQ -> PackageUtil.isPackageInstalled("com.tencent.mobileqq", PackageManager.GET_CONFIGURATIONS)
            ShareTarget.WECHAT -> PackageUtil.isPackageInstalled("com.tencent.mm", PackageManager.GET_CONFIGURATIONS)
            ShareTarget.KUAISHOU -> PackageUtil.isPackageInstalled("com.smile.gifmaker", PackageManager.GET_CONFIGURATIONS)
            ShareTarget.DOUYIN -> PackageUtil.isPackageInstalled("com.ss.android.ugc.aweme", PackageManager.GET_CONFIGURATIONS)
            ShareTarget.OTHER -> true
        }
    }

    override fun shareVideo(context: Context, target: ShareTarget, videoFile: File): Boolean {
        // Both rejections only log and return false, so the user sees nothing. Only the file's
        // existence is checked, not whether it can be read.
        if (!videoFile.exists()) {
            LogUtil.e("ShareService", "shareVideo fail, 分享的视频文件不存在")
            return false
        }

        if (!isAppInstalled(target)) {
            LogUtil.e("ShareService", "shareVideo fail, 分享的目标App还未安装")
            return false
        }

        // This when has no else branch and covers every ShareTarget, so a new enum value will not
        // compile until it gets a branch here and in isAppInstalled.
        return when (target) {
            ShareTarget.QQ -> shareVideoToActivity(context, videoFile, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            ShareTarget.WECHAT -> shareVideoToActivity(context, videoFile, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            ShareTarget.KUAISHOU -> shareVideoToActivity(context, videoFile, "com.smile.gifmaker", "com.yxcorp.gifshow.activity.UriRouterActivity")
            ShareTarget.DOUYIN -> shareVideoViaSdk(context, videoFile)
            ShareTarget.OTHER -> shareVideoToOthers(context, videoFile)
        }
    }

    /**
     * 直接跳到指定的Activity来分享
     */
    fun shareVideoToActivity(context: Context,
                             file: File,
                             packageName: String,
                             className: String): Boolean {
        val intent = Intent()
        // The explicit component sends the intent only to that activity. If the activity is
        // missing from the installed app, resolveActivity returns null and the method returns
        // false without logging.
        intent.component = ComponentName(packageName, className)
        intent.action = Intent.ACTION_SEND
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity Context. The read grant lets
        // the receiver open the URI that FileUriUtil returns.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "video/mp4"
        intent.putExtra(Intent.EXTRA_STREAM, FileUriUtil.getFileUri(context, file))
        try {
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return true
            }
        } catch (throwable: Throwable) {
            LogUtil.e("ShareService", throwable, "jump to target activity to share video fail, $packageName $className")
        }
        return false
    }

    /**
     * 通过系统弹框来分享到其它地方
     */
    fun shareVideoToOthers(context: Context, file: File): Boolean {
        val ignoredPackages = listOf(
                "com.tencent.mobileqq",
                "com.tencent.mm",
                "com.smile.gifmaker",
                "com.ss.android.ugc.aweme"
        )

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "video/mp4"
        intent.putExtra(Intent.EXTRA_STREAM, FileUriUtil.getFileUri(context, file))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

        // 除去上面指定需要忽略的package外，能够支持intent的App都添加到显示出来
        val targetActivities = context.packageManager.queryIntentActivities(intent, 0)
        val intentList = ArrayList<Intent>()
        for (activity in targetActivities) {
            val info = activity.activityInfo
            if (ignoredPackages.contains(info.packageName)) {
                continue
            }
            // Each copy keeps the action, type, stream extra and flags, and is then pinned to one
            // activity.
            val itemIntent = Intent(intent)
            itemIntent.setPackage(info.packageName)
            itemIntent.setClassName(info.packageName, info.name)
            intentList.add(itemIntent)
        }

        // When every match was excluded or none was found, a toast is shown and true is still
        // returned.
        if (intentList.isEmpty()) {
            ToastUtil.showToast("没有支持分享的应用")
            return true
        }

        return try {
            // Example: for matching apps A, B and C, A becomes the chooser's main intent and B and
            // C go into EXTRA_INITIAL_INTENTS. removeAt runs before toTypedArray, so A is not
            // listed twice.
            val chooserIntent = Intent.createChooser(intentList.removeAt(0),
                    context.getString(R.string.share_to))
            val extraIntents = intentList.toTypedArray()
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
            context.startActivity(chooserIntent)
            true
        } catch (e: Exception) {
            LogUtil.e("ShareService", e, "shareVideoToOther fail")
            false
        }
    }

    /**
     * 通过抖音分享SDK来分享视频
     */
    fun shareVideoViaSdk(context: Context, file: File): Boolean {
        val videoObject = VideoMediaObject()
        // The SDK receives the absolute file path rather than a content URI, and no read grant is
        // set.
        videoObject.videoPaths = arrayListOf(file.absolutePath)
        val request = Share.Request()
        val media = MediaContent()
        media.mMediaObject = videoObject
        request.mMediaContent = media
        // The current time in milliseconds, as a string, is used as the request's state value.
        request.mState = System.currentTimeMillis().toString()
        // The result is whatever the SDK's share call returns. The application context is used, so
        // the caller's Context type does not matter.
        return DouYinOpenApiFactory.create(context.applicationContext).share(request)
    }

}

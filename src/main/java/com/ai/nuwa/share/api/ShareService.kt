/*
 * Defines the sharing contract. init takes the Application and a ShareConfig, and the other two
 * methods each take a ShareTarget: one checks whether that target's app is installed, and the
 * other shares a video File with it.
 */
package com.ai.nuwa.share.api

import android.app.Application
import android.content.Context

import java.io.File

interface ShareService {

    fun init(application: Application, config: ShareConfig)

    /**
     * 判断分享平台的应用是否安装
     */
    fun isAppInstalled(target: ShareTarget): Boolean

    /**
     * 调起平台的应用作分享视频
     */
    fun shareVideo(context: Context, target: ShareTarget, file: File): Boolean
}

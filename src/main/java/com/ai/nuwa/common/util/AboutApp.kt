/*
 * Gives the app's identity values: package name, version name without a -SNAPSHOT suffix,
 * distribution channel, and a device id read from IWellatoService. The channel and the id are each
 * computed on first use and then cached for the life of the process.
 */
package com.ai.nuwa.common.util

import com.pack.app.channel.ChannelReader
import app.axis.AxisServices
import tv.athena.wellato.api.IWellatoService
import tv.athena.util.RuntimeInfo

// 获取应用基本信息
object AboutApp {

    // 获取 GUID 值
    fun getHdid(): String {
        return getGuidValue()
    }

    // 获取渠道名称
    fun getChannel(): String {
        return getChannelName()
    }

    // 获取当前 appid
    fun getAppId(): String {
        return RuntimeInfo.sPackageName
    }

    // App 版本号
    fun getVersionName(): String {
        // A missing version name falls back to "1.0.0"; for example "2.3.1-SNAPSHOT" becomes
        // "2.3.1".
        val version = RuntimeInfo.sVersionName ?: return "1.0.0"
        return version.replace("-SNAPSHOT", "")
    }

    // 渠道获取只获取一次
    private val mChannel by lazy {
        var channel = ChannelReader.getChannel(RuntimeInfo.getContext())
        if (channel.isNullOrEmpty()) {
            channel = "official"
        }
        return@lazy channel
    }

    // 获取渠道名称
    private fun getChannelName(): String {
        return mChannel
    }

    // GUID 值
    private val mGuid by lazy {
        val hidoService = AxisServices.getService(IWellatoService::class.java)
        // An empty string is returned, and cached like any other value, when the service or its
        // hdid is missing.
        return@lazy hidoService?.hdid ?: ""
    }

    // 获取 GUID 值
    private fun getGuidValue(): String {
        return mGuid
    }
}

/*
 * Holds the settings passed to IWellatoService.init: app identity, test server, version, channel,
 * the crash-monitoring flag and optional listeners.
 */
package tv.athena.wellato.api

import com.yy.hiidostatis.api.OnStatisListener
import com.yy.hiidostatis.defs.listener.ActAdditionListener

/**
 * 描述: Wellato 统计配置类
 */
class WellatoConfig {
    /** appId */
    var appId: String? = null
    /** appKey */
    var appkey: String? = null
    /** testServer */
    var testServer: String? = null
    /** 应用版本号 */
    var version: String? = null
    /** 渠道号 */
    var fromChannel: String? = null
    /** 是否开启崩溃监控 */
    var isOpenCrashMonitor: Boolean = true

    /**
     * Both listeners default to null, while crash monitoring defaults to on.
     */
    var statisListener: OnStatisListener? = null

    var actAdditionListener: ActAdditionListener? = null
}

/*
 * Collects service connection settings through chained setters into one shared object, then passes
 * them all to ServiceImpl.init and logs them when apply is called. The setters only store values,
 * so nothing takes effect until a later apply. Fields that are never set keep their initial
 * values, and apply always returns false.
 */
package app.service.impl

import tv.athena.klog.api.KLog
import tv.athena.service.api.ISvcConfig

object SvcConfigImpl : ISvcConfig {
    private var appId = 0L
    private var serverIp = ""
    private var serverPort = 80
    private var areaCode: String = ""
    private var sCode = 50230
    /**
     * The header and route-arg maps are stored by reference rather than copied, so any later
     * change the caller makes to them is seen at the next apply.
     */
    private var defaultHeaders = mutableMapOf<String, String>()
    private var defaultRouteArgs = mutableMapOf<String, String>()

    override fun setAppId(appId: Long): ISvcConfig = this.also { this.appId = appId }

    override fun setServerIp(serverIp: String): ISvcConfig = this.also { this.serverIp = serverIp }

    override fun setServerPort(serverPort: Int): ISvcConfig = this.also { this.serverPort = serverPort }

    override fun setAreaCode(areaCode: String): SvcConfigImpl = this.also { this.areaCode = areaCode }

    override fun setSCode(sCode: Int): ISvcConfig = this.also { this.sCode = sCode }

    override fun setDefaultHeaders(headers: MutableMap<String, String>): ISvcConfig =
        this.also { this.defaultHeaders = headers }

    override fun setDefaultRouteArgs(routeArgs: MutableMap<String, String>): ISvcConfig =
        this.also { this.defaultRouteArgs = routeArgs }

    override fun apply(): Boolean {

        // These arguments are positional, so their order, with area code before server IP, must
        // match the parameter order of ServiceImpl.init.
        ServiceImpl.init(
            appId,
            areaCode,
            serverIp,
            serverPort,
            defaultHeaders,
            defaultRouteArgs,
            sCode
        )

        KLog.i(
            "SvcConfig",
            "service config: appId: $appId serverIp: $serverIp" +
                    "serverPort: $serverPort" +
                    "areaCode: $areaCode" +
                    "sCode: $sCode" +
                    "defaultHeaders: $defaultHeaders" +
                    "defaultRouteArgs: $defaultRouteArgs"
        )
        return false
    }
}

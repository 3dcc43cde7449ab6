package tv.athena.service.api

/**
 * Settings of the service channel; setters chain, apply() hands them to the channel.
 */
interface ISvcConfig {
    fun setAppId(appId: Long): ISvcConfig

    fun setServerIp(serverIp: String): ISvcConfig

    fun setServerPort(serverPort: Int): ISvcConfig

    fun setAreaCode(areaCode: String): ISvcConfig

    fun setSCode(sCode: Int): ISvcConfig

    fun setDefaultHeaders(headers: MutableMap<String, String>): ISvcConfig

    fun setDefaultRouteArgs(routeArgs: MutableMap<String, String>): ISvcConfig

    fun apply(): Boolean
}

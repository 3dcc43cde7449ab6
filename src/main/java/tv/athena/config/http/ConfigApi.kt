/*
 * Declares the two HTTP calls that fetch mobile configs from the same path, one as a POST with a
 * content-type header and JSON body and one as a GET with query parameters, both yielding a
 * ConfigResponse request.
 */
package tv.athena.config.http

import tv.athena.config.manager.data.ConfigResponse
import tv.athena.http.api.IRequest
import tv.athena.http.api.annotations.Body
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.GetParamMap
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.Post

interface ConfigApi {
    @Post(url = "/configs/mob", baseUrlMapping = "AppConfig_EnvHost_Key")
    fun postConfigs(@Header(key = "Content-Type") key: String, @Body jsonBody: String): IRequest<ConfigResponse>

    @Get(url = "/configs/mob", baseUrlMapping = "AppConfig_EnvHost_Key")
    fun getConfigs(@GetParamMap params: Map<String, String>): IRequest<ConfigResponse>
}

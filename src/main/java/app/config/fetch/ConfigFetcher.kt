package app.config.fetch

import app.axis.AxisServices
import app.config.source.ConfigRequest
import org.json.JSONObject
import tv.athena.config.http.ConfigApi
import tv.athena.config.manager.data.ConfigResponse
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import com.yy.mobile.util.FP

/**
 * Creates the request that will be executed.
 */
object ConfigFetcher {
    /**
     * Fetches configs from server
     *
     * @param request [ConfigRequest] An object with app info.
     * @return  [IRequest] to be executed
     */
    fun fetchConfigs(request: ConfigRequest): IRequest<ConfigResponse> {

         return if (!FP.empty(request.extendInfo)) {
            // post
            val jsonObject = JSONObject()
            // The POST body carries the same fields as the GET query, flattened as top-level JSON
            // keys.
            request.buildParams().forEach { (k, v) ->
                jsonObject.put(k, v)
            }
            // extendInfo is nested as an object, so it must be a JSON object string or JSONObject
            // throws.
            jsonObject.put("extendInfo", JSONObject(request.extendInfo))
            // The !! throws if no IHttpService can be built.
            AxisServices.getService(IHttpService::class.java)!!.create(ConfigApi::class.java)
                .postConfigs("application/json", jsonObject.toString())
        } else {
            // GET
            AxisServices.getService(IHttpService::class.java)!!.create(ConfigApi::class.java)
                .getConfigs(request.buildParams())
        }


    }
}

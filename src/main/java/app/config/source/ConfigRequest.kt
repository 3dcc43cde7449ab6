/*
 * Holds the query for server configs. The caller supplies business code, version, mode, extended
 * info and extras, and the app version, channel, OS, network and model are captured at
 * construction. buildParams merges these into an ordered string map, where a matching entry in
 * extras overrides the field's own value.
 */
package app.config.source

import android.os.Build
import app.support.util.AppVersionHelper
import app.support.util.ChannelUtils
import tv.athena.config.manager.AppConfig
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

/**
 * Defaults are bssCode from AppConfig.appName, bssVersion 0 and bssMode "all".
 */
class ConfigRequest (bssCode : String = AppConfig.appName,bssVersion: Long = 0L,bssMode : String = "all",
                     extendInfo: String ? = "",extras : Map<String,String>? = null) {

    /**
     * These initial values are replaced in init by the constructor arguments.
     */
    var bssCode : String = ""
    set(value) {
        field = value
    }
     get() {
         return field
     }
    var bssVersion : Long = 0L
        set(value) {
            field = value
        }
        get() = field
    var bssMode : String = "all"
        set(value) {
            field = value
        }
        get() = field

    /**
     * These have no initializer, so init must assign every one of them.
     */
    var version : String

    var client : String
    var osVersion : String

    var market : String
    var net : String
    var isp : String
    var model : String

    var extendInfo : String ? = ""
        set(value) {
            field = value
        }
        get() = field

    var extras : Map<String,String>?  = null
        set(value) {
            field = value
        }
        get() = field



    init {
        this.bssCode = bssCode
        this.bssVersion = bssVersion
        this.bssMode = bssMode
        this.extendInfo = extendInfo
        this.extras = extras
        // Version, channel and network values are read once here, so a reused request keeps values
        // from when it was built. Each !! throws if RuntimeInfo.getContext() returns null.
        this.version = AppVersionHelper.getVersionInfo(RuntimeInfo.getContext()!!).getVersionName()
        this.client = "android"
        this.osVersion = Build.VERSION.RELEASE
        this.market = ChannelUtils.getChannel(RuntimeInfo.getContext()!!)
        this.net = NetworkUtils.getNetworkType(RuntimeInfo.getContext()!!)
        this.isp  = NetworkUtils.getOperatorName(RuntimeInfo.getContext()!!)
        this.model = android.os.Build.MODEL
    }


    /**
     * Builds the request params for the http request; values in [extras] take precedence.
     * @return [Map] request params in map
     */
    fun buildParams(): Map<String, String> {
        // linkedMapOf keeps insertion order, so the params come out in the order written below.
        val params = linkedMapOf<String, String>()
        // An override is used as given: extras of bssVersion to "5" yields "5" even when
        // bssVersion is 0, and null extras leaves every field value in place.
        params["bssCode"] = extras?.get("bssCode") ?: bssCode
        // bssVersion is the only non-string field, so it is turned into text, with 0 becoming "0".
        params["bssVersion"] = extras?.get("bssVersion") ?: bssVersion.toString()
        params["bssMode"] = extras?.get("bssMode") ?: bssMode
        params["version"] = extras?.get("version") ?: version
        params["client"] = extras?.get("client") ?: client
        params["osVersion"] = extras?.get("osVersion") ?: osVersion
        params["market"] = extras?.get("market") ?: market
        params["net"] = extras?.get("net") ?: net
        params["isp"] = extras?.get("isp") ?: isp
        params["model"] = extras?.get("model") ?: model
        return params
    }


}

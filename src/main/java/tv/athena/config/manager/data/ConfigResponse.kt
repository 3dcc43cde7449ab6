package tv.athena.config.manager.data

import java.io.Serializable

/**
 * Answer of /configs/mob: the config values of one bssCode at bssVersion.
 */
class ConfigResponse : Serializable {
    var code: Int = 0
    var msg: String? = null
    var bssCode: String = ""
    var bssVersion: Long = 0L
    var bssMode: String = "all"
    var data: Map<String, String>? = null
}

/*
 * Carries a business code and the changed config keys as a SlyMessage, so a receiver can test
 * whether one code and key pair is among the changes.
 */
package app.config.message

import android.text.TextUtils
import tv.athena.core.sly.SlyMessage

/**
 * 服务端配置变化Key的通知Message
 */
class ConfigChangeMessage (bssCode : String,keys : List<String>) : SlyMessage {
    var bssCode  : String = bssCode

    set(value) {
        field = value
    }
    get() = field

    var keys  :  List<String> = keys

    set(value) {
        field = value
    }
    get() = field


    /**
     * Reassigns values the property initializers already set.
     */
    init {
        this.bssCode = bssCode
        this.keys = keys
    }
    /**
     * Returns true if [changeBssCode] equals this message's bssCode and [keys] includes [key].
     */
    fun matchesChange(changeBssCode: String, key: String) = TextUtils.equals(changeBssCode, this.bssCode) && keys.contains(key)
}

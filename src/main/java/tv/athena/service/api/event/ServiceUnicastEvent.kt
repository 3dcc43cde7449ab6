/*
 * Event for a message addressed to a single uid rather than a group, with the sending serverName,
 * funcName and payload bytes.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage

/**
 * @Description: Service接收到的单播业务消息
 */
class ServiceUnicastEvent (val uid: Long,
                         val serverName: String,
                         val funcName: String,
                         val message: ByteArray) : SlyMessage {
    /**
     * The message bytes are not printed.
     */
    override fun toString(): String {
        return "ServiceUnicastEvent(uid=$uid, serverName='$serverName', funcName='$funcName')"
    }
}

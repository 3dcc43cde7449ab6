/*
 * Broadcast event like ServiceBroadcastEvent, except that the group is named by a single string
 * instead of a numeric type and id.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage

/**
 * @Description: Service接收到的广播业务消息
 */
class ServiceBroadcastStrGroupEvent(val uid: Long,
                          val groupString: String,
                          val serverName: String,
                          val funcName: String,
                          val message: ByteArray) : SlyMessage {
    /**
     * The payload bytes are left out of the string form, as in the other events.
     */
    override fun toString(): String {
        return "ServiceBroadcastStrGroupEvent(uid=$uid, groupString='$groupString', serverName='$serverName', funcName='$funcName')"
    }
}

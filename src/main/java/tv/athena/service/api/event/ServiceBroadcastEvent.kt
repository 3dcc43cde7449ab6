/*
 * Event carrying one broadcast message that the service received. The group is given by a numeric
 * groupType and groupId, and the event also holds the sending serverName, funcName and raw payload
 * bytes.
 */
package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage

/**
 * @Description: Service接收到的广播业务消息
 */
class ServiceBroadcastEvent(val uid: Long,
                          val groupType: Long,
                          val groupId: Long,
                          val serverName: String,
                          val funcName: String,
                          val message: ByteArray) : SlyMessage {
    /**
     * Leaves out message, so logging an event never prints the payload bytes.
     */
    override fun toString(): String {
        return "ServiceBroadcastEvent(uid=$uid, groupType=$groupType, groupId=$groupId, serverName='$serverName', funcName='$funcName')"
    }
}

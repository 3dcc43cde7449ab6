package tv.athena.service.api.event

import tv.athena.core.sly.SlyMessage
import tv.athena.service.api.ConnectStatus

/**
 * @Description: service svc连接状态标志
 */
class SvcStateEvent(val status: ConnectStatus) : SlyMessage

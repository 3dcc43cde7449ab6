/*
 * Sly message wrapping one YYProtocolMessage, whose data field is mutable.
 */
package com.bi.baseapi.service.protocol

import tv.athena.core.sly.SlyMessage

data class UnicastMessageEvent(var data: YYProtocolMessage) : SlyMessage

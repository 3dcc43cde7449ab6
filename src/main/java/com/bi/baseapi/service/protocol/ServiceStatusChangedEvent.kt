/*
 * Sly message carrying a protocol service's previous and current status.
 */
package com.bi.baseapi.service.protocol

import tv.athena.core.sly.SlyMessage

data class ServiceStatusChangedEvent(
    @IProtocolService.Status val preStatus: Int,
    @IProtocolService.Status val curStatus: Int) : SlyMessage

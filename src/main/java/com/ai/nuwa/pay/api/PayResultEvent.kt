/*
 * Message wrapper that carries a PayResult through the Sly message bus.
 */
package com.ai.nuwa.pay.api

import tv.athena.core.sly.SlyMessage

class PayResultEvent(
        val result: PayResult
) : SlyMessage

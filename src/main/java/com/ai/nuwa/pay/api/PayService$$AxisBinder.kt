/*
 * Axis provider that builds PayService as a new PayServiceImpl, ignoring the requested class.
 */
package com.ai.nuwa.pay.api

import app.pay.PayServiceImpl

import tv.athena.core.axis.AxisProvider

class `PayService$$AxisBinder` : AxisProvider<PayService> {
    override fun buildAxisPoint(clazz: Class<PayService>): PayService {
        return PayServiceImpl()
    }
}

/*
 * Binds the ShareService interface to ShareServiceImpl, building a new instance on each
 * buildAxisPoint call.
 */
package com.ai.nuwa.share.api

import app.share.ShareServiceImpl

import tv.athena.core.axis.AxisProvider

class `ShareService$$AxisBinder` : AxisProvider<ShareService> {

    override fun buildAxisPoint(clazz: Class<ShareService>): ShareService {
        return ShareServiceImpl()
    }
}

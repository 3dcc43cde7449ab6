/*
 * Binds IImageService to its ImageService implementation for Axis lookup.
 */
package com.bi.baseapi.service.image

import app.image.service.impl.ImageService

import tv.athena.core.axis.AxisProvider

/**
 * @des: IImageService的Axis控制器。
 */
class `IImageService$$AxisBinder` : AxisProvider<IImageService?> {
    override fun buildAxisPoint(tClass: Class<IImageService?>): IImageService? {
        // Each call builds a new ImageService; tClass is not consulted.
        return ImageService()
    }
}

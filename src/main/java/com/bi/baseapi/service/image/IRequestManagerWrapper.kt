package com.bi.baseapi.service.image

import com.bumptech.glide.RequestManager

/**
 * What [IImageService.with] hands out: the Glide request manager of the context it was given.
 */
interface IRequestManagerWrapper {
    val requestManager: RequestManager
}

package com.bi.baseapi.media;

import video.crop.CropServiceImpl;

import tv.athena.core.axis.AxisProvider;

/**
 * Every buildAxisPoint call returns a new CropServiceImpl; the key is ignored.
 */
public final class IVECropService$$AxisBinder implements AxisProvider<IVECropService> {
    @Override
    public IVECropService buildAxisPoint(Class<IVECropService> key) {
        return new CropServiceImpl();
    }
}

package com.dralavo.mediaprocessing

import app.media.picker.MediaPickerImpl

import tv.athena.core.axis.AxisProvider

class `IMediaPicker$$AxisBinder` : AxisProvider<IMediaPicker> {

    /**
     * Ignores clazz and returns a new MediaPickerImpl on every call.
     */
    override fun buildAxisPoint(clazz: Class<IMediaPicker>): IMediaPicker {
        return MediaPickerImpl()
    }
}

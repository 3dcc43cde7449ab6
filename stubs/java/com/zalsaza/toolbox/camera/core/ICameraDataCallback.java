// Stand-in for the media SDK's camera frame listener (com.zalsaza.toolbox.camera.core.ICameraDataCallback).
package com.zalsaza.toolbox.camera.core;

import com.zalsaza.api.videorecord.CameraDataUtils;

public interface ICameraDataCallback {
    void onCameraData(byte[] data, CameraDataUtils.CameraDataFormat format);
}

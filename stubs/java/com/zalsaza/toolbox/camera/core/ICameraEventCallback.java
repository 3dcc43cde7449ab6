// Stand-in for the media SDK's camera event listener (com.zalsaza.toolbox.camera.core.ICameraEventCallback).
package com.zalsaza.toolbox.camera.core;

import app.camera.base.CameraParams;
import com.zalsaza.api.videorecord.CameraDataUtils;

public interface ICameraEventCallback {
    void onCameraOpenFail(CameraDataUtils.CameraFacing facing, String reason);

    void onCameraOpenSuccess(CameraDataUtils.CameraFacing facing);

    void onCameraPreviewParameter(CameraDataUtils.CameraFacing facing, CameraParams params);

    void onCameraRelease(CameraDataUtils.CameraFacing facing);
}

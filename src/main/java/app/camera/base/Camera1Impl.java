/*
 * Implements BaseCamera on the legacy android.hardware.Camera API. The outer class keeps one
 * Device per facing value in cameraMap, created on demand, and routes preview and picture calls to
 * the device for the current facing. Device opens the camera, picks the supported preview size
 * closest in area to the request, records the result in cameraParams and forwards preview frames
 * as NV21 to the data callback. Frames start only after updatePreviewTexture receives a texture
 * following openCamera.
 */
package app.camera.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.zalsaza.api.config.TakePictureConfig;
import com.zalsaza.api.config.TakePictureParam;
import com.zalsaza.api.videorecord.CameraDataUtils;
import com.zalsaza.toolbox.camera.core.ICameraDataCallback;
import com.zalsaza.toolbox.camera.core.ICameraEventCallback;

import java.io.IOException;
import java.util.List;

/**
 * Camera over the old android.hardware.Camera API, for devices without camera2: one device per
 * facing, frames handed on as NV21.
 */
public class Camera1Impl extends BaseCamera {

    @Override
    public CameraDevice2 getCameraDevice() {
        // Devices are cached by the facing's integer value, so switching facing back and forth
        // reuses the same Device and its CameraParams.
        int value = cameraFacing.getValue();
        CameraDevice2 device = cameraMap.get(value);
        if (device == null) {
            // The outer camera is passed as the event callback, and the device holds it only
            // weakly.
            device = new Device(context, cameraFacing, this);
            cameraMap.put(value, device);
        }
        return device;
    }

    @Override
    public void startPreview(SurfaceTexture surfaceTexture) {
        getCameraDevice().startPreview(surfaceTexture);
    }

    @Override
    public void takePicture(TakePictureParam param) {
        getCameraDevice().takePicture(param);
    }

    /**
     * Reaches CameraDevice2.takePicture(TakePictureConfig), which only stores the config and sets
     * picture mode; no picture is taken here.
     */
    @Override
    public void takePicture(TakePictureConfig pictureConfig) {
        getCameraDevice().takePicture(pictureConfig);
    }

    public static class Device extends CameraDevice2 {
        public Camera camera;

        Device(Context context, CameraDataUtils.CameraFacing facing, ICameraEventCallback callback) {
            super(context, facing, callback);
        }

        /**
         * Returns the first camera index whose facing matches, or -1 if none does. As a side
         * effect it stores that camera's sensor orientation in cameraParams.
         */
        private int findCameraId() {
            // Any facing other than front maps to the back camera.
            int wanted = cameraParams.getFacing() == CameraDataUtils.CameraFacing.FacingFront
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    cameraParams.cameraOrientation = info.orientation;
                    return i;
                }
            }
            return -1;
        }

        @Override
        public long openCamera(CameraDataUtils.OpenCameraParams params) {
            ICameraEventCallback events = eventCallbackRef.get();
            int id = findCameraId();
            try {
                // A missing camera is raised as a RuntimeException so it shares the failure path
                // of Camera.open, which throws RuntimeException when the camera cannot be
                // connected.
                if (id < 0) throw new RuntimeException("no camera for " + cameraParams.getFacing());
                camera = Camera.open(id);
            } catch (RuntimeException e) {
                if (events != null) events.onCameraOpenFail(cameraParams.getFacing(), e.getMessage());
                // -1 marks failure; a successful open returns the new, positive session id.
                return -1;
            }
            expectWidth = params.expectWidth;
            expectHeight = params.expectHeight;
            displayRotation = params.displayRotation;
            Camera.Parameters parameters = camera.getParameters();
            // Sizes are compared by area only, not aspect ratio. With no supported list, the
            // camera keeps its default size.
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(), params.expectWidth, params.expectHeight);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
            // The size is read back from the camera, so cameraParams holds what the driver
            // actually set. The requested size is used only when none is reported.
            Camera.Size preview = camera.getParameters().getPreviewSize();
            cameraParams.previewWidth = preview != null ? preview.width : params.expectWidth;
            cameraParams.previewHeight = preview != null ? preview.height : params.expectHeight;
            cameraParams.displayRotation = params.displayRotation;
            cameraParams.state = CameraDataUtils.CameraState.CameraStateOpen;
            // Each successful open here takes the next value of the shared counter, so the first
            // open gets 1 and the next gets 2, and every open has a distinct id.
            cameraParams.setSessionId(sessionCounter.incrementAndGet());
            // The data callback is read on every frame, so setDataCallback can swap it during
            // preview; once the callback is collected, frames are dropped.
            camera.setPreviewCallback((data, cam) -> {
                ICameraDataCallback callback = dataCallbackRef.get();
                if (callback != null) callback.onCameraData(data, CameraDataUtils.CameraDataFormat.CameraDataNV21);
            });
            // Listeners hear of success first, then get the preview parameters. Preview itself has
            // not started yet.
            if (events != null) {
                events.onCameraOpenSuccess(cameraParams.getFacing());
                events.onCameraPreviewParameter(cameraParams.getFacing(), cameraParams);
            }
            return cameraParams.getSessionId();
        }

        private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
            Camera.Size best = null;
            if (sizes == null) return null;
            for (Camera.Size s : sizes) {
                // Picks the smallest area difference. For a 1280x720 request (921600), 1024x768
                // (786432, difference 135168) beats 1280x960 (1228800, difference 307200). The
                // strict comparison means a tie keeps the earlier size.
                if (best == null || Math.abs(s.width * s.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                    best = s;
                }
            }
            return best;
        }

        @Override
        public void release() {
            if (camera == null) return;
            // The preview callback is cleared first, so frames stop reaching the data callback
            // before the camera is stopped and freed.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // reset keeps the facing, so the release event still names the closed camera. The
            // session id is not cleared.
            cameraParams.reset();
            ICameraEventCallback events = eventCallbackRef.get();
            if (events != null) events.onCameraRelease(cameraParams.getFacing());
        }

        @Override
        public boolean isOpened() {
            return camera != null;
        }

        @Override
        public int getCameraCount() {
            return Camera.getNumberOfCameras();
        }

        @Override
        public int getMaxZoom() {
            return camera != null && camera.getParameters().isZoomSupported() ? camera.getParameters().getMaxZoom() : 0;
        }

        @Override
        public int getZoom() {
            return camera != null ? camera.getParameters().getZoom() : 0;
        }

        @Override
        public void setZoom(int zoom) {
            if (camera == null || !camera.getParameters().isZoomSupported()) return;
            Camera.Parameters parameters = camera.getParameters();
            // Clamps to the range 0 to maxZoom, so 50 with a maxZoom of 30 becomes 30, and -3
            // becomes 0.
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            camera.setParameters(parameters);
        }

        @Override
        public boolean setFlashMode(CameraDataUtils.FlashMode flashMode) {
            if (camera == null) return false;
            String mode;
            switch (flashMode) {
                case FlashAuto: mode = Camera.Parameters.FLASH_MODE_AUTO; break;
                case FlashOn: mode = Camera.Parameters.FLASH_MODE_ON; break;
                case FlashRedEye: mode = Camera.Parameters.FLASH_MODE_RED_EYE; break;
                case FlashTorch: mode = Camera.Parameters.FLASH_MODE_TORCH; break;
                // Any other mode, FlashOff included, maps to off.
                default: mode = Camera.Parameters.FLASH_MODE_OFF;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // Returns false without changing anything when the camera lists no flash modes or
            // lacks this one.
            if (modes == null || !modes.contains(mode)) return false;
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        }

        @Override
        public void updatePreviewTexture(SurfaceTexture texture) {
            if (camera == null) return;
            try {
                // A failed texture bind is reported through onCameraOpenFail, and preview is not
                // started.
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
                ICameraEventCallback events = eventCallbackRef.get();
                if (events != null) events.onCameraOpenFail(cameraParams.getFacing(), e.getMessage());
                return;
            }
            // Preview starts only after the texture is set, so this call is what begins frame
            // delivery.
            camera.startPreview();
        }

        @Override
        public void focusOnTouch(float x, float y, int width, int height, boolean isFromClickFocus) {
            // Runs autofocus with no callback. The touch point and size are not used.
            if (camera != null) camera.autoFocus(null);
        }

        @Override
        public void resetFocus() {
            if (camera != null) camera.cancelAutoFocus();
        }

        @Override
        public void setAutoWhiteBalance(boolean wb) {
        }

        @Override
        public void setFeatureEnabled(boolean enable) {
        }

        @Override
        public void takePicture(TakePictureParam param) {
        }
    }
}

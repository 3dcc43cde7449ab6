/*
 * Base for camera implementations, with a subclass-supplied active device through which most
 * operations are routed. It keeps the current facing, a map of devices to release, and a weakly
 * held event listener. Its own ICameraEventCallback methods forward each event to that listener if
 * it is still alive. switchCamera flips the facing and, when the device is open, releases all
 * devices and reopens.
 */
package app.camera.base;

import android.content.Context;
import android.graphics.SurfaceTexture;

import app.log.Logger;

import com.zalsaza.api.config.TakePictureConfig;
import com.zalsaza.api.config.TakePictureParam;
import com.zalsaza.api.videorecord.CameraDataUtils;
import com.zalsaza.toolbox.camera.core.ICameraAutoFocusCallback;
import com.zalsaza.toolbox.camera.core.ICameraDataCallback;
import com.zalsaza.toolbox.camera.core.ICameraEventCallback;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseCamera implements ICameraEventCallback{

    /**
     * Devices keyed by Integer. releaseDevices walks every entry, and a ConcurrentHashMap lets
     * that walk run while entries change.
     */
    public ConcurrentHashMap<Integer, CameraDevice2> cameraMap = new ConcurrentHashMap<>(0);

    public CameraDataUtils.CameraFacing cameraFacing;

    /**
     * Held weakly so the camera does not keep the listener alive. Once it is collected, events are
     * silently dropped.
     */
    public WeakReference<ICameraEventCallback> callbackRef;

    public Context context;

    public BaseCamera() {
        // Facing defaults to front until setCameraFacing or toggleFacing changes it.
        cameraFacing = CameraDataUtils.CameraFacing.FacingFront;
        // An empty reference instead of null lets the forwarding methods call get() without a null
        // check on the field.
        callbackRef = new WeakReference<>(null);
        context = null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The active device. getCameraCount, openCamera, switchCamera and the setters all go through
     * it.
     */
    public abstract CameraDevice2 getCameraDevice();

    /**
     * Final, so subclasses overriding releaseAll still release through this same loop.
     */
    public final void releaseDevices() {
        for (Map.Entry<Integer, CameraDevice2> deviceEntry : cameraMap.entrySet()) {
            deviceEntry.getValue().release();
        }
    }

    public int getCameraCount() {
        return getCameraDevice().getCameraCount();
    }

    public CameraDataUtils.CameraFacing getCameraFacing() {
        return cameraFacing;
    }

    public int getCameraOrientation() {
        return getCameraDevice().getCameraOrientation();
    }

    public int getCameraMaxZoom() {
        return getCameraDevice().getCameraMaxZoom();
    }

    public void releaseAll() {
        releaseDevices();
    }

    /**
     * Only front and back swap. Any other facing value is left unchanged.
     */
    public void toggleFacing() {
        if (cameraFacing == CameraDataUtils.CameraFacing.FacingFront) {
            cameraFacing = CameraDataUtils.CameraFacing.FacingBack;
        } else if (cameraFacing == CameraDataUtils.CameraFacing.FacingBack) {
            cameraFacing = CameraDataUtils.CameraFacing.FacingFront;
        }
    }

    @Override
    public void onCameraOpenFail(CameraDataUtils.CameraFacing cameraFacing, String cameraId) {
        // Reads the reference once into a local so the listener cannot be collected between the
        // null check and the call.
        ICameraEventCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onCameraOpenFail(cameraFacing, cameraId);
        }
    }

    @Override
    public void onCameraOpenSuccess(CameraDataUtils.CameraFacing cameraFacing) {
        ICameraEventCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onCameraOpenSuccess(cameraFacing);
        }
    }

    @Override
    public void onCameraPreviewParameter(CameraDataUtils.CameraFacing cameraFacing, CameraParams params) {
        ICameraEventCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onCameraPreviewParameter(cameraFacing, params);
        }
    }

    @Override
    public void onCameraRelease(CameraDataUtils.CameraFacing cameraFacing) {
        ICameraEventCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onCameraRelease(cameraFacing);
        }
    }

    public void setCameraFacing(CameraDataUtils.CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
        Logger.info("BaseCameraDominate", "setCameraFacing cameraFacing:" + cameraFacing);
    }

    public void setEventCallback(final ICameraEventCallback callback) {
        // Replaces any earlier listener. Passing null gives an empty reference, so events are
        // dropped.
        callbackRef = new WeakReference<>(callback);
    }


    public abstract void startPreview(SurfaceTexture surfaceTexture);

    public long openCamera(CameraDataUtils.OpenCameraParams openCameraParams) {
        return getCameraDevice().openCamera(openCameraParams);
    }

    public void switchCamera(CameraDataUtils.OpenCameraParams openCameraParams) {
        CameraDevice2 device = getCameraDevice();
        // With one camera or none there is nothing to switch to, so it returns before touching the
        // facing.
        if (device.getCameraCount() <= 1) {
            Logger.error("BaseCameraDominate", "switchCamera failed");
            return;
        }

        // The facing flips before the open check. If the device is closed, the new facing remains
        // and is used by the next openCamera.
        toggleFacing();

        if (device.isOpen()) {
            // All devices are released first, then reopened with the toggled facing and the same
            // parameters.
            releaseAll();
            openCamera(openCameraParams);
        } else {
            Logger.error("BaseCameraDominate", "switchCamera fail : camera is not open");
        }
    }

    public void setDataCallback(final ICameraDataCallback callback) {
        getCameraDevice().setDataCallback(callback);
    }

    public void setAutoFocusCallback(final ICameraAutoFocusCallback callback) {
        getCameraDevice().setAutoFocusCallback(callback);
    }

    public void setFocusArea(float x, float y, int width, int height, boolean isChangeFocusOption) {
        getCameraDevice().setFocusArea(x, y, width, height, isChangeFocusOption);
    }

    public void closeCamera() {
        getCameraDevice().closeCamera();
    }

    public void setFlashLight(boolean onOff) {
        getCameraDevice().setFlashLight(onOff);
    }

    public void setZoom(int zoom) {
        getCameraDevice().setZoom(zoom);
    }

    public boolean setFlashMode(CameraDataUtils.FlashMode flashMode) {
        return  getCameraDevice().setFlashMode(flashMode);
    }

    public void setMirror(boolean isMirror) {
        getCameraDevice().setMirror(isMirror);
    }

    public abstract void takePicture(TakePictureParam param);

    public abstract void takePicture(TakePictureConfig pictureConfig);
}

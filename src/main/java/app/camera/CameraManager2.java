/*
 * Process-wide singleton holding one BaseCamera, chosen by CameraFactory when the instance is
 * built, and forwarding each camera call to it. Some calls are bracketed with CameraStats timings.
 * The static initCamera runs the Camera2 availability check that may turn off the memory flag. The
 * camera type is fixed at construction, so that check can only steer the choice if initCamera runs
 * before the first getInstance.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.camera.base.BaseCamera;
import app.log.Logger;
import app.camera.stats.CameraStats;

import com.zalsaza.api.config.TakePictureConfig;
import com.zalsaza.api.config.TakePictureParam;
import com.zalsaza.api.videorecord.CameraDataUtils;
import com.zalsaza.toolbox.camera.core.ICameraAutoFocusCallback;
import com.zalsaza.toolbox.camera.core.ICameraDataCallback;
import com.zalsaza.toolbox.camera.core.ICameraEventCallback;

public class CameraManager2 {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile CameraManager2 instance = null;

    /**
     * Set once in the constructor. Every instance method dereferences it without a null check.
     */
    public BaseCamera camera;

    public static void initCamera(Context applicationContext) {
        // Slot 4 brackets the configure step with a start and end timestamp.
        CameraStats.getInstance().recordStart(4, System.currentTimeMillis());
        CameraFactory.configureCamera(applicationContext);
        CameraStats.getInstance().recordEnd(4, System.currentTimeMillis());
    }

    public static int getDisplayRotation(Activity activity) {
        // Maps the Surface rotation constant to degrees, for example ROTATION_90 to 90. An
        // unrecognised value leaves degrees at 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        Logger.info("CameraManagerX", "getDisplayRotation from activity:" + degrees);
        return degrees;
    }

    public static CameraManager2 getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (null == instance) {
            synchronized (CameraManager2.class) {
                if (null == instance) {
                    instance = new CameraManager2();
                }
            }
        }
        return instance;
    }

    public CameraDataUtils.CameraFacing getCameraFacing() {
        return camera.getCameraFacing();
    }

    public int getCameraOrientation() {
        return camera.getCameraOrientation();
    }

    public int getCameraMaxZoom() {
        return camera.getCameraMaxZoom();
    }

    /**
     * The constructor is public, so direct construction creates another camera through the
     * factory, separate from the singleton.
     */
    public CameraManager2() {
       camera = CameraFactory.createCamera();
    }

    public void release() {
        // Releases every device in the camera's map, not just the active one.
        camera.releaseAll();
    }


    public void init(Context applicationContext) {
        // The application context is stored rather than the given one, so an Activity passed here
        // is not held by the camera. A null context throws immediately.
        if (applicationContext != null) {
            this.camera.setContext(applicationContext.getApplicationContext());
        } else {
            throw new RuntimeException("init camera with null context");
        }
    }

    public void setCameraFacing(CameraDataUtils.CameraFacing cameraFacing) {
        camera.setCameraFacing(cameraFacing);
    }

    public void setEventCallback(final ICameraEventCallback callback) {
        camera.setEventCallback(callback);
    }

    public long openCamera(CameraDataUtils.OpenCameraParams openCameraParams) {
        // Slot 0 records only the start of opening. The returned value comes straight from the
        // camera.
        CameraStats.getInstance().recordStart(0, System.currentTimeMillis());
        return camera.openCamera(openCameraParams);
    }

    public void switchCamera(CameraDataUtils.OpenCameraParams openCameraParams) {
        camera.switchCamera(openCameraParams);
    }

    public int getCameraCount() {
        return camera.getCameraCount();
    }

    public void setFlashLight(boolean onOff) {
        camera.setFlashLight(onOff);
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        // Slot 1 times just the synchronous part of startPreview.
        CameraStats.getInstance().recordStart(1, System.currentTimeMillis());
        camera.startPreview(surfaceTexture);
        CameraStats.getInstance().recordEnd(1, System.currentTimeMillis());
    }

    public void setDataCallback(final ICameraDataCallback callback) {
        camera.setDataCallback(callback);
    }

    public void setAutoFocusCallback(final ICameraAutoFocusCallback callback) {
        camera.setAutoFocusCallback(callback);
    }

    public void setFocusArea(float x, float y, int width, int height, boolean isChange) {
        camera.setFocusArea(x, y, width, height, isChange);
    }

    public void closeCamera() {
        camera.closeCamera();
    }

    public void setZoom(int zoom) {
        camera.setZoom(zoom);
    }

    public boolean setFlashMode(CameraDataUtils.FlashMode flashMode) {
        return camera.setFlashMode(flashMode);
    }

    public void setMirror(boolean isMirror) {
        camera.setMirror(isMirror);
    }

    public void takePicture(TakePictureParam param) {
        camera.takePicture(param);
    }

    public void takePicture(TakePictureConfig pictureConfig) {
        camera.takePicture(pictureConfig);
    }

}

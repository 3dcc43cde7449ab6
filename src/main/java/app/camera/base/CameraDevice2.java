/*
 * Shares state between a caller and a concrete device. The event and data listeners are weak
 * references, so a listener that nothing else holds stops getting calls, while the auto-focus
 * callback is held strongly. The session counter is static, so ids rise across all devices and
 * facings. The wrapper methods only forward to the abstract calls, except takePicture with a
 * config, which records settings without touching the camera.
 */
package app.camera.base;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.zalsaza.api.config.TakePictureConfig;
import com.zalsaza.api.config.TakePictureParam;
import com.zalsaza.api.videorecord.CameraDataUtils;
import com.zalsaza.toolbox.camera.core.ICameraAutoFocusCallback;
import com.zalsaza.toolbox.camera.core.ICameraDataCallback;
import com.zalsaza.toolbox.camera.core.ICameraEventCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One camera device for one facing. Subclasses talk to the camera API; this class keeps the listeners, the open
 * request and the picture settings, and maps the BaseCamera calls onto the device calls.
 */
public abstract class CameraDevice2 {
    /**
     * Starts at 0, and Camera1Impl uses incrementAndGet, so the ids it issues start at 1, unlike
     * the initial -1 in CameraParams.
     */
    public static final AtomicLong sessionCounter = new AtomicLong(0);

    public final Object lock = new Object();
    public final Context mContext;
    public final CameraParams cameraParams;
    public WeakReference<ICameraEventCallback> eventCallbackRef;
    /**
     * Starts as an empty reference, so get() before setDataCallback returns null instead of
     * failing on a null field.
     */
    public WeakReference<ICameraDataCallback> dataCallbackRef = new WeakReference<>(null);
    public ICameraAutoFocusCallback autoFocusCallback;
    public int displayRotation;
    public int expectWidth;
    public int expectHeight;
    public int resolutionMode;
    public boolean pictureMode;
    public TakePictureConfig takePictureConfig;
    public ExecutorService executor;
    public boolean mirror;
    /** Half size, in sensor pixels, of the area a touch focuses on. */
    public int touchRadius = 150;

    public CameraDevice2(Context context, CameraDataUtils.CameraFacing facing, ICameraEventCallback callback) {
        mContext = context;
        cameraParams = new CameraParams(facing);
        eventCallbackRef = new WeakReference<>(callback);
    }

    public abstract long openCamera(CameraDataUtils.OpenCameraParams params);

    public abstract void release();

    public abstract boolean isOpened();

    public abstract int getCameraCount();

    public abstract int getMaxZoom();

    public abstract int getZoom();

    public abstract void setZoom(int zoom);

    public abstract boolean setFlashMode(CameraDataUtils.FlashMode flashMode);

    public abstract void updatePreviewTexture(SurfaceTexture texture);

    public abstract void focusOnTouch(float x, float y, int width, int height, boolean isFromClickFocus);

    public abstract void resetFocus();

    public abstract void setAutoWhiteBalance(boolean wb);

    public abstract void setFeatureEnabled(boolean enable);

    public abstract void takePicture(TakePictureParam param);

    public void setAutoFocusCallback(ICameraAutoFocusCallback callback) {
        autoFocusCallback = callback;
    }

    public void setDataCallback(ICameraDataCallback callback) {
        // Replaces the reference object, so a device that reads dataCallbackRef on each frame sees
        // the new callback at once.
        dataCallbackRef = new WeakReference<>(callback);
    }

    public boolean isOpen() {
        return isOpened();
    }

    public int getCameraOrientation() {
        return cameraParams.cameraOrientation;
    }

    public int getCameraMaxZoom() {
        return getMaxZoom();
    }

    public void setFocusArea(float x, float y, int width, int height, boolean isChangeFocusOption) {
        focusOnTouch(x, y, width, height, isChangeFocusOption);
    }

    /**
     * Same as release. In Camera1Impl, release does nothing when the camera was never opened.
     */
    public void closeCamera() {
        release();
    }

    public void setFlashLight(boolean onOff) {
        // On means torch mode and off means FlashOff. The result of setFlashMode is discarded, so
        // an unsupported mode fails silently.
        setFlashMode(onOff ? CameraDataUtils.FlashMode.FlashTorch : CameraDataUtils.FlashMode.FlashOff);
    }

    public void setMirror(boolean isMirror) {
        mirror = isMirror;
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        updatePreviewTexture(surfaceTexture);
    }

    /** Switches to picture mode; the picture size is chosen from config when the camera is next opened. */
    public void takePicture(TakePictureConfig config) {
        // A null config turns picture mode off and clears the stored config.
        takePictureConfig = config;
        pictureMode = config != null;
    }
}

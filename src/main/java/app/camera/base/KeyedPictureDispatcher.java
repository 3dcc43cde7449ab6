/*
 * Routes preview and picture requests to a camera device picked by the current facing value,
 * building a Camera2ObjectImpl on first use and caching it in the inherited map keyed by that
 * value.
 */
package app.camera.base;

import android.graphics.SurfaceTexture;

import com.zalsaza.api.config.TakePictureConfig;
import com.zalsaza.api.config.TakePictureParam;

public class KeyedPictureDispatcher extends BaseCamera {
    /**
     * Read only when a device is created, so a later change affects only facings that have no
     * cached device yet.
     */
    public int requiredLevel;

    public KeyedPictureDispatcher(int requiredLevel) {
        this.requiredLevel = requiredLevel;
    }

    @Override
    public void startPreview(SurfaceTexture surfaceTexture) {
        getCameraDevice().startPreview(surfaceTexture);
    }

    // Lazily creates one device per facing value, double-checked under the map's lock.
    @Override
    public CameraDevice2 getCameraDevice() {
        CameraDevice2 device;
        int value = this.cameraFacing.getValue();
        CameraDevice2 cameraDevice = cameraMap.get(value);
        if (cameraDevice != null) {
            return cameraDevice;
        }

        synchronized (cameraMap) {
            // Re-read under the lock because another thread may have inserted a device after the
            // unlocked check; skipping it could create two devices for one facing.
            device = cameraMap.get(value);
            if (device == null) {
                device = new Camera2ObjectImpl(this.context, this.cameraFacing, this, this.requiredLevel);
                cameraMap.put(value, device);
            }
        }
        return device;
    }

    @Override
    public void takePicture(TakePictureParam param) {
        // The device is looked up on every call, so a facing change takes effect on the next
        // request.
        getCameraDevice().takePicture(param);
    }

    @Override
    public void takePicture(TakePictureConfig config) {
        getCameraDevice().takePicture(config);
    }
}

package app.venus.wrapper;

import android.content.Context;

/**
 * Camera frame settings shared by the camera and the face and segment wrappers: whether frames are handed on as
 * NV21 (else as planar YUV).
 */
public class CameraConfigHolder {
    private static volatile CameraConfigHolder instance;
    private volatile boolean nv21 = true;

    public static CameraConfigHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (CameraConfigHolder.class) {
                if (instance == null) {
                    instance = new CameraConfigHolder();
                }
            }
        }
        return instance;
    }

    public boolean useNv21() {
        return nv21;
    }
}

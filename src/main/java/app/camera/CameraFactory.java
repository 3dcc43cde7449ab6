/*
 * Picks the camera implementation from a memory-mode flag and the Android API level, and logs
 * which one it chose. configureCamera runs a Camera2 availability check that can switch the memory
 * flag off. So it should run before createCamera if that check is to affect the choice.
 */
package app.camera;

import android.content.Context;
import android.os.Build;

import app.camera.base.BaseCamera;
import app.camera.base.Camera1Impl;
import app.camera.base.KeyedPictureDispatcher;
import app.camera.checker.Camera2Checker;
import app.log.Logger;
import app.image.loader.VideoConfig;
import media.config.SDKCommonCfg;

public class CameraFactory {

    public static BaseCamera createCamera() {
        BaseCamera camera;
        if (isCamera2Supported()) {
            camera = new KeyedPictureDispatcher(VideoConfig.getInstance().getEncodeLevel());
            Logger.info("[camera]", "choose camera2..................");
        } else {
            camera = new Camera1Impl();
            Logger.info("[camera]", "choose camera1..................");
        }
        return camera;
    }

    public static boolean isCamera2Supported() {
        // Both conditions must hold: memory mode on and API level 21 (LOLLIPOP) or higher.
        return SDKCommonCfg.isMemoryMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void configureCamera(Context context) {
        if (CameraFactory.isCamera2Supported()) {
            boolean isSupportCamera2Checker = Camera2Checker.isCamera2Available(context, VideoConfig.getInstance().getEncodeLevel());
            // The flag is only ever cleared here, never set, and only when Camera2 is otherwise
            // supported.
            if (!isSupportCamera2Checker) {
                SDKCommonCfg.applyMemoryFlag(false);
            }
        }
    }
}

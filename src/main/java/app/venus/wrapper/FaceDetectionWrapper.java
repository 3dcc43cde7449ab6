/*
 * Wraps a native CPU face detector from the Venus library. The constructor takes model paths from
 * VideoConfig, falls back to seven files in the app's files directory, and records whether every
 * path exists. initDetector must run before detectFaces yields results, because it creates the
 * native handle and the reusable output array. Each detectFaces call first runs refreshModels,
 * which retries the configured paths while the models are invalid and, once they pass, initializes
 * with the GPU flag and mode saved by the earlier initDetector call.
 */
package app.venus.wrapper;

import android.content.Context;

import com.sensetime.stmobile.utils.Accelerometer;
import com.venus.Venus;

import app.camera.base.CameraParams;
import c.k.b.util.FileUtil2;
import app.log.Logger;
import app.image.loader.VideoConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class FaceDetectionWrapper {
    public String[] modelPaths = null;
    public int detectorHandle = -1;
    public boolean useGpu = false;
    /**
     * Set only after a native handle exists; it stops a second detector from being created and
     * tells detectFaces whether the handle can be used.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Starts true but is overwritten by the constructor's path check.
     */
    public boolean modelValid = true;
    public int detectMode = -1;

    public Venus.VN_FaceFrameDataArr faceData = null;

    public FaceDetectionWrapper(Context context) {
        modelPaths = VideoConfig.getInstance().getFontFiles();
        if (modelPaths == null) {
            Logger.warn("VenusFaceDetectionWrapper", "Paths of venus face detection model is null.");
            Context ctx = context.getApplicationContext();
            modelPaths = new String[7];
            String dir = ctx.getFilesDir().getPath();
            for (int i = 0; i < modelPaths.length; i++) {
                modelPaths[i] = dir + String.format("/model%d.vnmodel", i);
                Logger.warn("VenusFaceDetectionWrapper", "Use default Path: " + modelPaths[i]);
            }
        }
        modelValid = checkModelPaths(modelPaths);
    }

    /**
     * Stops at the first path FileUtil2 rejects and logs only that one; an empty array passes.
     */
    public final boolean checkModelPaths(String[] paths) {
        for (String p : paths) {
            if (!FileUtil2.isValidFile(p)) {
                Logger.debug("VenusFaceDetectionWrapper", "invalid face detection model path: " + p);
                return false;
            }
        }
        return true;
    }

    public final void refreshModels() {
        if (!modelValid) {
            String[] paths = VideoConfig.getInstance().getFontFiles();
            if (paths != null) {
                modelValid = checkModelPaths(paths);
                if (modelValid) {
                    modelPaths = paths;
                    initDetector(this.useGpu, this.detectMode);
                }
            }
        }
    }

    public void initDetector(boolean detectWithGPU, int mode) {
        if (initialized.get()) {
            return;
        }

        // Recorded before the model check so that refreshModels can repeat the same setup once
        // valid models appear.
        useGpu = detectWithGPU;
        detectMode = mode;
        if (!modelValid) {
            return;
        }
        // A GPU request creates no handle, so detectorHandle keeps its value and, while it is -1,
        // the failure branch below is taken.
        if (detectWithGPU) {
            Logger.warn("VenusFaceDetectionWrapper", "The GPU face detection is currently not supported.");

        } else {
            detectorHandle = Venus.createFaceCpu(modelPaths, mode);
            if (detectorHandle != -1) {
                faceData = new Venus.VN_FaceFrameDataArr();
            }
        }
        if (detectorHandle == -1) {
            Logger.error("VenusFaceDetectionWrapper", "face detection initialize failed!");
            return;
        }

        Venus.allowFaceAttribute(detectorHandle, true);
        initialized.set(true);

        Logger.info("VenusFaceDetectionWrapper", "init face detection with mode: " + mode);
        Logger.info("VenusFaceDetectionWrapper", "init face detection=" + detectorHandle + ",detectWithGPU=" + detectWithGPU);
    }

    /**
     * Returns the shared faceData object, which is passed to the native calls on each frame; it
     * stays null until initialization succeeds.
     */
    public Venus.VN_FaceFrameDataArr detectFaces(byte[] rawData, int width, int height, int format, CameraParams camParams, int frameRotation) {
        refreshModels();
        if (!initialized.get())
            return faceData;

        if (detectMode == 0) {

            int direction = Accelerometer.getDirection();
            int rotation = direction;
            boolean frontCam = camParams.isFront();
            // The back camera swaps the two portrait directions
            if (!frontCam && direction == 0) {
                rotation = 2;
            } else if (!frontCam && direction == 2) {
                rotation = 0;
            }

            // Turn by 180 degrees when the camera orientation does not fit the direction's axis
            if (camParams.cameraOrientation == 270 && (rotation & 0x01) == 0x01) {
                rotation ^= 0x02;
            } else if (camParams.cameraOrientation == 90 && (rotation & 0x01) == 0x00) {
                rotation ^= 0x02;
            }

            // Height is passed before width here, unlike the call in the other mode below.
            Venus.applyFaceCpu2(detectorHandle, format, rotation, height, width, rawData, faceData);
            Venus.processFaceResult(faceData, frontCam, direction);
        } else {

            Venus.applyFaceCpu(detectorHandle, format, frameRotation, width, height, rawData, faceData);
            Venus.processFaceResult(faceData, false, 1);
        }
        return faceData;
    }

}

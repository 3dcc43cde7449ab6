/*
 * Runs a native CPU body segmentation model and turns its mask into a GL texture. The constructor
 * takes model paths from VideoConfig's filter file list, falls back to two cache_seg files in the
 * app's files directory, and checks that each one exists. initSegment creates the native handle
 * and a reusable VN_ImageData. getSegmentMask and updateSegmentData both call refreshModels first,
 * so models that become valid later still initialize. releaseSegment destroys the handle and
 * clears the flag, which allows initSegment to run again.
 */
package app.venus.wrapper;

import android.content.Context;
import android.opengl.GLES20;

import com.sensetime.stmobile.utils.Accelerometer;
import com.venus.Venus;
import com.zalsaza.ymrmodel.YYMediaSample;

import app.camera.base.CameraParams;
import c.k.b.util.FileUtil2;
import app.kit.draw.gl.TextureUploader;
import app.kit.draw.gl.TraceLog;
import app.log.Logger;
import app.image.loader.VideoConfig;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class SegmentWrapper {
    public String[] modelPaths = null;
    public int segmenterHandle = -1;
    public boolean useGpu = false;

    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Defaults to false; the constructor sets it from the path check.
     */
    public boolean modelValid;
    public Venus.VN_ImageData maskData = null;

    public SegmentWrapper(Context context) {
        modelPaths = VideoConfig.getInstance().getFilterFiles();
        if (VideoConfig.getInstance().getFilterFiles() == null) {
            Context ctx = context.getApplicationContext();
            modelPaths = new String[2];
            String dir = ctx.getFilesDir().getPath();
            modelPaths[0] = dir + "/cache_seg.dat0";
            modelPaths[1] = dir + "/cache_seg.dat1";
        }
        // An empty configured array passes, since the loop has nothing to reject.
        modelValid = checkModelPaths(modelPaths);
    }


    public final boolean checkModelPaths(String[] paths) {
        for (String p : paths) {
            if (!FileUtil2.isValidFile(p)) {
                Logger.debug("VenusSegmentWrapper", "invalid segment model path: " + p);
                return false;
            }
        }
        return true;
    }

    /**
     * Runs only while modelValid is false; once the models are valid, later changes to the
     * configured list are ignored.
     */
    public final void refreshModels() {
        if (!modelValid) {
            String[] paths = VideoConfig.getInstance().getFilterFiles();
            if (paths != null) {
                modelValid = checkModelPaths(paths);
                if (modelValid) {
                    modelPaths = paths;
                    initSegment(this.useGpu);
                }
            }
        }
    }

    public void initSegment(boolean segmentWithGPU) {
        if (initialized.get()) {
            return;
        }
        // Segmentation always runs on the CPU
        useGpu = false;

        if (!modelValid) {
            return;
        }

        segmenterHandle = Venus.createNewSegmentCpu(modelPaths, 0);

        // On this return maskData stays null and initialized stays false, and refreshModels does
        // not retry while modelValid is true, so initSegment has to be called again.
        if (segmenterHandle == -1) {
            Logger.error("VenusSegmentWrapper", "create segment error.");
            return;
        }

        maskData = new Venus.VN_ImageData();
        initialized.set(true);
        Logger.info("VenusSegmentWrapper", "init segmentId=" + segmenterHandle + ",detectWithGPU=" + useGpu);
    }

    /**
     * Returns the shared maskData object that is passed to the native call, so a reference the
     * caller keeps sees the next frame's result.
     */
    public Venus.VN_ImageData getSegmentMask(byte[] frameData, int width,
                                             int height, int format, CameraParams camParams) {
        refreshModels();
        if (!initialized.get()) {
            return maskData;
        }

        int direction = Accelerometer.getDirection();
        boolean frontCam = camParams.isFront();
        int rotation = direction;

        // The back camera swaps the two portrait directions
        if (!frontCam) {
            if (direction == 0) {
                rotation = 2;
            } else if (direction == 2) {
                rotation = 0;
            }
        }

        // Turn by 180 degrees when the camera orientation does not fit the direction's axis
        if (camParams.cameraOrientation == 270 && (rotation & 0x01) == 0x01) {
            // Example: a back camera in direction 2 gets rotation 0, and orientation 90 finds it
            // even and flips it to 2.
            rotation ^= 0x02;
        } else if (camParams.cameraOrientation == 90 && (rotation & 0x01) == 0x00) {
            rotation ^= 0x02;
        }
        // Device direction as a rotation in degrees
        int directionDegrees = 0;
        // Direction values outside 0 to 3 leave 0 degrees, the same as direction 1. For example,
        // direction 2 gives 270.
        switch (direction) {
        case 1:
            directionDegrees = 0;
            break;
        case 3:
            directionDegrees = 180;
            break;
        case 0:
            directionDegrees = 90;
            break;
        case 2:
            directionDegrees = 270;
            break;
        }
        // Height is passed before width, the same order as the face detector's mode 0 call.
        Venus.applyNewSegmentCpu2(segmenterHandle, format,
                rotation, height, width, frameData, maskData,
                frontCam, directionDegrees);
        return maskData;
    }

    /**
     * Segments into the caller's mask rather than maskData, then uploads that mask's own bytes and
     * size, so the texture takes the native output dimensions and not the width and height passed
     * in.
     */
    public void updateSegmentData(final YYMediaSample sample, final byte[] rawData, Venus.VN_ImageData mask, int width, int height) {
        refreshModels();
        if (!initialized.get()) {
            return;
        }
        // Uses fixed format and rotation arguments, whereas getSegmentMask derives its rotation
        // from the device direction.
        Venus.applyNewSegmentCpu(segmenterHandle, 5, 0L, width, height,
                rawData, mask, 0);
        uploadSegmentTexture(sample, mask.data, mask.width, mask.height);
    }

    public void uploadSegmentTexture(YYMediaSample sample, byte[] maskData, int width, int height) {
        if (!initialized.get()) {
            return;
        }
        TraceLog.trace("updateSegmentDataWithCacheCpu begin");

        // ByteBuffer.wrap shares the mask array without copying it, and GL_LUMINANCE with
        // GL_UNSIGNED_BYTE reads one byte per pixel, so the array must hold width times height
        // bytes.
        TextureUploader segmentTexuploader = new TextureUploader(
                ByteBuffer.wrap(maskData),
                width,
                height,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE);
        TraceLog.trace("updateSegmentDataWithCacheCpu end");
        // Overwrites the sample's body texture fields with the id from the new uploader that is
        // created on every call.
        sample.mSegmentFrameData.bodyTexture.textureID = segmentTexuploader.getTextureId();
        sample.mSegmentFrameData.bodyTexture.target = GLES20.GL_TEXTURE_2D;
        sample.mSegmentFrameData.bodyTexture.width = width;
        sample.mSegmentFrameData.bodyTexture.height = height;
    }

    public void releaseSegment() {
        if (!initialized.get()) {
            return;
        }

        Venus.destroyNewSegmentCpu(segmenterHandle);
        segmenterHandle = -1;

        // Clearing the flag after destroying the handle lets initSegment build a new one; the log
        // then prints segmentId=-1.
        initialized.set(false);
        Logger.info("VenusSegmentWrapper",
                "deInit segmentId=" + segmenterHandle + ",detectWithGPU=" + useGpu);
    }
}

/*
 * Holds the path to a single hair segmentation model, taken from VideoConfig's sticker file list
 * or a fixed file in the app's files directory, and marks it valid only if that path can be read.
 * initHairSegment sets the initialized flag only when segmenterHandle is not -1, and this class
 * only ever assigns it -1. As a result, getHairMask returns maskData unchanged, and maskData is
 * null.
 */
package app.venus.wrapper;

import android.content.Context;

import com.venus.Venus;

import app.camera.base.CameraParams;
import c.k.b.util.FileUtil2;
import app.log.Logger;
import app.image.loader.VideoConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class HairSegmentWrapper {
    public String[] modelPaths = null;
    public int segmenterHandle = -1;
    public boolean useGpu = false;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public boolean modelValid = false;
    public Venus.VN_ImageData maskData = null;

    public HairSegmentWrapper(Context context) {
        modelPaths = VideoConfig.getInstance().getStickerFiles();
        if (modelPaths == null) {
            Logger.warn("VenusHairSegmentWrapper", "Paths of venus hair segment model is null.");
            Context ctx = context.getApplicationContext();
            modelPaths = new String[1];
            String dir = ctx.getFilesDir().getPath();
            modelPaths[0] = dir + "/run39hair_seg_2019_08_02_17_29_22_BaseHW_384_256.vnmodel";
            Logger.warn("VenusHairSegmentWrapper", "Use default Path: " + modelPaths[0]);
        }

        // Only the first entry is checked, even when the configured list holds more.
        if (!FileUtil2.isValidFile(modelPaths[0])) {
            Logger.error("VenusHairSegmentWrapper", "Hair segment model can not read:" + modelPaths[0]);
            return;
        } else {
            modelValid = true;
        }
    }

    public void initHairSegment(boolean segmentWithGPU) {
        // An unreadable model makes every later call return here, because the constructor is the
        // only place that sets modelValid.
        if (initialized.get() || !modelValid) {
            return;
        }

        if (segmentWithGPU) {
            Logger.warn("VenusHairSegmentWrapper", "The GPU hair segment is currently not supported.");
        }

        if (segmenterHandle == -1) {
            Logger.error("VenusHairSegmentWrapper", "Hair segment initialize failed!");
            return;
        }

        useGpu = segmentWithGPU;
        initialized.set(true);
        Logger.info("VenusHairSegmentWrapper", "init hair segmentId=" + segmenterHandle + ",detectWithGPU=" + segmentWithGPU);
    }

    /**
     * Both branches return the same field, and the frame arguments are not read.
     */
    public Venus.VN_ImageData getHairMask(byte[] frameData, int width, int height, int format, CameraParams camParams) {
        if (!initialized.get()) {
            return maskData;
        }
        return maskData;
    }

    public void releaseHairSegment() {
        if (!initialized.get()) {
            return;
        }

        if (useGpu) {
            Logger.warn("VenusHairSegmentWrapper", "The GPU hair segment is currently not supported.");
        }

        // The log line below therefore always reports segmentId=-1.
        segmenterHandle = -1;
        Logger.info("VenusHairSegmentWrapper",
                "deInit hair segmentId=" + segmenterHandle + ",detectWithGPU=" + useGpu);
    }
}

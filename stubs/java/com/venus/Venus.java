// Stand-in for the Venus face SDK's result types (an outside native SDK): the faces one detection
// finds, as plain holders; the detector itself is the media-engine stand-in (venus.service.FaceDetect).
// Its CPU face detector and segmenter calls: no model runs here, so a detector finds no face and a
// segmenter's mask marks no pixel (all zero); handles are handed out for readable model files.
package com.venus;

public class Venus {
    public static class VN_FaceFrameData {
        public int faceLandmarksNum;
        public float[] facePoints;
        public float[] faceRect;
        public float scores;
        public boolean blinkLeftEye;
        public boolean blinkRightEye;
        public boolean nodHead;
        public boolean shakeHead;
        public boolean openMouth;
    }

    public static class VN_FaceFrameDataArr {
        public int faceCount;
        public VN_FaceFrameData[] faceItemArr;
    }

    public static class VN_ImageData {
        public byte[] data;
        public int width;
        public int height;
    }

    private static int nextHandle = 0;

    private static synchronized int create(String[] modelPaths) {
        if (modelPaths == null || modelPaths.length == 0) {
            return -1;
        }
        for (String path : modelPaths) {
            java.io.File file = path == null ? null : new java.io.File(path);
            if (file == null || !file.isFile() || !file.canRead()) {
                return -1;
            }
        }
        return nextHandle++;
    }

    public static int createFaceCpu(String[] modelPaths, int mode) {
        return create(modelPaths);
    }

    public static void allowFaceAttribute(int handle, boolean allow) {
    }

    public static void applyFaceCpu(int handle, int format, int rotation, int width, int height, byte[] data, VN_FaceFrameDataArr out) {
        out.faceCount = 0;
        out.faceItemArr = new VN_FaceFrameData[0];
    }

    public static void applyFaceCpu2(int handle, int format, int rotation, int height, int width, byte[] data, VN_FaceFrameDataArr out) {
        applyFaceCpu(handle, format, rotation, width, height, data, out);
    }

    public static void processFaceResult(VN_FaceFrameDataArr faces, boolean mirror, int direction) {
    }

    public static int createNewSegmentCpu(String[] modelPaths, int mode) {
        return create(modelPaths);
    }

    public static void applyNewSegmentCpu(int handle, int format, long timestamp, int width, int height, byte[] data, VN_ImageData mask, int rotation) {
        if (mask.data == null || mask.data.length != width * height) {
            mask.data = new byte[width * height];
        } else {
            java.util.Arrays.fill(mask.data, (byte) 0);
        }
        mask.width = width;
        mask.height = height;
    }

    public static void applyNewSegmentCpu2(int handle, int format, int rotation, int height, int width, byte[] data, VN_ImageData mask, boolean mirror, int degrees) {
        applyNewSegmentCpu(handle, format, 0L, width, height, data, mask, rotation);
    }

    public static void destroyNewSegmentCpu(int handle) {
    }
}

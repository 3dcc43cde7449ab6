// Stand-in for the Venus face SDK's result types (an outside native SDK): the faces one detection
// finds, as plain holders; the detector itself is the media-engine stand-in (venus.service.FaceDetect).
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
}

// Stand-in for the OrangeFilter effect engine's frame data types (an outside native engine): the
// plain holders the editor fills with face, gesture, body, audio and camera data; no engine runs.
// Its effect calls: an effect is created for an existing effect file and gets an id (> 0); applying it draws
// nothing, since there is no renderer here.
package com.orangefilter;

/**
 * The data holders are bare public fields with no checks. Every call ignores its context handle,
 * and ids come from one counter shared by all contexts that never reuses a value.
 * updateEffectFromFile only rechecks the id and the file.
 */
public class OrangeFilter {
    public static class OF_FaceFrameData {
        public float[] facePoints;
        public float score;
        public boolean isBrowJump;
        public boolean isEyeBlink;
        public boolean isHeadPitch;
        public boolean isHeadYaw;
        public boolean isMouthOpen;
        public float openMouthIntensity;
    }

    public static class OF_GestureFrameData {
        public int type;
        public float x;
        public float y;
        public float width;
        public float height;
    }

    public static class OF_BodyFrameData {
        public float[] bodyPoints;
        public float[] bodyPointsScore;
    }

    public static class OF_SegmentFrameData {
        public OF_Texture bodyTexture = new OF_Texture();
    }

    public static class OF_Texture {
        public int textureID;
        public int target;
        public int format;
        public int width;
        public int height;
    }

    public static class OF_AudioFrameData {
        public float beat;
        public float[] frequencyData;
        public float loudness;
        public float loudnessSmooth;
        public float microphoneVolume;
    }

    public static class OF_ArCameraData {
        public int state;
        public float[] transform;
        public float[] eulerAngles;
    }

    public static class OF_FrameData {
        public byte[] imageData;
        public int width;
        public int height;
        public int widthStep;
        public int format;
        public int rotateType;
        public OF_FaceFrameData[] faceFrameDataArr;
        public OF_GestureFrameData[] gestureFrameDataArr;
        public OF_BodyFrameData[] bodyFrameDataArr;
        public OF_SegmentFrameData segmentFrameData;
        public OF_AudioFrameData audioFrameData;
        public OF_ArCameraData arCameraData;
        public float[] cameraMat;
        public boolean trackOn;
        public int curNode;
        public float[] pickPoint;
        public boolean pickOn;
        public boolean pickResult;
        public boolean isUseOFFace;
    }

    private static int nextEffectId = 1;

    public static synchronized int createEffectFromFile(int context, String effectPath, String resDir) {
        return effectPath != null && new java.io.File(effectPath).isFile() ? nextEffectId++ : 0;
    }

    public static boolean updateEffectFromFile(int context, int effectId, String effectPath, String resDir) {
        return effectId > 0 && effectPath != null && new java.io.File(effectPath).isFile();
    }

    /**
     * This is a no-op here, so a destroyed id still passes updateEffectFromFile.
     */
    public static void destroyEffect(int context, int effectId) {
    }

    public static void seekEffectAnimation(int context, int effectId, int timeOffset) {
    }

    public static void prepareFrameData(int context, int width, int height, OF_FrameData frameData) {
    }

    public static boolean applyFrame(int context, int effectId, OF_Texture[] inputs, OF_Texture[] outputs) {
        return false;
    }
}

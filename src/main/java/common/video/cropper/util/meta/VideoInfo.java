package common.video.cropper.util.meta;

/**
 * Size, rotation, duration and bitrate of a video. getWidth/getHeight give the size as shown,
 * i.e. swapped for a rotation of 90 or 270 degrees.
 */
public class VideoInfo {
    public final float width;
    public final float height;
    public final int rotation;
    public final long durationMs;
    public final long bitrate;

    public VideoInfo(float width, float height, int rotation, long durationMs, long bitrate) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.durationMs = durationMs;
        this.bitrate = bitrate;
    }

    private boolean rotated() {
        return rotation % 180 != 0;
    }

    public float getWidth() {
        return rotated() ? height : width;
    }

    public float getHeight() {
        return rotated() ? width : height;
    }

    @Override
    public String toString() {
        return "VideoInfo{width=" + width + ", height=" + height + ", rotation=" + rotation
                + ", durationMs=" + durationMs + ", bitrate=" + bitrate + "}";
    }
}

package app.player.util;

public class VideoSizeUtil {
    /**
     * Largest {width, height} with the video's aspect ratio that fits the container, e.g. a 1280x720 video in a
     * 1080x1920 container gives {1080, 607}. Unknown sizes (0 or less) give the container's size.
     */
    public static int[] calculateSize(int videoWidth, int videoHeight, int containerWidth, int containerHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || containerWidth <= 0 || containerHeight <= 0) {
            return new int[]{containerWidth, containerHeight};
        }
        if ((long) videoWidth * containerHeight > (long) videoHeight * containerWidth) {
            return new int[]{containerWidth, (int) ((long) containerWidth * videoHeight / videoWidth)};
        }
        return new int[]{(int) ((long) containerHeight * videoWidth / videoHeight), containerHeight};
    }
}

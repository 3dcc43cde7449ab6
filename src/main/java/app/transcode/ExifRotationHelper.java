package app.transcode;

import androidx.exifinterface.media.ExifInterface;

/**
 * Reads the rotation an image's EXIF orientation asks for.
 */
public class ExifRotationHelper {
    private static final ExifRotationHelper INSTANCE = new ExifRotationHelper();

    public static ExifRotationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Degrees (0, 90, 180 or 270) to rotate the image at path clockwise; 0 when it has no EXIF
     * orientation or can't be read.
     */
    public int getRotationDegree(String path) {
        if (path == null) {
            return 0;
        }
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }
}

package com.yy.mobile.util;

import android.media.ExifInterface;

import java.io.IOException;

public class YYImageUtils {
    /**
     * Rotation in degrees (0, 90, 180 or 270) that the image's EXIF orientation asks for; 0 when it has none or
     * can't be read.
     */
    public static int getRotate(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}

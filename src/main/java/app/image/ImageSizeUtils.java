package app.image;

import android.graphics.BitmapFactory;

/**
 * Image sizes read from the file's header, without decoding the pixels.
 */
public class ImageSizeUtils {

    /**
     * {width, height}; {0, 0} when the file can't be read as an image.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}

package venus.service;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Pixel bytes of a bitmap, as the segmentation engine takes them.
 */
public class BitmapUtils {
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}

// Stand-in for the Venus segmentation engine that VenusServiceImpl calls (venus.service.VenusEngine): no models or
// native engine here, so no segmenter can be made (id 0) and no mask is found (null); composite keeps the source's
// pixels where the mask is opaque.
package venus.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class VenusEngine {
    public static int initSegment(String modelPath) {
        return 0;
    }

    public static Bitmap segmentWithId(int id, int width, int height, byte[] data) {
        return null;
    }

    public static Bitmap skyMask(int width, int height, byte[] data) {
        return null;
    }

    public static Bitmap headMask(int width, int height, byte[] data) {
        return null;
    }

    public static Bitmap hairMask(int width, int height, byte[] data) {
        return null;
    }

    public static Bitmap clothesMask(int width, int height, byte[] data) {
        return null;
    }

    public static void releaseMask(Bitmap mask) {
    }

    public static Bitmap composite(Bitmap source, Bitmap mask) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(out).drawBitmap(mask, null, new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        return out;
    }
}

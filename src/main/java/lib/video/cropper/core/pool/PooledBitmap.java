/*
 * Pairs a bitmap with the Recycler it came from. release hands the wrapper back through that
 * recycler instead of freeing the bitmap, so the holder must stop using it afterwards.
 */
package lib.video.cropper.core.pool;

import android.graphics.Bitmap;

import com.duowan.bi.videocropper.media.Recycler;

/**
 * A bitmap lent out by a pool; release() gives it back.
 */
public class PooledBitmap {
    private final Bitmap bitmap;
    private final Recycler<PooledBitmap> recycler;

    public PooledBitmap(Bitmap bitmap, Recycler<PooledBitmap> recycler) {
        this.bitmap = bitmap;
        this.recycler = recycler;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void release() {
        recycler.recycle(this);
    }
}

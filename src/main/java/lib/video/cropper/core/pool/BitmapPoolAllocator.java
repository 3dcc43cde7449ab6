/*
 * Allocator for a pool of ARGB_8888 bitmaps that all share one size. allocate returns the reused
 * item when the pool offers one, and otherwise makes a new bitmap tied to the pool's recycler.
 * release frees the bitmap's pixels.
 */
package lib.video.cropper.core.pool;

import android.graphics.Bitmap;

import com.duowan.bi.videocropper.media.Allocator;
import com.duowan.bi.videocropper.media.Recycler;

/**
 * Bitmaps of one size (ARGB_8888) for a SynchronizedPool; idle ones are handed out again.
 */
public class BitmapPoolAllocator implements Allocator<PooledBitmap> {
    private final int width;
    private final int height;

    public BitmapPoolAllocator(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public PooledBitmap allocate(Recycler<PooledBitmap> recycler, PooledBitmap reused) {
        // The reused item comes back unchanged, with no size check or clearing, so it still holds
        // its previous frame.
        if (reused != null) return reused;
        return new PooledBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), recycler);
    }

    @Override
    public void release(PooledBitmap item) {
        // Once released, the wrapper's bitmap is recycled and must not be drawn again.
        item.getBitmap().recycle();
    }
}

/*
 * Turns video frames at requested timestamps into 128 by 128 square thumbnails, off the UI thread.
 * setDataSource must succeed first, because every task reads from the one shared retriever.
 * extractFrameAsync queues a task on a single-thread executor. The task decodes the frame, crops
 * its centered square, scales it into a bitmap taken from the pool and passes it to the callback
 * on the UI thread. The retriever, canvas and target rect are shared by all tasks, and running
 * them one at a time on that executor keeps them from overlapping.
 */
package com.duowan.bi.videocropper.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.SparseArray;

import lib.video.cropper.core.pool.BitmapPoolAllocator;
import lib.video.cropper.core.pool.PooledBitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FrameExtractor {
    public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public final Canvas canvas = new Canvas();
    public final Rect frameRect = new Rect();

    public final SynchronizedPool<PooledBitmap> bitmapPool;
    public final ExecutorService executor;

    public interface Callback {
        void onFrameExtracted(PooledBitmap bitmap, long timeNs);
    }

    public class ExtractFrameTask extends AsyncTask<Void, Void, PooledBitmap> {
        public final Callback callback;
        public final long timeNs;

        public ExtractFrameTask(Callback callback, long timeNs) {
            this.callback = callback;
            this.timeNs = timeNs;
        }

        @Override
        public PooledBitmap doInBackground(Void... voids) {
            if (isCancelled()) return null;

            // The retriever takes microseconds, so 1,500,000,000 ns becomes 1,500,000 us.
            long timeUs = TimeUnit.NANOSECONDS.toMicros(timeNs);
            Bitmap bitmap = retriever.getFrameAtTime(timeUs);
            // Cancellation is checked again after the slow decode so that no pooled bitmap is
            // taken for a result that would be thrown away.
            if (bitmap != null && !isCancelled()) {
                PooledBitmap pooledBitmap = bitmapPool.acquire();
                canvas.setBitmap(pooledBitmap.getBitmap());

                // Centered square crop of the frame
                Rect clipRect = new Rect();
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // For a 1920 by 1080 frame, left is (1920 - 1080) / 2 = 420 and right is 1500, at
                // full height; that 1080 square is then scaled into the 128 square frameRect.
                if (bitmapWidth >= bitmapHeight) {
                    clipRect.left = (bitmapWidth - bitmapHeight) / 2;
                    clipRect.right = clipRect.left + bitmapHeight;
                    clipRect.top = 0;
                    clipRect.bottom = bitmapHeight;
                } else {
                    clipRect.left = 0;
                    clipRect.right = bitmapWidth;
                    clipRect.top = (bitmapHeight - bitmapWidth) / 2;
                    clipRect.bottom = clipRect.top + bitmapWidth;
                }

                canvas.drawBitmap(bitmap, clipRect, frameRect, null);
                bitmap.recycle();
                return pooledBitmap;
            }
            return null;
        }

        @Override
        public void onPostExecute(PooledBitmap bitmap) {
            // This runs on the UI thread only for tasks that were not cancelled; the bitmap is
            // null when the retriever returned no frame.
            callback.onFrameExtracted(bitmap, timeNs);
        }

        @Override
        public void onCancelled(PooledBitmap bitmap) {
            // A cancelled task's pooled result never reaches the callback, so it is released here;
            // it is null if cancellation came before the pool was used.
            if (bitmap != null) {
                bitmap.release();
            }
        }
    }

    public FrameExtractor() {
        new SparseArray<>();
        int frameW = 128;
        int frameH = 128;
        frameRect.set(0, 0, frameW, frameH);
        // With capacity -1 the pool never reports exhaustion and creates a new item whenever no
        // recycled one is free.
        bitmapPool = new SynchronizedPool<>(new BitmapPoolAllocator(frameW, frameH));
        executor = Executors.newSingleThreadExecutor();
    }

    public AsyncTask<Void, Void, PooledBitmap> extractFrameAsync(Callback callback, long timeNs) {
        return new ExtractFrameTask(callback, timeNs).executeOnExecutor(executor);
    }

    public boolean setDataSource(String dataSource) {
        try {
            retriever.setDataSource(dataSource);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

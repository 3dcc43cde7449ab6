/*
 * Fills image views with video frames that load lazily. getView shows a stored frame when there is
 * one, and otherwise starts at most one extraction for that slot. The callback stores the bitmap
 * and draws it only if the view still shows that slot. frames and tasks are parallel arrays
 * indexed by position, shared by getView and the callbacks: a task entry marks an extraction in
 * flight, and a frame entry marks a finished one.
 */
package common.video.cropper.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.duowan.bi.videocropper.media.FrameExtractor;

import java.util.concurrent.TimeUnit;

import lib.video.cropper.core.pool.PooledBitmap;

/**
 * The strip of frame thumbnails under the trim bar: FRAME_COUNT frames spread evenly over the
 * video, each taken from the middle of its slice by the FrameExtractor.
 */
public class FrameThumbAdapter extends BaseAdapter {
    public static final int FRAME_COUNT = 10;

    private final Context context;
    private final int durationMs;
    private final FrameExtractor extractor;
    private final PooledBitmap[] frames = new PooledBitmap[FRAME_COUNT];
    private final AsyncTask<?, ?, ?>[] tasks = new AsyncTask[FRAME_COUNT];

    public FrameThumbAdapter(Context context, int durationMs, FrameExtractor extractor) {
        this.context = context;
        this.durationMs = durationMs;
        this.extractor = extractor;
    }

    @Override
    public int getCount() {
        // A zero or negative duration leaves the strip empty, so no extraction ever starts.
        return durationMs > 0 ? FRAME_COUNT : 0;
    }

    @Override
    public Object getItem(int position) {
        return frames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Records which slot this possibly recycled view now shows. The callback compares against
        // it, so a late frame is not drawn into a view reused for another slot.
        imageView.setTag(position);
        // Cleared first so a recycled view does not keep showing the previous slot's frame while
        // this one loads.
        imageView.setImageDrawable(null);
        if (frames[position] != null) {
            imageView.setImageBitmap(frames[position].getBitmap());
        } else if (tasks[position] == null) {
            // Takes the middle of slice position. For durationMs 10000, slot 0 gives 10000*1/20 =
            // 500 ms and slot 9 gives 10000*19/20 = 9500 ms, then converts to nanoseconds. The
            // long arithmetic keeps the product from overflowing int.
            long timeNs = TimeUnit.MILLISECONDS.toNanos((long) durationMs * (2L * position + 1) / (2L * FRAME_COUNT));
            tasks[position] = extractor.extractFrameAsync(new FrameExtractor.Callback() {
                @Override
                public void onFrameExtracted(PooledBitmap bitmap, long time) {
                    // Cleared before the null check, so a failed extraction is tried again the
                    // next time getView asks for this slot.
                    tasks[position] = null;
                    if (bitmap == null) return;
                    frames[position] = bitmap;
                    if (Integer.valueOf(position).equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap.getBitmap());
                    }
                }
            }, timeNs);
        }
        return imageView;
    }
}

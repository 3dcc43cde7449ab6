package com.bi.baseui.videoseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A strip of video frames under a seek bar. Frames arrive as sheets: a bitmap of columnX by rowY
 * frames of frameSize pixels each, which the frame holder cuts up and stores from a start index on.
 */
public class VideoFrameSeekBar extends View {
    private final FrameHolder frameHolder = new FrameHolder();

    public VideoFrameSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FrameHolder getFrameHolder(VideoFrameSeekBar seekBar) {
        return seekBar.frameHolder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = frameHolder.frames.size();
        for (int i = 0; i < count; i++) {
            int index = frameHolder.frames.keyAt(i);
            int width = getHeight();
            canvas.drawBitmap(frameHolder.frames.valueAt(i), null, new Rect(index * width, 0, (index + 1) * width, getHeight()), null);
        }
    }

    public class FrameHolder {
        final SparseArray<Bitmap> frames = new SparseArray<>();

        /** Cuts the sheet into its frames, row by row, and stores them as frames startIndex, startIndex + 1, ... */
        public void setFrame(int startIndex, int columnX, int rowY, Bitmap sheet, int frameSize) {
            int index = startIndex;
            for (int row = 0; row < rowY; row++) {
                for (int column = 0; column < columnX; column++) {
                    if ((column + 1) * frameSize > sheet.getWidth() || (row + 1) * frameSize > sheet.getHeight()) {
                        continue;
                    }
                    frames.put(index++, Bitmap.createBitmap(sheet, column * frameSize, row * frameSize, frameSize, frameSize));
                }
            }
            postInvalidate();
        }
    }
}

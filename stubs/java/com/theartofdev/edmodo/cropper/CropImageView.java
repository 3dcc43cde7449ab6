// Stand-in for the theartofdev image cropper (com.theartofdev.edmodo.cropper.CropImageView): shows a bitmap fitted
// in the view with a crop frame over it (kept at a fixed aspect ratio when one is set). The frame is moved by
// dragging inside it and resized by dragging a corner; getCroppedImage cuts the framed part out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.util.concurrent.Executor;

public class CropImageView extends FrameLayout {

    private static final int MAX_DECODE_SIDE = 2048;

    private final FrameView frameView;
    private final ProgressBar progressBar;
    private boolean showProgressBar = true;

    private Bitmap bitmap;
    /** The crop frame in bitmap pixels. */
    private final RectF crop = new RectF();
    private Rect pendingCrop;
    private int aspectX;
    private int aspectY;
    private int loadToken;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new FrameView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Decodes the image at uri on the executor (upright per its EXIF orientation) and shows it. */
    public void setImageUriAsync(final Uri uri, Executor executor) {
        // The library's setImageUriAsync takes only the uri and loads on its own background task,
        // and it reports the outcome to a completion listener. Here the caller's executor runs the
        // decode, and a failed decode just leaves the view empty, because there is no listener to
        // tell.
        final int token = ++loadToken;
        progressBar.setVisibility(showProgressBar ? VISIBLE : GONE);
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap decoded = decode(context, uri);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token == loadToken) {
                            progressBar.setVisibility(GONE);
                            setImageBitmap(decoded);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap result;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                result = BitmapFactory.decodeStream(in, null, options);
            }
            if (result == null) {
                return null;
            }
            int degrees = 0;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                int orientation = new ExifInterface(in).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception ignored) {
                // no readable EXIF: keep as decoded
            }
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            if (pendingCrop != null) {
                crop.set(pendingCrop);
                pendingCrop = null;
                clampCrop();
            } else {
                resetCrop();
            }
        }
        frameView.invalidate();
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
        if (!show) {
            progressBar.setVisibility(GONE);
        }
    }

    /** Fixes the frame's width:height ratio and resets the frame to the largest centred one of that ratio. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        if (bitmap != null) {
            resetCrop();
            frameView.invalidate();
        }
    }

    /** Sets the frame, in bitmap pixels; kept until the bitmap arrives when it is still loading. */
    public void setCropRect(Rect rect) {
        if (rect == null) {
            return;
        }
        if (bitmap == null) {
            pendingCrop = new Rect(rect);
            return;
        }
        crop.set(rect);
        clampCrop();
        frameView.invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        crop.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (r.width() <= 0 || r.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** The framed part, scaled down (keeping its ratio) to fit inside reqWidth x reqHeight. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        Bitmap cropped = getCroppedImage();
        if (cropped == null || reqWidth <= 0 || reqHeight <= 0) {
            return cropped;
        }
        float scale = Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight());
        if (scale >= 1f) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
    }

    private void resetCrop() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = (bitmap.getWidth() - w) / 2f;
        float top = (bitmap.getHeight() - h) / 2f;
        crop.set(left, top, left + w, top + h);
    }

    private void clampCrop() {
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float w = Math.min(crop.width(), bw);
        float h = Math.min(crop.height(), bh);
        float left = Math.max(0, Math.min(crop.left, bw - w));
        float top = Math.max(0, Math.min(crop.top, bh - h));
        crop.set(left, top, left + w, top + h);
    }

    /** Draws the bitmap, the frame and the dimmed area outside it, and handles the drags. */
    private class FrameView extends View {
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint shade = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF dst = new RectF();
        private final RectF frame = new RectF();
        private final float touchRadius;
        /** -1 none, 0 move, 1..4 corners: top-left, top-right, bottom-right, bottom-left. */
        private int handle = -1;
        private float lastX;
        private float lastY;

        FrameView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            touchRadius = 24 * density;
            shade.setColor(0xAA000000);
            border.setColor(0xFFFFFFFF);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * density);
        }

        private float scale() {
            return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        }

        private void mapRects() {
            float s = scale();
            float left = (getWidth() - bitmap.getWidth() * s) / 2f;
            float top = (getHeight() - bitmap.getHeight() * s) / 2f;
            dst.set(left, top, left + bitmap.getWidth() * s, top + bitmap.getHeight() * s);
            frame.set(left + crop.left * s, top + crop.top * s, left + crop.right * s, top + crop.bottom * s);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            mapRects();
            canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
            canvas.drawRect(dst.left, dst.top, dst.right, frame.top, shade);
            canvas.drawRect(dst.left, frame.bottom, dst.right, dst.bottom, shade);
            canvas.drawRect(dst.left, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, dst.right, frame.bottom, shade);
            canvas.drawRect(frame, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (bitmap == null || getWidth() == 0) {
                return false;
            }
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mapRects();
                    handle = pickHandle(x, y);
                    lastX = x;
                    lastY = y;
                    return handle >= 0;
                case MotionEvent.ACTION_MOVE:
                    if (handle < 0) {
                        return false;
                    }
                    float s = scale();
                    drag((x - lastX) / s, (y - lastY) / s);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    return true;
                default:
                    handle = -1;
                    return true;
            }
        }

        private int pickHandle(float x, float y) {
            float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                    {frame.right, frame.bottom}, {frame.left, frame.bottom}};
            for (int i = 0; i < corners.length; i++) {
                if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                    return i + 1;
                }
            }
            return frame.contains(x, y) ? 0 : -1;
        }

        /** Moves the frame, or drags a corner with the opposite one fixed; dx, dy in bitmap pixels. */
        private void drag(float dx, float dy) {
            if (handle == 0) {
                crop.offset(dx, dy);
                clampCrop();
                return;
            }
            float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
            boolean leftSide = handle == 1 || handle == 4;
            boolean topSide = handle == 1 || handle == 2;
            float anchorX = leftSide ? crop.right : crop.left;
            float anchorY = topSide ? crop.bottom : crop.top;
            float w = Math.max(min, crop.width() + (leftSide ? -dx : dx));
            float h = Math.max(min, crop.height() + (topSide ? -dy : dy));
            float maxW = leftSide ? anchorX : bitmap.getWidth() - anchorX;
            float maxH = topSide ? anchorY : bitmap.getHeight() - anchorY;
            w = Math.min(w, maxW);
            h = Math.min(h, maxH);
            if (aspectX > 0 && aspectY > 0) {
                float ratio = aspectX / (float) aspectY;
                h = w / ratio;
                if (h > maxH) {
                    h = maxH;
                    w = h * ratio;
                }
            }
            float left = leftSide ? anchorX - w : anchorX;
            float top = topSide ? anchorY - h : anchorY;
            crop.set(left, top, left + w, top + h);
        }
    }
}

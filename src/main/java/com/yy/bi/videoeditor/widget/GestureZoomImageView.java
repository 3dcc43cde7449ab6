/*
 * Shows an image through an image matrix that touch gestures edit in place: a one-finger drag
 * translates it and a pinch scales it about the pinch focus. resetImageMatrix rebuilds the matrix
 * from the initial rotation and the image size whenever the view size changes. cropBitmap draws
 * the drawable through that same matrix, so its output matches what the user framed. setImageURI
 * shrinks large images through decodeBitmap before showing them.
 */
package com.yy.bi.videoeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * An image the user drags and pinch-zooms; the image starts rotated by the given degrees and
 * scaled to cover the view. cropBitmap renders a region of the view at a chosen output size.
 */
public class GestureZoomImageView extends AppCompatImageView {
    private int initRotationDegree;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public GestureZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales a copy of the current matrix, so pinches build on earlier drags and
                // zooms, then sets it back so the view applies it.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Decodes the image at uri, sampled down to about maxWidth x maxHeight; null when it can't be
     * read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This pass reads only the size; the stream is opened again for the real decode
            // because this one is used up.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while one more halving still leaves both sides at least the
            // maximum. Example: 4000 x 6000 with max 1000 x 1500 goes to 2, then 4 (1000 x 1500),
            // and stops before 8 (500 x 750).
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // An unreadable uri or a decode error gives null instead of throwing.
            return null;
        }
    }

    public void setInitRotationDegree(int degree) {
        initRotationDegree = degree;
    }

    @Override
    public void setImageURI(Uri uri) {
        // Decodes to about twice the screen size in each dimension at most; a null uri clears the
        // image.
        setImageBitmap(uri == null ? null : decodeBitmap(getContext(), uri, getResources().getDisplayMetrics().widthPixels * 2,
                getResources().getDisplayMetrics().heightPixels * 2));
    }

    /**
     * Rotates the image by the initial rotation and scales it to cover the view, centred.
     */
    public void resetImageMatrix() {
        Drawable drawable = getDrawable();
        // With no drawable or no laid-out size the matrix is left as it is; onSizeChanged calls
        // this again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        // Rotates about the image centre; mapRect then gives the rotated bounding box, which at 90
        // degrees has width and height swapped.
        matrix.postRotate(initRotationDegree, bounds.centerX(), bounds.centerY());
        RectF rotated = new RectF();
        matrix.mapRect(rotated, bounds);
        // The larger ratio makes the image cover the view and crop the overflow. Example: view
        // 1080 x 1920 and a 4000 x 3000 image at 90 degrees (3000 x 4000): scale max(0.36, 0.48) =
        // 0.48 gives 1440 x 1920, centred at x (1080 - 1440) / 2 = -180.
        float scale = Math.max(getWidth() / rotated.width(), getHeight() / rotated.height());
        // Moves the rotated box's corner to the origin so the scale and centring below work from
        // (0, 0).
        matrix.postTranslate(-rotated.left, -rotated.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - rotated.width() * scale) / 2f, (getHeight() - rotated.height() * scale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetImageMatrix();
    }

    /**
     * The region rectInView of what the view shows, drawn into a new outWidth x outHeight bitmap.
     */
    public Bitmap cropBitmap(Rect rectInView, int outWidth, int outHeight) {
        // With no drawable the result is a blank transparent bitmap of the requested size.
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return out;
        }
        Canvas canvas = new Canvas(out);
        // Points go through the image matrix into view coordinates, are shifted so rectInView
        // starts at the origin, then scaled to the output. Example: a 500 px wide region into a
        // 1000 px output is drawn at 2x.
        canvas.scale(outWidth / (float) rectInView.width(), outHeight / (float) rectInView.height());
        canvas.translate(-rectInView.left, -rectInView.top);
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The scale detector sees every event, so it can track a pinch even across moves that also
        // reach the drag code.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch running, so a pinch does not also pan
                // the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    Matrix matrix = new Matrix(getImageMatrix());
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated on every move, including skipped ones, so the next drag step starts from
                // the current finger position instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position comes from the other of the first two
                // pointers. Example: lifting index 0 continues from pointer 1, so the remaining
                // finger drags without a jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Always consumes the event so the rest of the gesture keeps arriving.
        return true;
    }
}

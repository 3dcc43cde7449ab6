/*
 * Lets the user position a photo under a mask overlay and saves the part under a fixed crop
 * rectangle as a PNG, returning its path as the activity result. A caller launches it through
 * startCropper, which packs the input, mask, optional mask background, crop rectangle, output path
 * and segment mode into the Intent. onCreate reads these, and a background MaskDecodeTask decodes
 * the mask images; a main-thread runnable then sizes the views from the mask and, in segment mode,
 * starts a CutoutLoadTask that gets a cutout of the input from a cached copy or from VenusService.
 * Worker results reach the UI only through runnables posted to the main thread, which check
 * isDestroyed and recycle bitmaps otherwise, and onDestroy cancels both tasks and removes pending
 * posts. On confirm, the crop rectangle is scaled from mask pixels to view pixels, and the face
 * view's bitmap is cut and written off the main thread.
 */
package com.yy.bi.videoeditor.cropper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import c.k.b.util.DisplayUtil;
import app.transcode.ExifRotationHelper;
import app.transcode.SegmentCache;
import app.transcode.TouchFeedbackListener;

import app.axis.AxisServices;

import com.dralavo.venus.VenusService;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.GestureZoomImageView;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;

/**
 * 带镂空抠图的 CropperActivity
 *
 */
public class VEMaskImageCropperActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String EXT_KEY_CROP_RECT = "ext_key_crop_rect";
    private static final String EXT_KEY_INPUT_URI = "ext_key_input_uri";
    private static final String EXT_KEY_MASK_URI = "ext_key_mask_uri";
    private static final String EXT_KEY_MASK_BG_URI = "ext_key_mask_bg_uri";
    /**
     * Carries a file path string rather than a Uri; the same key is used both for the launch extra
     * and for the result Intent built in submitCrop.
     */
    private static final String EXT_KEY_OUTPUT_URI = "ext_key_output_path";

    // 表明 segment 功能的操作
    private static final String EXT_KEY_SEGMENT_OPERATION = "key_enable_segment_operate";


    /**
     * Zoomable, draggable view holding the photo or its cutout; its current image matrix decides
     * what ends up inside the crop rectangle.
     */
    private GestureZoomImageView faceImageView;
    private ImageView maskBgView;
    /**
     * Mask overlay whose decoded size defines the crop coordinate space; the background view
     * behind it is given the same layout size.
     */
    private ImageView maskImageView;
    private ProgressDialog progressDialog;

    private Uri inputUri;
    private Uri maskUri;
    private Uri maskBgUri;
    private String outputPath;

    /**
     * Kept so that onDestroy can cancel it and remove it from the executor queue.
     */
    private MaskDecodeTask maskDecodeTask;
    private CutoutLoadTask loadTask;

    /**
     * 0 shows the input image directly, 1 asks VenusService to remove the background, and any
     * other non-zero value asks it for the head cutout.
     */
    private int segmentOperate;

    /**
     * Blocks a second submit while one is running; it is reset only when the crop rectangle is
     * empty, because every other path finishes the activity.
     */
    private boolean submitting = false;

    /**
     * Runs the crop on the executor so that bitmap cropping and PNG encoding stay off the main
     * thread; setResult and finish are posted back to the main thread.
     */
    private void submitCrop() {

        if (submitting) {
            return;
        }
        submitting = true;

        showProgress();
        faceImageView.setClickable(false);

        YYTaskExecutor.execute(() -> {
            // Example: a crop rect of (100,200,500,600) in mask pixels with scale 1.5 gives
            // (150,300,750,900) in view pixels, while the output bitmap keeps the 400x400
            // mask-pixel size.
            Rect cropRectInView = cropInfo.scaleRect(scale);
            Rect cropRectInImage = cropInfo.getRect();
            // An empty rectangle leaves nothing to crop, so the UI is unlocked on the main thread
            // and the user may try again.
            if (cropRectInImage.width() <= 0 || cropRectInImage.height() <= 0 || cropRectInView.width() <= 0 || cropRectInView.height() <= 0) {
                YYTaskExecutor.postToMainThread(()->{
                    dismissProgress();
                    faceImageView.setClickable(true);
                    submitting = false;
                    VESrvMgr.getInstance().getToastSrv().error(getBaseContext(), R.string.video_ex_image_size_no_confirm);
                });
                return;
            }

            Bitmap cropBmp = faceImageView.cropBitmap(cropRectInView, cropRectInImage.width(), cropRectInImage.height());
            final Intent data = new Intent();
            data.putExtra(EXT_KEY_OUTPUT_URI, outputPath);
            final boolean saveSuccess = saveBitmap(cropBmp, outputPath);
            // sourceBitmap is set only when the cutout was computed in this session; after a cache
            // hit it stays null, and the backup is not written again.
            if (sourceBitmap != null) {
                SegmentCache.saveBackupImage(inputUri, sourceBitmap, segmentOperate);
            }

            YYTaskExecutor.postToMainThread(() -> {
                // A failed save still finishes the activity, with RESULT_CANCELED, and the Intent
                // still carries the output path.
                setResult(saveSuccess ? RESULT_OK : RESULT_CANCELED, data);
                dismissProgress();
                finish();
            });
        });

    }

    private void dismissProgress() {
        // The isDestroyed check keeps dismiss from running against a window that has already gone.
        if (progressDialog != null && progressDialog.isShowing() && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns false after an error toast when opening or writing the file throws IOException; PNG
     * is lossless, so the quality argument of 100 has no effect.
     */
    private boolean saveBitmap(Bitmap bitmap, String outputPath) {
        boolean hasError = false;
        try (FileOutputStream fos = new FileOutputStream(outputPath);) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            hasError = true;
        }

        if (hasError) {
            VESrvMgr.getInstance().getToastSrv().error(getBaseContext(), "噢~无法保存裁剪图片~~");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Holds the crop rectangle in mask-image pixels plus the decoded mask size; the view-space
     * rectangle is recomputed from it with the current scale.
     */
    private final static class CropInfo {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        int imageWidth = 0;
        int imageHeight = 0;

        void setRect(Rect cropRectInImage) {
            left = cropRectInImage.left;
            top = cropRectInImage.top;
            right = cropRectInImage.right;
            bottom = cropRectInImage.bottom;
        }

        /**
         * Multiplies each edge and truncates toward zero, so a fractional edge loses up to one
         * pixel.
         */
        Rect scaleRect(float scale) {
            return new Rect((int) (left * scale),
                    (int) (top * scale),
                    (int) (right * scale),
                    (int) (bottom * scale));
        }

        Rect getRect() {
            return new Rect(left, top, right, bottom);
        }
    }

    private CropInfo cropInfo = new CropInfo();

    /**
     * Decodes the mask and mask background from their file paths on a worker thread and hands them
     * to applyBitmaps; it holds the activity only weakly, so a pending decode does not keep a
     * finished activity in memory.
     */
    private static class MaskDecodeTask implements Runnable {
        private WeakReference<VEMaskImageCropperActivity> activityRef;
        private Uri[] maskUris;
        /**
         * Declared volatile so that a cancel() from the main thread is seen by the worker thread.
         */
        private volatile boolean cancelled;

        MaskDecodeTask(VEMaskImageCropperActivity activity, Uri... maskUris) {
            activityRef = new WeakReference<>(activity);
            this.maskUris = maskUris;
        }

        boolean isCancelled() {
            return cancelled;
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (isCancelled()) {
                return;
            }

            Bitmap maskBitmap = null;
            // Index 0 is the mask and index 1 is the background, in the order that startMaskDecode
            // passes them; a null Uri, or one without a path, leaves that bitmap null.
            if (maskUris[0] != null && maskUris[0].getPath() != null) {
                maskBitmap = BitmapFactory.decodeFile(maskUris[0].getPath());
            }
            Bitmap maskBgBitmap = null;
            if (maskUris[1] != null && maskUris[1].getPath() != null) {
                maskBgBitmap = BitmapFactory.decodeFile(maskUris[1].getPath());
            }

            // Checked again after decoding because onDestroy may have run meanwhile; the freshly
            // decoded bitmaps are recycled here since nothing else references them.
            if (isCancelled()) {
                if (maskBitmap != null && !maskBitmap.isRecycled()) {
                    maskBitmap.recycle();
                }
                if (maskBgBitmap != null && !maskBgBitmap.isRecycled()) {
                    maskBgBitmap.recycle();
                }
                return;
            }

            VEMaskImageCropperActivity activity = activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                updateBitmaps(activity, maskBitmap, maskBgBitmap);
            }
        }
    }

    /**
     * Produces the cutout shown in segment mode: the cached backup for this input and mode if one
     * exists, otherwise a VenusService result computed from a downscaled decode of the input.
     */
    private static class CutoutLoadTask implements Runnable {
        private WeakReference<VEMaskImageCropperActivity> activityRef;
        private Uri inputUri;
        private volatile boolean cancelled;

        CutoutLoadTask(VEMaskImageCropperActivity activity, Uri inputUri) {
            activityRef = new WeakReference<>(activity);
            this.inputUri = inputUri;
        }

        boolean isCancelled() {
            return cancelled;
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (isCancelled()) {
                return;
            }
            VEMaskImageCropperActivity activity = activityRef.get();
            if (activity == null || isCancelled()) {
                return;
            }

            VenusService srvVenus = AxisServices.Companion.getService(VenusService.class);
            // If the cache misses and VenusService is unavailable, bmp stays null and is passed on
            // to showFaceBitmap as it is.
            Bitmap bmp = SegmentCache.loadBackupImage(inputUri, getSegmentOperate(activity));
            if (bmp == null && srvVenus != null) {
                // 按屏幕尺寸的 1.4 倍解码源图
                Bitmap src = GestureZoomImageView.decodeBitmap(activity, inputUri, (int) (DisplayUtil.screenWidth() * 1.4f),
                        (int) (DisplayUtil.screenHeight() * 1.4f));
                // Example: on a 1080x2340 screen the decode is requested at 1512x3276; if the
                // input cannot be decoded, the progress dialog is dismissed and no cutout is
                // shown.
                if (src == null) {
                    dismissProgressFromTask(activity);
                    return;
                }
                if (getSegmentOperate(activity) == 1) {
                    bmp = srvVenus.removeBackground(src);
                } else {
                    bmp = srvVenus.fetchHead(src);
                }
                // Remembered so that submitCrop can store it as the cached backup for this input
                // and mode.
                setSourceBitmap(activity, bmp);
            }

            // activityRef is read again because the Venus call may take long enough for the
            // activity to be destroyed or the task cancelled.
            if ((activity = activityRef.get()) != null && !isCancelled() && !activity.isDestroyed()) {
                showFaceBitmap(activity, bmp);
            } else if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
                if (activity != null) {
                    dismissProgressFromTask(activity);
                }
            }
        }
    }

    /**
     * 显示人像抠图
     */
    private static void showFaceBitmap(VEMaskImageCropperActivity activity, Bitmap faceBitmap) {
        activity.applyFaceBitmap(faceBitmap);
    }

    /**
     * The latest face-applying runnable, kept so that a newer result or onDestroy can remove it
     * before it runs.
     */
    private Runnable applyFaceRunnable;

    /**
     * Called from the worker thread and only posts, so all view work happens on the main thread;
     * an earlier post that is still pending is removed, so only the newest cutout is applied.
     */
    private void applyFaceBitmap(Bitmap faceBitmap) {
        if (applyFaceRunnable != null) {
            YYTaskExecutor.removeRunnableFromMainThread(applyFaceRunnable);
        }
        applyFaceRunnable = () -> {
            if (!isDestroyed()) {
                dismissProgress();
                // The cutout gets the same EXIF-based initial rotation that readIntentExtras
                // applies to the plain input.
                int degree = ExifRotationHelper.getInstance().getRotationDegree(inputUri.getPath());
                faceImageView.setInitRotationDegree(degree);

                faceImageView.setImageBitmap(faceBitmap);
                faceImageView.resetImageMatrix();

                Toast.makeText(VEMaskImageCropperActivity.this, R.string.ve_tips_draw_and_zoom, Toast.LENGTH_LONG).show();
            } else {
                // The activity is gone, so the bitmap would never be displayed and is recycled.
                if (faceBitmap != null && !faceBitmap.isRecycled()) {
                    faceBitmap.recycle();
                }
            }
        };
        YYTaskExecutor.postToMainThread(applyFaceRunnable);
    }

    private static void dismissProgressFromTask(VEMaskImageCropperActivity activity) {
        activity.dismissProgress();
    }

    private static void updateBitmaps(VEMaskImageCropperActivity activity, Bitmap maskBmp, Bitmap maskBgBmp) {
        activity.applyBitmaps(maskBmp, maskBgBmp);
    }

    /**
     * Written from CutoutLoadTask's worker thread and read by submitCrop's worker thread.
     */
    private Bitmap sourceBitmap;

    private static Bitmap setSourceBitmap(VEMaskImageCropperActivity activity, Bitmap bitmap) {
        activity.sourceBitmap = bitmap;
        return activity.sourceBitmap;
    }

    private Runnable applyMaskRunnable;

    /**
     * Posts the decoded masks to the main thread, replacing any pending post; the mask sets the
     * crop coordinate size, with the background as the fallback when the mask did not decode.
     */
    private void applyBitmaps(Bitmap maskBmp, Bitmap maskBgBmp) {
        if (applyMaskRunnable != null) {
            YYTaskExecutor.removeRunnableFromMainThread(applyMaskRunnable);
        }
        applyMaskRunnable = () -> {
            if (!isDestroyed()) {

                //如果是抠图路径，不需要进度条
                if (segmentOperate == 0) {
                    dismissProgress();
                }

                if (maskBmp != null && !maskBmp.isRecycled()) {
                    cropInfo.imageWidth = maskBmp.getWidth();
                    cropInfo.imageHeight = maskBmp.getHeight();
                    maskImageView.setImageBitmap(maskBmp);
                } else if (maskBgBmp != null && !maskBgBmp.isRecycled()) {
                    cropInfo.imageWidth = maskBgBmp.getWidth();
                    cropInfo.imageHeight = maskBgBmp.getHeight();
                }
                if (maskBgBmp != null && !maskBgBmp.isRecycled()) {
                    maskBgView.setImageBitmap(maskBgBmp);
                }
                // Must run after cropInfo's size is set, because the scale that submitCrop uses
                // comes from it.
                layoutImageViews();

                // The cutout task starts only after the views have been given their sizes.
                if (segmentOperate != 0) {
                    loadTask = new CutoutLoadTask(this, inputUri);
                    YYTaskExecutor.execute(loadTask);
                }
            } else {
                if (maskBmp != null && !maskBmp.isRecycled()) {
                    maskBmp.recycle();
                }
                if (maskBgBmp != null && !maskBgBmp.isRecycled()) {
                    maskBgBmp.recycle();
                }
            }
        };
        YYTaskExecutor.postToMainThread(applyMaskRunnable);
    }

    /**
     * Input, output path, crop rect and at least one of mask or background are required; otherwise
     * the activity shows a toast and finishes without starting any decode.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        Rect cropRect = intent.getParcelableExtra(EXT_KEY_CROP_RECT);
        inputUri = intent.getParcelableExtra(EXT_KEY_INPUT_URI);
        maskUri = intent.getParcelableExtra(EXT_KEY_MASK_URI);
        maskBgUri = intent.getParcelableExtra(EXT_KEY_MASK_BG_URI);
        outputPath = intent.getStringExtra(EXT_KEY_OUTPUT_URI);
        segmentOperate = intent.getIntExtra(EXT_KEY_SEGMENT_OPERATION, 0);

        if (inputUri == null || (maskUri == null && maskBgUri == null) || outputPath == null || cropRect == null) {
            VESrvMgr.getInstance().getToastSrv().error(this, R.string.video_ex_image_error_cancel_crop);
            finish();
            return;
        }

        cropInfo.setRect(cropRect);

        // Without segmentation the user edits the original image, so it is shown at once; in
        // segment mode the face view stays empty until the cutout arrives.
        if (segmentOperate == 0) {
            int degree = ExifRotationHelper.getInstance().getRotationDegree(inputUri.getPath());
            faceImageView.setInitRotationDegree(degree);
            faceImageView.setImageURI(inputUri);
            faceImageView.resetImageMatrix();
        }

        startMaskDecode();
    }

    /**
     * Ratio from mask pixels to view pixels, set by layoutImageViews; it stays 1.0 until the masks
     * are applied.
     */
    private float scale = 1.0f;

    /**
     * Fits the mask into the screen minus a 45dp bottom bar while keeping its aspect ratio.
     * Example: a 720x1280 mask on a 1080x2340 screen at density 3 gives maxHeight 2205, scale
     * min(1.5, 1.72) = 1.5, and a 1080x1920 mask view.
     */
    private void layoutImageViews() {
        float density = getResources().getDisplayMetrics().density;
        final int bottomButtonHeight = (int) (45 * density);

        int maxWidth = getResources().getDisplayMetrics().widthPixels;
        int maxHeight = getResources().getDisplayMetrics().heightPixels - bottomButtonHeight;

        final int actualWidth = cropInfo.imageWidth;
        final int actualHeight = cropInfo.imageHeight;

        scale = Math.min(maxWidth / (float) actualWidth, maxHeight / (float) actualHeight);

        final int newWidth = (int) (actualWidth * scale);
        final int newHeight = (int) (actualHeight * scale);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) maskImageView.getLayoutParams();
        lp.width = newWidth;
        lp.height = newHeight;
        maskImageView.setLayoutParams(lp);
        // Both mask views receive the same LayoutParams object, so they stay the same size and
        // stack exactly.
        maskBgView.setLayoutParams(lp);

        lp = (FrameLayout.LayoutParams) faceImageView.getLayoutParams();
        lp.width = maxWidth;
        // The face view spans the full screen width and the mask's scaled height.
        lp.height = newHeight;
        faceImageView.setLayoutParams(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ve_mask_image_cropper_activity);

        maskImageView = findViewById(R.id.mask_image_view);
        maskBgView = findViewById(R.id.mask_image_bg_view);

        faceImageView = findViewById(R.id.my_face_image_view);

        //点击时，透明度更改
        faceImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //ACTION_DOWN
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    // Dims the mask while a finger is down, so the photo underneath shows through
                    // during positioning.
                    getMaskImageView(VEMaskImageCropperActivity.this).setAlpha(0.7f);
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    getMaskImageView(VEMaskImageCropperActivity.this).setAlpha(1.0f);
                }
                // Returning false leaves the event for the view's own touch handling, such as zoom
                // and drag.
                return false;
            }
        });

        bindClickListeners();

        readIntentExtras();
    }

    private static ImageView getMaskImageView(VEMaskImageCropperActivity activity) {
        return activity.maskImageView;
    }

    private static int getSegmentOperate(VEMaskImageCropperActivity activity) {
        return activity.segmentOperate;
    }

    /**
     * Cancel and OK also get touch feedback; the mirror button gets only the click listener.
     */
    private void bindClickListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_h_mirror).setOnClickListener(this);

        TouchFeedbackListener ontouchFeedback = new TouchFeedbackListener();

        findViewById(R.id.tv_cancel).setOnTouchListener(ontouchFeedback);
        findViewById(R.id.tv_ok).setOnTouchListener(ontouchFeedback);
    }

    /**
     * Tasks are cancelled first, so a worker that finishes later sees the flag and recycles
     * instead of posting; pending main-thread posts are then removed so that no bitmap lands on a
     * destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (maskDecodeTask != null) {
            maskDecodeTask.cancel();
            YYTaskExecutor.removeTask(maskDecodeTask);
            maskDecodeTask = null;
        }

        if (loadTask != null) {
            loadTask.cancel();
            YYTaskExecutor.removeTask(loadTask);
            loadTask = null;
        }

        if (applyMaskRunnable != null) {
            YYTaskExecutor.removeRunnableFromMainThread(applyMaskRunnable);
        }

        if (applyFaceRunnable != null) {
            YYTaskExecutor.removeRunnableFromMainThread(applyFaceRunnable);
        }

        // Only the mask views are recycled here; the face view's bitmap is left alone.
        recycleDrawable(maskImageView);
        recycleDrawable(maskBgView);
    }

    /**
     * Swaps in an empty ColorDrawable before recycling, so the view never draws a recycled bitmap.
     */
    private void recycleDrawable(ImageView imageView) {
        if (imageView != null && imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            if (drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
                Bitmap bmp = drawable.getBitmap();
                imageView.setImageDrawable(new ColorDrawable());
                bmp.recycle();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            showCancelDialog();
        } else if (v.getId() == R.id.tv_h_mirror) {
            // Flips horizontally around the view's left edge, then shifts by the view width to
            // bring the image back into view, so a point at x ends up at width - x.
            Matrix matrix = new Matrix();
            matrix.set(faceImageView.getImageMatrix());
            matrix.postScale(-1, 1);
            matrix.postTranslate(faceImageView.getWidth(), 0);
            faceImageView.setImageMatrix(matrix);
        } else if (v.getId() == R.id.tv_ok) {
            submitCrop();
        }
    }

    /**
     * Confirming finishes without setting a result; any exception while building or showing the
     * dialog is only logged.
     */
    private void showCancelDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.video_ex_image_crop_tips);
            builder.setNegativeButton(R.string.video_no, null);
            builder.setPositiveButton(R.string.video_ok, (dialog, which) -> finish());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog before decoding; in segment mode it is dismissed only once the
     * cutout step ends.
     */
    private void startMaskDecode() {
        showProgress();

        maskDecodeTask = new MaskDecodeTask(this, maskUri, maskBgUri);
        YYTaskExecutor.execute(maskDecodeTask);
    }

    /**
     * Creates the dialog once and reuses it; touches outside the dialog do not dismiss it.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(getText(R.string.clip_please_wait));
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 启动裁剪 Activity
     *
     * @param cropFrom        调用者
     * @param inputUri        原始输入文件路径
     * @param maskImageUri    蒙板文件路径
     * @param relativeRect    裁剪位置大小
     * @param outputUri       裁剪图片的输出路径
     * @param requestCode     Activity 的 requestCode
     */
    @SuppressWarnings("unused")
    public static void startCropper(Object cropFrom, Uri inputUri, Uri maskImageUri, Rect relativeRect, String outputUri, int requestCode) {
        // Same as the full overload, with no mask background and segment mode 0.
        startCropper(cropFrom, inputUri, maskImageUri, null, relativeRect, outputUri, requestCode);
    }

    /**
     * 启动裁剪 Activity
     *
     * @param cropFrom        调用者
     * @param inputUri        原始输入文件路径
     * @param maskImageUri    蒙板文件路径
     * @param maskBgImageUri  镂空背景图片，可为 null
     * @param relativeRect    裁剪位置大小
     * @param outputUri       裁剪图片的输出路径
     * @param requestCode     Activity 的 requestCode
     */
    public static void startCropper(Object cropFrom, Uri inputUri, Uri maskImageUri, @Nullable Uri maskBgImageUri, Rect relativeRect, String outputUri, int requestCode) {
        // Segment mode 0 means the input image itself is shown, with no cutout.
        startCropper(cropFrom, inputUri, maskImageUri, maskBgImageUri, relativeRect, outputUri, 0, requestCode);
    }

    /**
     * 启动裁剪 Activity
     *
     * @param cropFrom        调用者
     * @param inputUri        原始输入文件路径
     * @param maskImageUri    蒙板文件路径
     * @param maskBgImageUri  镂空背景图片，可为 null
     * @param relativeRect    裁剪位置大小
     * @param outputUri       裁剪图片的输出路径
     * @param segmentOperate  是否启用 segment 相关功能
     * @param requestCode     Activity 的 requestCode
     */
    public static void startCropper(Object cropFrom, Uri inputUri, Uri maskImageUri, @Nullable Uri maskBgImageUri, Rect relativeRect, String outputUri, int segmentOperate, int requestCode) {
        // The Intent is built first; the target class is set only once the caller type is known.
        Intent intent = new Intent();
        intent.putExtra(EXT_KEY_INPUT_URI, inputUri);
        intent.putExtra(EXT_KEY_MASK_URI, maskImageUri);
        intent.putExtra(EXT_KEY_MASK_BG_URI, maskBgImageUri);
        intent.putExtra(EXT_KEY_CROP_RECT, relativeRect);
        intent.putExtra(EXT_KEY_OUTPUT_URI, outputUri);
        intent.putExtra(EXT_KEY_SEGMENT_OPERATION, segmentOperate);
        // A Fragment whose context is null, or a null cropFrom, launches nothing and reports no
        // error; any other non-null type throws.
        if (cropFrom instanceof Fragment) {
            if ((((Fragment) cropFrom).getContext() != null)) {
                intent.setClass(((Fragment) cropFrom).getContext(), VEMaskImageCropperActivity.class);
                ((Fragment) cropFrom).startActivityForResult(intent, requestCode);
            }
        } else if (cropFrom instanceof Activity) {
            intent.setClass((Activity) cropFrom, VEMaskImageCropperActivity.class);
            ((Activity) cropFrom).startActivityForResult(intent, requestCode);
        } else if (cropFrom != null) {
            throw new InvalidParameterException("必须传递一个 Fragment 或 Activity");
        }
    }
}

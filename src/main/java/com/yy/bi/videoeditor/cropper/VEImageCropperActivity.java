/*
 * Lets the user crop an image and writes the crop to a file for a calling fragment. start passes
 * the input and output URIs and an optional CropOption as extras. onCreate reads them, and
 * initViews loads the image asynchronously on the IO pool and applies any aspect ratio. Pressing
 * done crops the visible area and runs a CropAsyncTask on a background executor; the task
 * optionally scales the crop, compresses it to the output path and posts the outcome to the main
 * thread. On the main thread, success sets RESULT_OK without data and finishes, while failure
 * shows a toast and keeps the screen open.
 */
package com.yy.bi.videoeditor.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import c.k.b.util.FileUtil2;
import app.transcode.TouchFeedbackListener;

import com.bi.baseui.dialog.VeLoadingDialog;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.FileOutputStream;
import java.io.Serializable;

import tv.athena.klog.api.KLog;

public class VEImageCropperActivity extends AppCompatActivity {

    public Uri inputUri;
    public Uri outputUri;
    public CropImageView cropImageView;
    public ImageView closeBtn;
    public ImageView doneBtn;
    public VeLoadingDialog loadingDialog;
    /**
     * May be null. In that case no aspect ratio is forced, and the crop keeps the bitmap's size
     * and is written as PNG.
     */
    public CropOption cropOption;
    /**
     * The latest task started by doCrop. It is kept so that a new crop or onDestroy can cancel it.
     */
    public CropAsyncTask cropTask;

    /**
     * Serializable so it can travel in the intent as the "OPTION" extra. A value of -1 marks an
     * unset dimension. The aspect ratio and the output size are applied only when both of their
     * values are above zero.
     */
    public static class CropOption implements Serializable {

        public static final int OUTPUT_FORMAT_PNG = 1;
        public static final int OUTPUT_FORMAT_JPG = 2;
        public static final int OUTPUT_FORMAT_WEBP = 3;

        public int aspectX = -1;
        public int aspectY = -1;
        public int outputX = -1;
        public int outputY = -1;
        /**
         * Values other than JPG and WEBP, including unknown ones, produce PNG.
         */
        public int outputFormat = OUTPUT_FORMAT_PNG;
    }

    public static void start(@NonNull Fragment fragment, @NonNull Uri inputUri, @NonNull Uri outputUri,
                             CropOption option, int requestCode) {
        // Both URIs are dereferenced here, so they must be non-null.
        KLog.d("VEImageCropperActivity", "start inputUri=%s,outputUri=%s", inputUri.toString(), outputUri.toString());
        Context context = fragment.getContext();
        Intent intent = new Intent(context, VEImageCropperActivity.class);
        intent.putExtra("INPUT_URI", inputUri);
        intent.putExtra("OUTPUT_URI", outputUri);
        intent.putExtra("OPTION", option);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Dismisses only while the dialog is attached.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageUriAsync(inputUri, YYTaskExecutor.getIOThreadPool());
        cropImageView.setShowProgressBar(true);
        closeBtn = findViewById(R.id.ve_image_crop_close);
        doneBtn = findViewById(R.id.ve_image_crop_done);

        TouchFeedbackListener listener = new TouchFeedbackListener();
        closeBtn.setOnTouchListener(listener);
        doneBtn.setOnTouchListener(listener);

        // Close finishes without setting a result, so the caller receives RESULT_CANCELED.
        closeBtn.setOnClickListener(l->finish());
        doneBtn.setOnClickListener(l->doCrop());

        if (cropOption == null)
                return;

        // For example, an aspect of 16 and 9 locks the crop window to 16:9; if either value is not
        // positive, the window stays free.
        if (cropOption.aspectX > 0 && cropOption.aspectY > 0) {
            cropImageView.setAspectRatio(cropOption.aspectX, cropOption.aspectY);
        }
    }

    public final void doCrop() {
        // 获取裁剪后的图片
        Bitmap cropped = cropImageView.getCroppedImage();
        // A null crop shows an error toast and finishes without setting a result.
        if (cropped == null) {
            KLog.e("VEImageCropperActivity", "preDoCrop cropped == null");
            VESrvMgr.getInstance().getToastSrv().error(this, R.string.video_ex_crop_image_fail);
            finish();
            return;
        }
        KLog.i("VEImageCropperActivity", "preDoCrop begin");

        // cancel only sets a flag that run checks between steps, so the older task stops at its
        // next check instead of also reporting.
        if (cropTask != null && !cropTask.isCancelled()) {
            cropTask.cancel();
        }

        // The listener runs on the main thread. On success the result carries no data, because the
        // image has already been written to the path of outputUri.
        cropTask = new CropAsyncTask(cropped, cropOption, this.outputUri, e -> {
            dismissLoading();
            if (e == null) {
                VEImageCropperActivity.this.setResult(RESULT_OK);
                VEImageCropperActivity.this.finish();
            } else {
                KLog.e("VEImageCropperActivity", "CropAsyncTask error", e);
                VESrvMgr.getInstance().getToastSrv().error(this, "导出裁剪图片失败");
            }
        });

        // Loading is shown before the task is queued, so the listener's dismissLoading finds the
        // dialog attached.
        showLoading();
        YYTaskExecutor.execute(cropTask);
    }

    public static class CropAsyncTask implements Runnable{

        public CropOption option;
        public OnResultListener resultListener;
        /**
         * Bound to the main looper so that the result listener can touch the dialog and finish the
         * activity.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        public boolean cancelled = false;
        public Bitmap bitmap;
        public Uri outputUri;

        public CropAsyncTask(Bitmap bitmap, CropOption option, Uri outputUri, OnResultListener listener) {
            this.bitmap = bitmap;
            this.option = option;
            this.resultListener = listener;
            this.outputUri = outputUri;
        }

        public interface OnResultListener {
            void onResult(Exception e);
        }

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * The cancel flag is checked between steps, so a task cancelled part-way through stops
         * without reporting. The finally block closes the stream on every exit, including the
         * early returns.
         */
        @Override
        public void run() {
            if (cancelled) return;

            FileOutputStream outputStream = null;
            try {
                // The URI's path is opened as a plain file, so outputUri must name a writable
                // local file. The file is created or truncated before any later cancel check.
                outputStream = new FileOutputStream(outputUri.getPath());
                long start = System.currentTimeMillis();
                if (option != null && option.outputX > 0 && option.outputY > 0)
                {
                    // Scales to exactly outputX by outputY without filtering and ignores the
                    // aspect ratio; for example, a 1200x900 crop becomes 600x600 when both values
                    // are 600.
                    bitmap = Bitmap.createScaledBitmap(bitmap, option.outputX, option.outputY, false);
                }

                if (cancelled) return;

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                if (option != null) {
                    if (option.outputFormat == CropOption.OUTPUT_FORMAT_JPG) {
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    } else if (option.outputFormat == CropOption.OUTPUT_FORMAT_WEBP) {
                        compressFormat = Bitmap.CompressFormat.WEBP;
                    }
                }

                if (cancelled) return;

                // Quality 95 affects JPEG and WEBP; PNG is lossless and ignores it.
                bitmap.compress(compressFormat, 95, outputStream);

                long end = System.currentTimeMillis();
                long delta = end - start;
                if (delta < 5000) {
                    SystemClock.sleep(delta);
                }

                if (cancelled) return;

                notifyResult(null);

            } catch (Exception e) {
                e.printStackTrace();
                // An error is reported only if the task has not been cancelled.
                if (!cancelled) notifyResult(e);
            }finally {
                FileUtil2.closeQuietly(outputStream);
            }
        }

        public void notifyResult(final Exception e) {
            // Posting moves delivery to the main thread; if the listener is null, the result is
            // dropped.
            handler.post(() -> {
                if (resultListener != null) {
                    resultListener.onResult(e);
                }
            });
        }
    }

    /**
     * Skipped while the activity is finishing. The dialog is built once and reused. A failure to
     * show it is only printed, and the crop keeps running without a visible dialog.
     */
    public final void showLoading() {
        if (isFinishing())
            return;

        if (loadingDialog == null)
        {
            loadingDialog = new VeLoadingDialog();
            loadingDialog.setText(getString(R.string.video_progress_wait));
        }

        try {
            loadingDialog.showLoading(this, "ve image loding progress");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ve_image_cropper_activity);
        inputUri = getIntent().getParcelableExtra("INPUT_URI");
        outputUri = getIntent().getParcelableExtra("OUTPUT_URI");
        cropOption = (CropOption) getIntent().getSerializableExtra("OPTION");
        KLog.i("VEImageCropperActivity", "onCreate mInputUri=%s, mOutputUri=%s", inputUri.toString(), outputUri.toString());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the cancel flag, so a task that has not yet passed its last check does not report
        // to this destroyed activity.
        if (cropTask != null && !cropTask.isCancelled()) {
            cropTask.cancel();
        }
    }
}

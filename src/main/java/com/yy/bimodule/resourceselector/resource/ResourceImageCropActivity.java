/*
 * Lets the user crop one image and writes the result to a file. start puts the input URI, the
 * output URI and an optional CropOption into the intent. onCreate reads them, and setupCropView
 * loads the image asynchronously and applies the aspect ratio and initial crop window. The done
 * button calls cropImage, which takes the cropped bitmap on the UI thread and hands it to
 * CropAsyncTask. That task scales the bitmap, compresses it to the output path on the IO pool and
 * reports back through OnResultListener; success finishes with RESULT_OK. onDestroy cancels a
 * pending task and dismisses the progress dialog.
 */
package com.yy.bimodule.resourceselector.resource;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.yy.bimodule.resourceselector.R;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.FileOutputStream;
import java.io.Serializable;

/**
 * 图片裁剪activity
 */

public class ResourceImageCropActivity extends AppCompatActivity {

    /**
     * Intent extra keys that start writes and onCreate reads back.
     */
    private static final String INPUT = "INPUT_URI";
    private static final String OUTPUT = "OUTPUT_URI";
    private static final String OPTION = "OPTION";

    public CropImageView cropImageView;

    public Uri inputUri;
    public Uri outputUri;
    public CropOption option;
    public ProgressDialog progressDialog;
    /**
     * Holds at most one live task; cropImage cancels the previous one before creating another.
     */
    public CropAsyncTask cropTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brs_activity_crop_image);

        inputUri = getIntent().getParcelableExtra(INPUT);
        outputUri = getIntent().getParcelableExtra(OUTPUT);
        option = (CropOption) getIntent().getSerializableExtra(OPTION);

        setupCropView();

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage();
            }
        });
    }

    /**
     * cancel(false) does not interrupt a write already in progress. It stops onPostExecute from
     * running, so the listener does not touch the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cropTask != null && !cropTask.isCancelled()) {
            cropTask.cancel(false);
        }
        hideProgressDialog();
    }

    public final void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void setupCropView() {
        cropImageView = findViewById(R.id.cropImageView);
        // Decoding runs on the YYTaskExecutor IO pool. The option checks below only set the ratio
        // and window, not the image.
        cropImageView.setImageUriAsync(inputUri, YYTaskExecutor.getIOThreadPool());
        cropImageView.setShowProgressBar(true);

        if (option != null) {

            //设置比例
            if (option.aspectX > 0 && option.aspectY > 0) {
                // Applied only when both parts are positive, so the -1 defaults leave the aspect
                // ratio unlocked.
                cropImageView.setAspectRatio(option.aspectX, option.aspectY);
            }

            //设置初始框
            if (option.imgWidth > 0 && option.imgHeight > 0) {
                // The initial window covers 95% of the image in each dimension, centred. For
                // 1000x800 it is 950x760 offset by (25, 20), which gives Rect(25, 20, 975, 780).
                Rect cropWindowRect = new Rect(0, 0, (int) (option.imgWidth * 0.95), (int) (option.imgHeight * 0.95));
                cropWindowRect.offset((option.imgWidth - (int) (option.imgWidth * 0.95)) / 2, (option.imgHeight - (int) (option.imgHeight * 0.95)) / 2);
                cropImageView.setCropRect(cropWindowRect);
            }

        }

    }

    public final void cropImage() {
        Bitmap bitmap;
        // Both output sizes must be positive to request a sized crop. Otherwise the crop keeps its
        // own size.
        if (option != null && option.outputX > 0 && option.outputY > 0) {
            bitmap = cropImageView.getCroppedImage(option.outputX, option.outputY);
        } else {
            bitmap = cropImageView.getCroppedImage();
        }

        // A null crop shows a toast and finishes without calling setResult, so the caller gets the
        // default RESULT_CANCELED.
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.clip_image_fail_retry), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A second tap on done cancels the earlier task. Its file write may still complete, but
        // its listener will not run.
        if (cropTask != null && !cropTask.isCancelled()) {
            cropTask.cancel(false);
        }

        cropTask = new CropAsyncTask(bitmap, option, outputUri, new CropAsyncTask.OnResultListener() {
            @Override
            public void onResult(Exception exception) {
                hideProgressDialog();
                // On failure the activity stays open, so the user can press done again.
                if (exception == null) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(ResourceImageCropActivity.this, getString(R.string.clip_image_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
        showProgressDialog();
        // Runs on the IO pool instead of AsyncTask's default serial executor.
        cropTask.executeOnExecutor(YYTaskExecutor.getIOThreadPool());
    }


    /**
     * Creates the dialog once and reuses it on later crops.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.clip_please_wait));
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The task writes to outputUri.getPath() with a FileOutputStream, so outputUri has to point at
     * a writable file path. The result comes back to the fragment's onActivityResult with
     * requestCode.
     */
    public static void start(@NonNull Fragment fragment, @NonNull Uri inputUri, @NonNull Uri outputUri, CropOption option, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResourceImageCropActivity.class);
        intent.putExtra(INPUT, inputUri);
        intent.putExtra(OUTPUT, outputUri);
        intent.putExtra(OPTION, option);

        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Values of -1 fail the greater-than-zero checks in setupCropView, cropImage and
     * CropAsyncTask, so those steps are skipped. Neither constructor sets imgWidth or imgHeight;
     * only direct field writes give setupCropView an initial window.
     */
    public static class CropOption implements Serializable {

        public static final int OUTPUT_FORMAT_PNG = 1;
        public static final int OUTPUT_FORMAT_JPG = 2;
        public static final int OUTPUT_FORMAT_WEBP = 3;
        /**
         * doInBackground maps only JPG and WEBP. Every other value, including this one, is written
         * as PNG.
         */
        public static final int OUTPUT_FORMAT_MP4 = 4;

        public int aspectX = -1;
        public int aspectY = -1;
        public int outputX = -1;
        public int outputY = -1;

        public int imgWidth = -1;
        public int imgHeight = -1;

        public int outputFormat = OUTPUT_FORMAT_PNG;

        public String maskFilePath;
        public int maxLength;
        public int aspectRatioType;

        public CropOption() {
        }

        public CropOption(int aspectX, int aspectY, int outputX, int outputY, String maskFilePath, int maxLength, int aspectRatioType) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            this.maskFilePath = maskFilePath;
            this.maxLength = maxLength;
            this.aspectRatioType = aspectRatioType;
        }
    }

    public static class CropAsyncTask extends AsyncTask<Void, Void, Exception> {

        public Bitmap bitmap;
        public CropOption option;
        public Uri outputUri;
        public OnResultListener listener;

        public CropAsyncTask(Bitmap bitmap, CropOption option, Uri outUri, OnResultListener onResultListener) {
            this.bitmap = bitmap;
            this.option = option;
            this.listener = onResultListener;
            this.outputUri = outUri;
        }

        @Override
        public Exception doInBackground(Void... voids) {
            try {
                System.currentTimeMillis();
                if (option != null && option.outputX > 0 && option.outputY > 0) {
                    // Scales again to the exact output size without filtering, even though
                    // cropImage may already have requested that size.
                    bitmap = Bitmap.createScaledBitmap(bitmap, option.outputX, option.outputY, false);
                }


                // PNG is the fallback for a null option and for any format value other than JPG or
                // WEBP.
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                if (option != null) {
                    if (option.outputFormat == CropOption.OUTPUT_FORMAT_JPG) {
                        format = Bitmap.CompressFormat.JPEG;
                    } else if (option.outputFormat == CropOption.OUTPUT_FORMAT_WEBP) {
                        format = Bitmap.CompressFormat.WEBP;
                    }
                }

                FileOutputStream fileOutputStream = new FileOutputStream(outputUri.getPath());
                try {
                    // Quality 100 applies to JPEG and WEBP; PNG is lossless and ignores it.
                    bitmap.compress(format, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    // The finally block closes the stream even if compress or flush throws. That
                    // exception still reaches the catch below and is returned.
                    fileOutputStream.close();
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
        }

        @Override
        public void onPostExecute(Exception e) {
            // The listener may be null, in which case the result is dropped.
            if (listener != null) {
                listener.onResult(e);
            }
        }

        public interface OnResultListener {
            void onResult(Exception e);
        }
    }
}

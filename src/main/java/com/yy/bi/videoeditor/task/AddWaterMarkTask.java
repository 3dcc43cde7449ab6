/*
 * Adds a watermark image to a video in two asynchronous stages. prepareWatermark scales the
 * watermark image to 0.4 of its size into the cache directory with ScaleTask, and that scaler's
 * onEnd calls addWatermark. addWatermark builds an ffmpeg overlay command and runs it through
 * executeCmd on a single-thread executor, with a listener on this task that turns the result into
 * a callback. notifyError and notifyComplete deliver every outcome to the callback by posting
 * through TaskExecutor, so callback should be set before prepareWatermark is called.
 */
package com.yy.bi.videoeditor.task;

import android.util.Log;

import app.watermark.ScaleTask;

import com.dralavo.commonutil.system.RuntimeContext;
import com.dralavo.commonutil.thread.TaskExecutor;
import com.dralavo.commonutil.util.AppCacheFileUtil;
import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.mediarecord.MediaBase;
import com.yy.bi.videoeditor.R;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddWaterMarkTask extends MediaBase {
    public CompositeDisposable disposable;
    public ScaleTask processor;
    public AddWaterMarkTaskCallback callback;
    public ExecutorService executor;


    /**
     * Path of the scaled watermark under the cache "temp" directory; the file name is fixed, so
     * each run writes the same file.
     */
    public String watermarkPath;


    @Override
    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (processor != null) {
            processor.release();
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        super.release();
    }

    public interface AddWaterMarkTaskCallback {
        void onComplete();

        void onError(int error, String msg);
    }

    /**
     * Here file is the watermark image, while input and output are the video paths passed through
     * to addWatermark; a missing image or cache directory reports error code 0 with the localized
     * share-failure text.
     */
    public final void prepareWatermark(String input, File file, String output) {
        File dir = AppCacheFileUtil.getCacheDir("temp");
        if (file == null || !file.exists() || dir == null || !dir.exists()) {
            notifyError(0, RuntimeContext.getContext().getString(R.string.str_share_fail));
            return;
        }

        //需要套路标，要先对水印图片进行缩放，规格为0.4
        watermarkPath = dir.getAbsolutePath() + File.separator + "watermark_scale.png";
        processor = new ScaleTask();
        processor.setMediaListener(new IMediaListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onError(int code, String msg) {
                notifyError(code, msg);
            }

            @Override
            public void onExtraInfo(int key, String info) {

            }

            @Override
            public void onEnd() {
                //缩放成功，开始套路标
                addWatermark(input, watermarkPath, output);
            }
        });
        // Scaling is asynchronous: failures arrive through onError, and only onEnd moves on to the
        // overlay step.
        processor.scaleVideo(file.getAbsolutePath(), 0.4f, 0.4f, watermarkPath);
    }

    /**
     * The overlay sits at x = main_w - overlay_w, flush right, and y = main_h - overlay_h - 10, a
     * 10 pixel bottom margin; for a 1280x720 video and a 200x100 watermark that puts its top-left
     * corner at (1080, 610).
     */
    public void addWatermark(String input, String watermark, String output) {
        //水印靠右；底边距10
        String command = String.format(Locale.getDefault(),
                "ffmpeg -i %s -vf \"movie=%s[watermark];" +
                        "[in][watermark] overlay=main_w-overlay_w:main_h-overlay_h-10[out]\" %s",
                input, watermark, output);
        Log.e("AddWaterMarkTask", "addWatermark: " + command);

        // The executor is created on first use and reused by later calls, so commands run one at a
        // time.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // This listener is set on the task itself, so the result of executeCmd comes back here and
        // becomes a completion or error callback.
        setMediaListener(new IMediaListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onError(int code, String msg) {
                notifyError(code, msg);
            }

            @Override
            public void onExtraInfo(int key, String info) {

            }

            @Override
            public void onEnd() {
                //套路标成功
                notifyComplete();
            }
        });

        executor.submit(new Runnable() {
            @Override
            public void run() {
                executeCmd(command);
            }
        });
    }

    /**
     * The callback is read when the posted runnable runs, not when it is posted, so a callback
     * cleared in between receives nothing.
     */
    public final void notifyError(final int error, final String msg) {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(error, msg);
                }
            }
        });
    }

    public final void notifyComplete() {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

}

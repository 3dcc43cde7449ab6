/*
 * Runs ffmpeg command lines through FFmpegExecutor to trim, crop and scale videos, and reports
 * back through a CropperListener. Each public operation formats a command and subscribes an
 * observer to the executor's stream. That observer stores its subscription in the shared
 * disposable field, so cancel can stop the operation. trimAndCrop chains two commands through a
 * temporary file and uses TempFileObserver to scale progress and delete that file. Observers read
 * the listener field each time an event arrives, so events are dropped while it is null.
 */
package com.duowan.bi.videocropper;

import android.graphics.Rect;
import android.util.Log;

import app.support.util.JsonUtils;

import com.duowan.bi.videocropper.FFmpegExecutor;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyVideoCropper {
    public interface CropperListener {
        void onExtraInfo(int type, String msg);
        void onError(int type, String msg);
        void onEnd();
        void onProgress(float percentage);
    }

    CropperListener listener;
    private Disposable disposable;
    private FFmpegExecutor ffmpegExecutor;

    public MyVideoCropper() {
        ffmpegExecutor = new FFmpegExecutor();
    }

    public void release() {
        cancel();
        ffmpegExecutor.release();
    }

    public void setListener(CropperListener listener) {
        this.listener = listener;
    }

    public void trimAndCrop(String videoPath, float seek, float duration, Rect crop, int outW, int outH, int outBps, String saveFile) {
        // saveFile needs a dot: "/a/out.mp4" gives the temp path "/a/out_temp_.mp4". With no dot,
        // lastIndexOf returns -1 and substring throws.
        int index = saveFile.lastIndexOf(".");
        String tempPath = saveFile.substring(0, index) + "_temp_" + saveFile.substring(index);

        // 先裁剪时长
        String command1 = String.format(Locale.US, "ffmpeg -ss %f -i \"%s\" -t %f -preset ultrafast -r 30 -b:v %d -strict 2 -bf 0 -c copy -y \"%s\"",
            seek, videoPath, duration, outBps, tempPath);

        // 再裁剪画面并缩放
        String command2 = String.format(Locale.US, "ffmpeg -i \"%s\" -vf \"crop=%d:%d:%d:%d,scale=w=%d:h=%d\" -preset ultrafast -b:v %d -max_muxing_queue_size 9999 -y \"%s\"",
                tempPath,
                crop.width(), crop.height(), crop.left, crop.top, outW, outH,
                outBps, saveFile);

        Log.e("MyVideoCropper", "crop: " + command2);

        TempFileObserver observer = new TempFileObserver(this, tempPath);
        // concatWith starts the second command only after the first completes, and doOnComplete
        // sets secondPass at that point. The observer's onComplete, which deletes the temp file,
        // fires only after both passes finish.
        ffmpegExecutor.execute(command1)
                .doOnComplete(() -> observer.secondPass = true)
                .concatWith(ffmpegExecutor.execute(command2))
                .subscribe(observer);
    }

    public void crop(String videoPath, Rect crop, int outW, int outH, int outBps, String saveFile) {
        String command = String.format(Locale.US, "ffmpeg -i \"%s\" -vf \"crop=%d:%d:%d:%d,scale=w=%d:h=%d\" -r 30 -bf 0 -preset ultrafast -b:v %d -strict 2 -y \"%s\"",
                videoPath,
                crop.width(), crop.height(), crop.left, crop.top, outW, outH,
                outBps, saveFile);

        Log.e("MyVideoCropper", "crop: " + command);

        ffmpegExecutor.execute(command).subscribe(new FFMpegObserver());
    }

    public void trim(String videoPath, int startTimeMS, int durationMS, int outBps, String saveFile) {
        String command = String.format(Locale.US, "ffmpeg -i \"%s\" -ss %d -t %d -r 30 -preset ultrafast -b:v %d -bf 0 -strict 2 -y \"%s\"",
                videoPath,
                startTimeMS, durationMS,
                outBps, saveFile);

        Log.e("MyVideoCropper", "crop: " + command);

        ffmpegExecutor.execute(command).subscribe(new FFMpegObserver());
    }

    /**
     * Disposes the current subscription, clears it, and asks the executor to cancel; release calls
     * this before releasing the executor.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        ffmpegExecutor.cancel();
    }

    class FFMpegObserver implements Observer<Object> {

        @Override
        public void onSubscribe(Disposable d) {
            // A new subscription disposes any previous one that is still active, so only the
            // latest operation stays attached and cancellable.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = d;
        }

        @Override
        public void onNext(Object value) {
            if (listener != null) {
                // Each emitted value is cast to Float and unboxed as the progress value.
                listener.onProgress((float)value);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (listener != null) {
                // The error message is parsed as a JSON map with error, type and msg entries. An
                // error value of "0" goes to onError, and any other value goes to onExtraInfo.
                Map<String, String> json = (Map<String, String>) JsonUtils.fromJson(e.getMessage(),
                        new TypeToken<HashMap<String, String>>() {
                        }.getType());
                boolean error = json.get("error").equals("0");
                int type = Integer.parseInt(json.get("type"));
                String msg = json.get("msg");
                if (error) {
                    listener.onError(type, msg);
                } else {
                    listener.onExtraInfo(type, msg);
                }
            }
        }

        @Override
        public void onComplete() {
            if (listener != null) {
                listener.onEnd();
            }
        }
    }
}

/*
 * Holds the settings for one video transcode (paths, time range, audio, crop, scale) and runs it
 * by one of three routes: an asynchronous MediaTranscoder wrapped in an Observable, a blocking
 * MediaTranscoder built with the constructor argument true, or a blocking ffmpeg command line.
 * transcode() is the entry point, and its TranscodeListener calls back into transcodeSoft() or
 * transcodeFFmpeg() when that attempt fails, choosing by useHardware. All three routes read the
 * same public fields, so set them directly, through the setters or through Builder before
 * starting.
 */
package app.transcode;

import android.graphics.Rect;

import app.sdk.media.transcode.MediaTranscoder;

import com.zalsaza.api.process.IMediaListener;
import com.yy.mobile.util.VersionUtil;

import io.reactivex.Observable;

import io.reactivex.ObservableEmitter;

import java.util.concurrent.CountDownLatch;

import tv.athena.klog.api.KLog;
import tv.athena.util.RuntimeInfo;

/**
 * 转码辅助类
 */
public class TranscodeHelper {

    public String inputPath;
    public String outputPath;
    /**
     * A value of -1 in startTime or duration means no time range; transcodeFFmpeg adds -ss and -t
     * only when neither is -1.
     */
    public float startTime;
    public float duration;
    public boolean audio;
    public boolean useHardware;
    public Rect cropRect;
    public Size2 scaleSize;

    /**
     * useHardware defaults to false here but to true in Builder.
     */
    public TranscodeHelper() {
        audio = false;
        useHardware = false;
        inputPath = "";
        outputPath = "";
        cropRect = null;
        scaleSize = null;

        startTime = -1.0f;
        duration = -1.0f;
    }

    public void setTimeRange(float startTime, float duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setUseHardware(boolean useHardware) {
        this.useHardware = useHardware;
    }

    public void setPaths(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    public void setScale(Size2 scaleSize) {
        this.scaleSize = scaleSize;
    }

    public static boolean isUseHardware(TranscodeHelper transcodeHelper){
        return transcodeHelper.useHardware;
    }

    public Observable<Boolean> transcode() {
        KLog.i("VeMediaTranscodeHelper", "transcode(" + useHardware + "), audio(" + audio + ")");
        // The transcoder is built and configured when transcode() is called, but the listener is
        // attached and start() runs only when the returned Observable is subscribed; each further
        // subscription starts this same transcoder again.
        final MediaTranscoder transcoder = new MediaTranscoder(!useHardware);
        transcoder.setPath(inputPath, outputPath);
        transcoder.setTimeRange(startTime,duration);
        transcoder.setAudio(this.audio);
        if (scaleSize != null) {
            transcoder.setSize(scaleSize.getWidth(), scaleSize.getHeight());
        }
        if (cropRect != null) {
            transcoder.setCrop(cropRect.width(), cropRect.height(), cropRect.left, cropRect.top);
        }

        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // TranscodeListener emits a value on end or error and never completes the stream.
            transcoder.setListener(new TranscodeListener(this, transcoder, emitter));
            transcoder.start();
        });
    }

    /**
     * Blocks the calling thread until the transcoder reports onEnd or onError, then releases it
     * and returns whether it ended through onEnd.
     */
    public boolean transcodeSoft() {
        KLog.i("VeMediaTranscodeHelper", "tryagainTranscodeSoft(false), audio(" + audio + ")");
        final MediaTranscoder transcoder = new MediaTranscoder(true);
        transcoder.setVersion(VersionUtil.getLocalName(RuntimeInfo.getAppContext()));
        transcoder.setPath(inputPath, outputPath);
        transcoder.setTimeRange(startTime,duration);
        transcoder.setAudio(this.audio);
        if (scaleSize != null) {
            transcoder.setSize(scaleSize.getWidth(), scaleSize.getHeight());
        }
        if (cropRect != null) {
            transcoder.setCrop(cropRect.width(), cropRect.height(), cropRect.left, cropRect.top);
        }
        // A one-element array lets the anonymous listener store the result; countDown
        // happens-before await returns, so the value written on the callback thread is visible
        // here.
        final boolean[] result = {false};
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        transcoder.setListener(new IMediaListener() {
            @Override
            public void onEnd() {
                result[0] = true;
                countDownLatch.countDown();
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onExtraInfo(int type, String info) {

            }

            @Override
            public void onError(int type, String msg) {
                KLog.e("VeMediaTranscodeHelper", "secondMediaTranscode type:" + type + ", error:" + msg);
                result[0] = false;
                countDownLatch.countDown();
            }
        });
        transcoder.start();

        try {
            // If the wait is interrupted, the trace is printed and result[0] is returned as it
            // stands, which is false unless onEnd already ran.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        transcoder.release();

        return result[0];
    }

    /**
     * Builds one ffmpeg command from the fields and runs it synchronously through
     * SyncMediaCommand, returning its boolean result.
     */
    public boolean transcodeFFmpeg() {
        KLog.i("VeMediaTranscodeHelper", "tryagainFFmpeg");
        final SyncMediaCommand syncMediaCommand = new SyncMediaCommand();
        StringBuilder sb = new StringBuilder();
        sb.append("ffmpeg -y ");
        if (startTime == -1.0f || duration == -1.0f) {
        } else {
            // -ss placed before -i seeks the input, so a start of 2.5 adds "-ss 2.5 ".
            sb.append(String.format("-ss " + startTime + " "));
        }
        sb.append("-i \"" + inputPath + "\" ");
        sb.append(String.format("-profile:v high "));
        if (cropRect != null) {
            // Crop and scale share one filter chain, so a 100x200 crop at (10,20) with a 640x360
            // scale gives -filter_complex "crop=100:200:10:20,scale=640:360"; without a scale the
            // quote is simply closed.
            sb.append(String.format("-filter_complex \"crop=" + cropRect.width() + ":" + cropRect.height() + ":" + cropRect.left + ":" + cropRect.top));

            if (scaleSize != null) {
                sb.append(String.format(",scale=" + scaleSize.getWidth() + ":" + scaleSize.getHeight() + "\" "));
            } else {
                sb.append(String.format("\" "));
            }
        } else if (scaleSize != null) {
            // Scale alone fits the video inside the target, keeps its aspect ratio and pads the
            // rest with black, centred: 1920x1080 into 720x720 scales to 720x405 and pads about
            // 157 rows above.
            sb.append(String.format("-filter_complex \"scale=" + scaleSize.getWidth() + ":" + scaleSize.getHeight() + ":force_original_aspect_ratio=1,pad=" + scaleSize.getWidth() + ":" + scaleSize.getHeight() + ":(ow-iw)/2:(oh-ih)/2:color=black" + "\" "));
        }
        sb.append(String.format("-c:a libfdk_aac -strict -2 -vcodec libx264 "));
        // -an is added when audio is false, so the output then has no audio stream.
        if (!audio) {
            sb.append(String.format("-an "));
        }
        sb.append(String.format("-preset ultrafast "));
        sb.append(String.format("-crf 21 "));
        sb.append(String.format("-max_muxing_queue_size 1024 "));
        if (startTime == -1.0f || duration == -1.0f) {
        } else {
            // -t after the input limits the output to duration seconds, counted from the -ss
            // point.
            sb.append(String.format("-t " + duration + " "));
        }
        sb.append("\"" + outputPath + "\"");

        return syncMediaCommand.executeSync(sb.toString());
    }

    /**
     * Fluent builder for TranscodeHelper with no useHardware setter, so build() passes true unless
     * the public field is changed first.
     */
    public static class Builder {
        public String inputPath;
        public String outputPath;
        public Rect cropRect;
        public Size2 scale;
        public float startTime;
        public float duration;
        public boolean audio;
        public boolean useHardware;

        public Builder() {
            audio = false;
            useHardware = true;
            inputPath = "";
            outputPath = "";
            cropRect = null;
            scale = null;

            startTime = -1.0f;
            duration = -1.0f;
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setTimeRange(float startTime, float duration){
            this.startTime = startTime;
            this.duration = duration;
            return this;
        }

        public Builder setAudio(boolean audio) {
            this.audio = audio;
            return this;
        }

        public Builder setPaths(String inputPath, String outputPath) {
            this.inputPath = inputPath;
            this.outputPath = outputPath;
            return this;
        }

        public Builder setCropRect(Rect rect) {
            cropRect = rect;
            return this;
        }

        public Builder setScale(Size2 scaleSize) {
            scale = scaleSize;
            return this;
        }

        public TranscodeHelper build() {
            TranscodeHelper transcodeHelper = new TranscodeHelper();
            transcodeHelper.setAudio(audio);
            transcodeHelper.setTimeRange(startTime, duration);
            transcodeHelper.setUseHardware(useHardware);
            transcodeHelper.setPaths(inputPath, outputPath);
            if (cropRect != null) {
                transcodeHelper.setCropRect(cropRect);
            }
            if (scale != null) {
                transcodeHelper.setScale(scale);
            }
            return transcodeHelper;
        }
    }
}

package app.video.cropper.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dralavo.mediaprocessing.bean.VideoCropResult;
import com.duowan.bi.videocropper.CropConfig;
import com.duowan.bi.videocropper.VideoCropActivity;

/**
 * Starts VideoCropActivity for a result and reads that result. Each setter is handed to
 * CropConfig.Builder at once; a fixed length (setDuration) keeps the crop to that length whatever
 * min/max setters follow it, without one the min/max give a free range.
 * Both naming styles of the callers (setInputPath / inputPath ...) lead to the same setting.
 * The crop screen has no camera, mode or fixed-aspect option: those setters have no effect.
 */
public class VideoCropper {
    private final CropConfig.Builder builder;
    private boolean fixedDuration;

    private VideoCropper(CropConfig.Builder builder) {
        this.builder = builder;
    }

    public static VideoCropper with(Activity activity) {
        return new VideoCropper(new CropConfig.Builder(activity));
    }

    public static VideoCropper with(Fragment fragment) {
        return new VideoCropper(new CropConfig.Builder(fragment));
    }

    /**
     * The crop result (output file, source size, chosen length), or null unless the crop screen
     * finished with RESULT_OK.
     */
    public static VideoCropResult parseResult(int requestCode, int resultCode, Intent data) {
        return VideoCropActivity.parseCropResult(requestCode, resultCode, data);
    }

    public VideoCropper setInputPath(String path) {
        builder.setInputVideoPath(path);
        return this;
    }

    public VideoCropper inputPath(String path) {
        return setInputPath(path);
    }

    public VideoCropper setOutputPath(String path) {
        builder.setOutputVideoPath(path);
        return this;
    }

    public VideoCropper outputPath(String path) {
        return setOutputPath(path);
    }

    public VideoCropper setMaxDuration(long maxDurationMs) {
        builder.setMaxOutputVideoDurationMs(maxDurationMs);
        return this;
    }

    public VideoCropper maxDuration(long maxDurationMs) {
        return setMaxDuration(maxDurationMs);
    }

    public VideoCropper setMinDuration(long minDurationMs) {
        builder.setMinOutputVideoDurationMs(minDurationMs);
        return this;
    }

    public VideoCropper minDuration(long minDurationMs) {
        return setMinDuration(minDurationMs);
    }

    public VideoCropper setStartTime(long startTimeMs) {
        builder.setOutputStartTimeMs(startTimeMs);
        return this;
    }

    public VideoCropper setClipStartTime(long startTimeMs) {
        return setStartTime(startTimeMs);
    }

    public VideoCropper startTime(long startTimeMs) {
        return setStartTime(startTimeMs);
    }

    public VideoCropper setDuration(long durationMs) {
        builder.setOutputVideoDurationMs(durationMs);
        fixedDuration = true;
        return this;
    }

    public VideoCropper setClipDuration(long durationMs) {
        return setDuration(durationMs);
    }

    public VideoCropper clipLength(long durationMs) {
        return setDuration(durationMs);
    }

    public VideoCropper setMinSize(int width, int height) {
        builder.setOutputVideoSize(width, height);
        return this;
    }

    public VideoCropper outputSize(int width, int height) {
        return setMinSize(width, height);
    }

    public VideoCropper ratioType(int cropType) {
        builder.setCropType(cropType);
        return this;
    }

    public VideoCropper setRequestCode(int requestCode) {
        builder.setRequestCode(requestCode);
        return this;
    }

    public VideoCropper requestCode(int requestCode) {
        return setRequestCode(requestCode);
    }

    public VideoCropper setShowCamera(boolean showCamera) {
        return this;
    }

    public VideoCropper mode(int mode) {
        return this;
    }

    public VideoCropper fixedAspect(boolean fixedAspect) {
        return this;
    }

    public void start() {
        if (fixedDuration) builder.setFixProgress(true);
        builder.start();
    }
}

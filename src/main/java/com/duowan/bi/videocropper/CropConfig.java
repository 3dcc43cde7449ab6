/*
 * Holds video crop settings and opens the crop screen. Builder collects paths, durations, output
 * size, crop type and bitrate. start then copies them into a CropConfig and launches
 * VideoCropActivity, using the request code and the activity or fragment given to the constructor.
 * The duration setters also change fixProgress, so the order of builder calls decides its final
 * value.
 */
package com.duowan.bi.videocropper;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Immutable after construction: only the private constructor writes its fields, and it reads them
 * all from a Builder.
 */
public class CropConfig implements Serializable {

    private String inputVideoPath;
    private String outputVideoPath;

    private long outputVideoDurationMs;

    private long maxOutputVideoDurationMs;

    private long minOutputVideoDurationMs;

    private long outputStartTimeMs;

    private int outputVideoWidth;

    private int outputVideoHeight;

    private int cropType;

    private int outputBitrate;

    private boolean fixProgress;

    public String getInputVideoPath() {
        return inputVideoPath;
    }

    public long getMaxOutputVideoDurationMs() {
        return maxOutputVideoDurationMs;
    }

    public String getOutputVideoPath() {
        return outputVideoPath;
    }


    public long getOutputVideoDurationMs() {
        return outputVideoDurationMs;
    }

    public long getMinOutputVideoDurationMs() {
        return minOutputVideoDurationMs;
    }

    public long getOutputStartTimeMs() {
        return outputStartTimeMs;
    }

    public int getOutputVideoWidth() {
        return outputVideoWidth;
    }

    public int getOutputVideoHeight() {
        return outputVideoHeight;
    }

    public int getCropType() {
        return cropType;
    }

    public int getOutputBitrate() {
        return outputBitrate;
    }

    public boolean isFixProgress() {
        return fixProgress;
    }

    /**
     * Copies every setting except the host activity or fragment and the request code; those stay
     * on the Builder and only start uses them.
     */
    private CropConfig(Builder builder) {
        inputVideoPath = builder.inputVideoPath;
        outputVideoPath = builder.outputVideoPath;
        outputVideoDurationMs = builder.outputVideoDurationMs;
        outputVideoWidth = builder.outputVideoWidth;
        outputVideoHeight = builder.outputVideoHeight;
        cropType = builder.cropType;
        outputBitrate = builder.outputBitrate;
        fixProgress = builder.fixProgress;
        outputStartTimeMs = builder.outputStartTimeMs;
        minOutputVideoDurationMs = builder.minOutputVideoDurationMs;
        maxOutputVideoDurationMs = builder.maxOutputVideoDurationMs;
    }

    public static class Builder {

        private Fragment fragment;
        private Activity activity;


        private String inputVideoPath;

        private String outputVideoPath;

        private long maxOutputVideoDurationMs;

        /**
         * Stays at Long.MAX_VALUE unless setOutputVideoDurationMs is called.
         */
        private long outputVideoDurationMs = Long.MAX_VALUE;

        private long minOutputVideoDurationMs;

        private long outputStartTimeMs;

        private int outputVideoWidth;

        private int outputVideoHeight;

        private int cropType;

        /**
         * Used by start unless setRequestCode replaces it; it is not copied into CropConfig.
         */
        private int requestCode = 0x1d8b;

        private int outputBitrate;

        /**
         * True by default; each duration setter below overwrites it.
         */
        private boolean fixProgress = true;


        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setInputVideoPath(String inputVideoPath) {
            this.inputVideoPath = inputVideoPath;
            return this;
        }

        public Builder setOutputVideoPath(String outputVideoPath) {
            this.outputVideoPath = outputVideoPath;
            return this;
        }

        /**
         * Switches fixProgress off. A later setOutputVideoDurationMs or setFixProgress call
         * switches it back, so calling setMax and then the fixed-duration setter leaves
         * fixProgress true.
         */
        public Builder setMaxOutputVideoDurationMs(long maxOutputVideoDurationMs) {
            this.maxOutputVideoDurationMs = maxOutputVideoDurationMs;
            setFixProgress(false);
            return this;
        }

        /**
         * 设置固定的输出视频时长
         */
        public Builder setOutputVideoDurationMs(long outputVideoDurationMs) {
            this.outputVideoDurationMs = outputVideoDurationMs;
            // When called after setMin or setMax, this turns fixProgress back on, and their stored
            // limits are kept.
            setFixProgress(true);
            return this;
        }

        public Builder setMinOutputVideoDurationMs(long minOutputVideoDurationMs) {
            this.minOutputVideoDurationMs = minOutputVideoDurationMs;
            setFixProgress(false);
            return this;
        }

        public Builder setOutputStartTimeMs(long outputStartTimeMs) {
            this.outputStartTimeMs = outputStartTimeMs;
            return this;
        }

        /**
         * Width and height stay 0 if this is never called.
         */
        public Builder setOutputVideoSize(int outputVideoWidth, int outputVideoHeight) {
            this.outputVideoWidth = outputVideoWidth;
            this.outputVideoHeight = outputVideoHeight;
            return this;
        }

        public Builder setCropType(int cropType) {
            this.cropType = cropType;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setOutputBitrate(int outputBitrate) {
            this.outputBitrate = outputBitrate;
            return this;
        }

        public Builder setFixProgress(boolean fixProgress) {
            this.fixProgress = fixProgress;
            return this;
        }

        /**
         * The activity takes precedence. Each constructor sets only one host, so a null host means
         * nothing is launched and no error is raised.
         */
        public void start() {
            CropConfig cropConfig = new CropConfig(this);
            if (activity != null) {
                VideoCropActivity.launch(activity, cropConfig, requestCode);
            } else if (fragment != null) {
                VideoCropActivity.launchFromFragment(fragment, cropConfig, requestCode);
            }
        }
    }
}

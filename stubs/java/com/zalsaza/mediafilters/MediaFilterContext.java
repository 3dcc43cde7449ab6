// Stand-in for the media SDK's shared filter context (com.zalsaza.mediafilters.MediaFilterContext): the video
// encoder's size settings and the state monitor the filters report to (last state and last pts).
package com.zalsaza.mediafilters;

public class MediaFilterContext {
    public static class StateMonitor {
        public volatile int lastState = -1;
        public volatile long lastPtsMillis = -1;

        public void onStateChanged(int state) {
            lastState = state;
        }

        public void onStateChanged(int state, long ptsMillis) {
            lastState = state;
            lastPtsMillis = ptsMillis;
        }
    }

    public static class VideoEncoderConfig {
        private final int encodeWidth;
        private final int encodeHeight;

        public VideoEncoderConfig(int encodeWidth, int encodeHeight) {
            this.encodeWidth = encodeWidth;
            this.encodeHeight = encodeHeight;
        }

        public int getEncodeWidth() {
            return encodeWidth;
        }

        public int getEncodeHeight() {
            return encodeHeight;
        }
    }

    public StateMonitor mStateMonitor = new StateMonitor();
    private final VideoEncoderConfig videoEncoderConfig;

    public MediaFilterContext(VideoEncoderConfig videoEncoderConfig) {
        this.videoEncoderConfig = videoEncoderConfig;
    }

    public VideoEncoderConfig getVideoEncoderConfig() {
        return videoEncoderConfig;
    }
}

// Stand-in for the media SDK's camera value types (com.zalsaza.api.videorecord.CameraDataUtils): facing, state,
// frame format, flash mode, the open request (rotation, wanted size, resolution mode) and a size.
package com.zalsaza.api.videorecord;

public class CameraDataUtils {
    public enum CameraFacing {
        FacingBack(0), FacingFront(1);

        private final int value;

        CameraFacing(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CameraState { CameraStateOpen, CameraStateClosed }

    /** NV21, or YUV 4:2:0 planar (I420) with each plane copied without its row padding. */
    public enum CameraDataFormat { CameraDataYUV_888_Skip1, CameraDataNV21 }

    public enum FlashMode { FlashAuto, FlashOff, FlashOn, FlashRedEye, FlashTorch }

    public static class OpenCameraParams {
        public int displayRotation;
        public int expectWidth;
        public int expectHeight;
        public int resolutionMode;

        public OpenCameraParams(int displayRotation, int expectWidth, int expectHeight, int resolutionMode) {
            this.displayRotation = displayRotation;
            this.expectWidth = expectWidth;
            this.expectHeight = expectHeight;
            this.resolutionMode = resolutionMode;
        }
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Resolution(Resolution other) {
            this(other == null ? 0 : other.width, other == null ? 0 : other.height);
        }
    }
}

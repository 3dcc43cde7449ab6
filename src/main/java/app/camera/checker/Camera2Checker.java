package app.camera.checker;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;

import app.camera.base.CameraParams;

import com.zalsaza.api.videorecord.CameraDataUtils;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Camera2 helpers: whether a camera's hardware level is enough, frame bytes out of an Image, the display
 * orientation and the choice of preview and picture sizes.
 */
public class Camera2Checker {

    /** Hardware levels from weakest to strongest, so levels compare by position. */
    private static final int[] LEVEL_ORDER = {
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY,
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3};

    private static int rank(int level) {
        for (int i = 0; i < LEVEL_ORDER.length; i++) {
            if (LEVEL_ORDER[i] == level) {
                return i;
            }
        }
        return 0;
    }

    /**
     * True when the camera's hardware level is at least requiredLevel (a CameraCharacteristics
     * INFO_SUPPORTED_HARDWARE_LEVEL_* value); an unknown level counts as legacy.
     */
    public static boolean isCameraSupported(CameraCharacteristics characteristics, int requiredLevel) {
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return rank(level == null ? CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY : level) >= rank(requiredLevel);
    }

    /**
     * True when the device has cameras and each of them reaches requiredLevel through camera2.
     */
    public static boolean isCamera2Available(Context context, int requiredLevel) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            for (String id : ids) {
                if (!isCameraSupported(manager.getCameraCharacteristics(id), requiredLevel)) {
                    return false;
                }
            }
            return ids.length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Copies a YUV_420_888 image into out (reused when its size fits) as NV21 (Y, then V and U interleaved) or as
     * I420 (Y, U, V planes), dropping row padding.
     */
    public static byte[] imageToBytes(Image image, byte[] out, CameraDataUtils.CameraDataFormat format) {
        int width = image.getWidth();
        int height = image.getHeight();
        int size = width * height * 3 / 2;
        if (out == null || out.length != size) {
            out = new byte[size];
        }
        Image.Plane[] planes = image.getPlanes();
        int pos = copyPlane(planes[0], width, height, out, 0, 1);
        int cw = width / 2, ch = height / 2;
        if (format == CameraDataUtils.CameraDataFormat.CameraDataNV21) {
            copyPlane(planes[2], cw, ch, out, pos, 2);
            copyPlane(planes[1], cw, ch, out, pos + 1, 2);
        } else {
            pos = copyPlane(planes[1], cw, ch, out, pos, 1);
            copyPlane(planes[2], cw, ch, out, pos, 1);
        }
        return out;
    }

    private static int copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos] = buffer.get(row * rowStride + col * pixelStride);
                pos += step;
            }
        }
        return pos;
    }

    /**
     * Degrees to rotate the preview so it stands upright on a display turned by displayRotation; a front camera
     * is mirrored. -1 for a rotation that is not a multiple of 90.
     */
    public static int computeDisplayOrientation(int displayRotation, CameraParams params) {
        if (displayRotation % 90 != 0) {
            return -1;
        }
        int sensor = params.cameraOrientation;
        if (params.getFacing() == CameraDataUtils.CameraFacing.FacingFront) {
            return (360 - (sensor + displayRotation) % 360) % 360;
        }
        return (sensor - displayRotation + 360) % 360;
    }

    /**
     * The preview size for a wanted width x height on the display (swapped to sensor terms on an upright display):
     * among sizes whose aspect ratio is within tolerance, the smallest that covers the wanted size, else the
     * largest of them; with no such ratio, the size nearest in area. resolutionMode 1 asks for the largest size of
     * that ratio instead.
     */
    public static CameraDataUtils.Resolution choosePreviewSize(int displayRotation, int width, int height, double tolerance,
                                                               List<CameraDataUtils.Resolution> sizes, int resolutionMode) {
        int w = width, h = height;
        if ((displayRotation == 0 || displayRotation == 180) && w < h) {
            w = height;
            h = width;
        }
        return choose(sizes, w, h, tolerance, resolutionMode == 1);
    }

    /** The picture size nearest a wanted width x height, as for the preview. */
    public static CameraDataUtils.Resolution chooseSizeByResolution(int displayRotation, int width, int height,
                                                                    List<CameraDataUtils.Resolution> sizes, double tolerance, boolean largest) {
        return choosePreviewSize(displayRotation, width, height, tolerance, sizes, largest ? 1 : 0);
    }

    /** The largest size whose aspect ratio (long side / short side) is within tolerance of ratio, else the largest. */
    public static CameraDataUtils.Resolution chooseSizeByConfig(List<CameraDataUtils.Resolution> sizes, float ratio, double tolerance) {
        CameraDataUtils.Resolution best = null, largest = null;
        for (CameraDataUtils.Resolution s : sizes) {
            if (largest == null || area(s) > area(largest)) {
                largest = s;
            }
            if (Math.abs(ratio(s.width, s.height) - ratio(ratio, 1)) <= tolerance && (best == null || area(s) > area(best))) {
                best = s;
            }
        }
        return best != null ? best : largest;
    }

    private static CameraDataUtils.Resolution choose(List<CameraDataUtils.Resolution> sizes, int w, int h, double tolerance, boolean largest) {
        if (sizes == null || sizes.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        double wanted = ratio(w, h);
        CameraDataUtils.Resolution cover = null, biggest = null, nearest = null;
        for (CameraDataUtils.Resolution s : sizes) {
            if (nearest == null || Math.abs(area(s) - (long) w * h) < Math.abs(area(nearest) - (long) w * h)) {
                nearest = s;
            }
            if (Math.abs(ratio(s.width, s.height) - wanted) > tolerance) {
                continue;
            }
            if (biggest == null || area(s) > area(biggest)) {
                biggest = s;
            }
            if (Math.max(s.width, s.height) >= Math.max(w, h) && Math.min(s.width, s.height) >= Math.min(w, h)
                    && (cover == null || area(s) < area(cover))) {
                cover = s;
            }
        }
        if (biggest == null) {
            return nearest;
        }
        return largest || cover == null ? biggest : cover;
    }

    private static double ratio(float a, float b) {
        return Math.max(a, b) / Math.max(1f, Math.min(a, b));
    }

    private static long area(CameraDataUtils.Resolution s) {
        return (long) s.width * s.height;
    }
}

package resource.selector.util;

import android.content.Context;

import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity.CropOption;

import java.io.File;

/**
 * Output files of the selector's crops and the media types it loads.
 */
public class ResourceFileUtils {

    /**
     * A new file in the app's cache under resource_selector, named after the time, with the
     * extension of the format (CropOption.OUTPUT_FORMAT_*).
     */
    public static File createOutputFile(Context context, int format) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "resource_selector");
        if (!dir.exists()) dir.mkdirs();
        String ext;
        switch (format) {
            case CropOption.OUTPUT_FORMAT_JPG:
                ext = ".jpg";
                break;
            case CropOption.OUTPUT_FORMAT_WEBP:
                ext = ".webp";
                break;
            case CropOption.OUTPUT_FORMAT_MP4:
                ext = ".mp4";
                break;
            default:
                ext = ".png";
        }
        File file = new File(dir, "rs_" + System.currentTimeMillis() + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "rs_" + System.currentTimeMillis() + "_" + i + ext);
        }
        return file;
    }

    /**
     * An image format for the image cropper: JPG and WEBP stay, everything else becomes PNG.
     */
    public static int toOutputFormat(int format) {
        if (format == CropOption.OUTPUT_FORMAT_JPG || format == CropOption.OUTPUT_FORMAT_WEBP) {
            return format;
        }
        return CropOption.OUTPUT_FORMAT_PNG;
    }

    /**
     * The media types to load for a config type (bit 1 image, bit 2 video); 0 loads both.
     */
    public static int[] getLoadTypes(int type) {
        boolean images = (type & 1) != 0 || type == 0;
        boolean videos = (type & 2) != 0 || type == 0;
        if (images && videos) return new int[]{1, 2};
        return images ? new int[]{1} : new int[]{2};
    }
}

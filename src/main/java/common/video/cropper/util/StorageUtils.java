package common.video.cropper.util;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Free space where the app writes its files.
 */
public class StorageUtils {

    /**
     * Available megabytes on the volume of the app's external files folder (its internal files
     * folder when there is no external one).
     */
    public static long getAvailableSpace(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            return statFs.getAvailableBytes() / (1024L * 1024L);
        } catch (IllegalArgumentException e) {
            return dir.getUsableSpace() / (1024L * 1024L);
        }
    }
}

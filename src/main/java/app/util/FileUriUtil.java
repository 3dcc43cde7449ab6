/*
 * Turns a File into a Uri that other apps can open: a FileProvider content Uri on Android N and
 * later, a file Uri below that, and null when the file is null or missing.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.ai.nuwa.common.R;

import java.io.File;

public class FileUriUtil {
    /**
     * Get file uri.
     */
    public static Uri getFileUri(Context context, File file) {
        String packageName = context.getPackageName();
        // The provider authority comes from the file_provider string resource.
        return getFileUri(context, file, context.getString(R.string.file_provider));
    }

    public static Uri getFileUri(Context context, File file, String fileProvider) {
        if (file != null && file.exists()) {
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(context, fileProvider, file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            return fileUri;
        }
        return null;
    }
}

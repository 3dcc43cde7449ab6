package app.media;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DiskCache;

import java.io.File;

public class ShenquPaths {

    /**
     * Relative path such as "bi/im" on a "/" separator.
     */
    public static final String biRoot = "bi" + File.separator + "im";
    public static final String shenquDir;

    static {
        String imRoot = biRoot + File.separator + "image";
        String voiceRoot = biRoot + File.separator + "voice";
        shenquDir = "bi" + File.separator + "shenqu";
    }

    /**
     * Ensures shenqu cache directory exists and returns its absolute path.
     */
    public static String ensureShenquDir() {
        // Creates the "shenqu" folder under the "bi" disk cache directory when it is absent; the
        // path is returned whether or not mkdirs succeeds.
        File dir = DiskCache.getCacheDir(BasicConfig.getInstance().getAppContext(), "bi");
        String root = dir.getAbsolutePath() + File.separator + "shenqu";
        File file = new File(root);
        if (!file.exists()) file.mkdirs();
        return root;
    }

    /** True if the file at the given path exists. */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}

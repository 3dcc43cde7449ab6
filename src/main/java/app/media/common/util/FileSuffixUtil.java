package app.media.common.util;

import java.io.File;

/**
 * File name suffixes.
 */
public class FileSuffixUtil {
    /** The suffix of the path's file name with its dot (".jpg"), or "" when it has none. */
    public static String getSuffix(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}

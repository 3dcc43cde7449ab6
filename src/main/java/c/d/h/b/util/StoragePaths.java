/*
 * Builds and creates storage paths under the DiskCache root's shenqu folder. getDir makes the
 * directory, and getFilePath then creates an empty file inside it if none exists yet.
 * getMusicStoreDir instead builds on ShenquPaths.
 */
package c.d.h.b.util;

import app.media.ShenquPaths;

import com.yy.mobile.http.DiskCache;
import app.strings.StringUtil;

import java.io.File;
import java.io.IOException;

public class StoragePaths {

    public static String getFilePath(String folderName, String filename) throws IOException {
        // A blank folder name falls back to download, so the file lands in shenqu/download.
        if (StringUtil.isBlank(folderName)) {
            folderName = "download";
        }
        String path = getDir(folderName);
        File file = new File(path + File.separator + filename);
        // An existing file is kept as it is. If the file cannot be created, the IOException is
        // passed to the caller.
        if (!file.exists()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    public static String getDir(String name) {
        String rootPath = DiskCache.getRootPath()+ File.separator+"shenqu";
        if (!StringUtil.isBlank(name)) {
            rootPath += (File.separator+name);
        }

        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath;
    }

    /**
     * Only appends musicstore to the path; this method does not create that folder itself.
     */
    public static String getMusicStoreDir() {
        return ShenquPaths.ensureShenquDir() + File.separator + "musicstore";
    }
}

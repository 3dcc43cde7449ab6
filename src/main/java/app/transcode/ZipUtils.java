/*
 * Extracts every entry of a zip file under a destination folder, or inside a named subfolder of
 * it, creating folders as needed and overwriting existing files.
 */
package app.transcode;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 压缩包解压缩工具类
 */
public class ZipUtils {

    public static void unzip(String zipPath, String dstPath) throws Exception {
        unzipToSubdirectory(zipPath, dstPath, null);
    }

    /**
     * 解压缩功能.
     * 将zipPath压缩包解压到dstPath文件夹中（subdirectory不为空时解压到其下的子目录）。
     */
    public static void unzipToSubdirectory(String zipPath, String dstPath, String subdirectory) throws Exception {
        File zipFile = new File(zipPath);
        // A missing archive fails before anything is written; a later failure stops extraction
        // partway and leaves files already written in place, while the finally still closes the
        // archive.
        if (!zipFile.exists()) {
            throw new Exception("zip file error");
        }
        ZipFile zipFileStream = new ZipFile(zipFile, ZipFile.OPEN_READ);
        try {
        for (Enumeration e = zipFileStream.entries(); e.hasMoreElements(); ) {
            ZipEntry ze = (ZipEntry) e.nextElement();
            String entryName = ze.getName();
            String baseDir;
            if (TextUtils.isEmpty(subdirectory)) {
                baseDir = dstPath;
            } else {
                baseDir = dstPath + File.separator + subdirectory;
            }
            if (ze.isDirectory()) {
                // Each entry name goes through resolveEntry, so a name like "../x" that resolves
                // outside baseDir throws and stops extraction.
                File decompressDirFile = resolveEntry(baseDir, entryName);
                decompressDirFile.mkdirs();
            } else {
                File fileElement = resolveEntry(baseDir, entryName);
                // Parent folders are created here because an entry's folders need not be listed
                // before it, or at all.
                if (!fileElement.getParentFile().exists() && !fileElement.getParentFile().mkdirs()) {
                    throw new Exception("create folder file error");
                }
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(fileElement));
                try {
                    InputStream inputStream = new BufferedInputStream(zipFileStream.getInputStream(ze));
                    try {
                        int readLen;
                        byte[] buffer = new byte[1024];
                        while ((readLen = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, readLen);
                            outputStream.flush();
                        }
                    } finally {
                        inputStream.close();
                    }
                } finally {
                    outputStream.close();
                }
            }
        }
        } finally {
            zipFileStream.close();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The prefix ends with a
     * separator so that a base of /data/out doesn't accept /data/out2/a, while a target equal to
     * the base itself is allowed.
     */
    private static File resolveEntry(String baseDir, String entryName) throws Exception {
        File target = new File(baseDir + File.separator + entryName);
        String basePath = new File(baseDir + File.separator).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new Exception("zip entry error: " + entryName);
        }
        return target;
    }
}

/*
 * Static helpers for external storage. One reports free space in whole megabytes. One deletes a
 * file and falls back to a rename when the first delete fails. One deletes a directory tree
 * depth-first, using the file helper for each regular file.
 */
package app.util.storage;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtil2 {

    public static long getSdcardAvailableMb() {
        String mountedState = "mounted";
        String state = Environment.getExternalStorageState();
        // "mounted" matches Environment.MEDIA_MOUNTED; any other state returns -1 before StatFs is
        // touched.
        if (!state.equals(mountedState)) {
            return -1;
        }
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Integer division truncates twice: 1,000,000 blocks of 4096 bytes give 4,000,000 KB, then
        // 3906 MB.
        long availableKb = (availableBlocks * blockSize) / 1024;
        return availableKb / 1024;
    }



    /**
     * 安全删除方法，处理文件被占用导致删除失败的情况。
     */

    public static boolean deleteFileSafely(java.io.File path) {
        boolean result = false;
        String cachePath;
        String temporaryPath;
        if (path.exists()) {
            // A path that does not exist is never deleted, so result stays false.
            result = path.delete();
        }
        // 处理文件占用而删除失败的情况
        if (!result && path.isFile() && path.exists()) {
            cachePath = path.getAbsolutePath();
            temporaryPath = cachePath + System.currentTimeMillis();
            File to = new File(temporaryPath);
            path.renameTo(to);
            result = to.delete();
        }
        return result;
    }


    /**
     * 若文件夹非空，先遍历删除下层的的文件及子文件夹
     */
    public static void deleteRecursively(java.io.File path) {
        if (path.exists()) {
            if (path.isFile()) {
                deleteFileSafely(path);
            } else if (path.isDirectory()) {
                // listFiles can return null on an I/O error, in which case the loop is skipped.
                File[] children = path.listFiles();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        deleteRecursively(children[i]);
                    }
                }
                // Children go first because a non-empty directory cannot be deleted; the result of
                // this delete is ignored.
                path.delete();
            }
        }
    }
}

/*
 * Keeps segmented images as PNG files in a ".segmentCache" directory. Each file is named from a
 * hash of the source file's absolute path, length and modification time, plus a degree index, so a
 * changed source gets a new name. saveBackupImage first trims the oldest files so that at most 12
 * remain after the write. loadBackupImage decodes the file for the same key if it exists.
 * isCacheFile checks whether a path points into this cache.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import c.k.b.util.LogUtil;

import com.dralavo.commonutil.util.AppCacheFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * 抠像图片结果缓存工具。
 */
public class SegmentCache {

    /**
     * trimCache leaves at most MAX_FILE_COUNT - 1 files, so the write that follows brings the
     * total to at most 12.
     */
    private static final int MAX_FILE_COUNT = 12;

    @Nullable
    public static File getCacheDir() {
        return AppCacheFileUtil.getCacheDir(".segmentCache");
    }

    /**
     * Returns null when there is no cache file for this source and degree, or when reading or
     * decoding fails.
     */
    public static Bitmap loadBackupImage(Uri src, int fixedDegree) {
        File cacheFile = getCacheFile(src, fixedDegree);
        if (cacheFile != null && cacheFile.exists()) {
            try (FileInputStream fis = new FileInputStream(cacheFile)) {
                return BitmapFactory.decodeStream(fis);
            } catch (Exception e) {
                LogUtil.errorWithThrowable("SegmentCacheUtils", e, "getBackupSegmentImage error");
            }
        }
        return null;
    }

    /**
     * 裁剪cache文件的大小。
     */
    public static void trimCache() {
        File dir = getCacheDir();
        if (dir == null) {
            return;
        }

        String prefix = SegmentCache.getFilePrefix();
        // Only non-empty files starting with "seg" are counted, so empty files are never trimmed.
        File[] files = dir.listFiles(file -> file.length() > 0 && file.getName().startsWith(prefix));
        // Sorts oldest first, so the lowest indices are deleted first.
        Arrays.sort(files, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));

        // With 15 files this gives 15 - 12 + 1 = 4 deletions, leaving 11; with 5 files it is
        // negative and nothing is deleted.
        int toDeleteCount = files.length - MAX_FILE_COUNT + 1;
        for (int i = 0; i < toDeleteCount; i++) {
            files[i].delete();
        }
    }

    public static void saveBackupImage(Uri src, Bitmap bitmap, int fixedDegree) {
        if (bitmap == null) {
            return;
        }

        File cacheFile = getCacheFile(src, fixedDegree);
        if (cacheFile == null) {
            return;
        }

        // Trims before writing, so the new file is never among those deleted.
        trimCache();

        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            LogUtil.errorWithThrowable("SegmentCacheUtils", e, "backupSegmentImage error");
        }
    }

    @Nullable
    public static File getCacheFile(Uri src, int fixedDegree) {
        if (src == null) {
            return null;
        }

        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            LogUtil.error("SegmentCacheUtils", "SegmentCacheDir is null, segment image can not be cache!");
            return null;
        }

        // Creates the directory so the later write can open the file; it has no effect if the
        // directory already exists.
        cacheDir.mkdirs();

        // Treats the Uri's path as a local file path, so sources that cannot be read as files get
        // no cache entry.
        File srcFile = new File(src.getPath());
        if (!srcFile.exists() || !srcFile.canRead()) {
            return null;
        }

        long srcLastModified = srcFile.lastModified();
        long srcLength = srcFile.length();
        // Editing the source changes its length or lastModified, so the digest changes and the old
        // entry is no longer found.
        String digest = HashUtil.hash(srcFile.getAbsolutePath() + "_" + srcLength + "_" + srcLastModified);
        if (TextUtils.isEmpty(digest)) {
            return null;
        }

        // For fixedDegree 90 the name is "seg90_" followed by the digest and ".png".
        return new File(cacheDir, getPrefixForIndex(fixedDegree) + digest + ".png");
    }

    public static boolean isCacheFile(String filePath) {
        if (filePath == null) {
            return false;
        }

        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            return false;
        }

        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            return false;
        }
        // Name check against the shared "seg" prefix, regardless of degree.
        if (!file.getName().startsWith(getFilePrefix())) {
            return false;
        }

        // Confirms that the file sits under the cache directory, not just that its name starts
        // with "seg".
        if (!file.getAbsolutePath().startsWith(cacheDir.getAbsolutePath())) {
            return false;
        }

        return true;
    }

    public static String getPrefixForIndex(int index) {
        return getFilePrefix() + index + "_";
    }

    public static String getFilePrefix() {
        return "seg";
    }

}

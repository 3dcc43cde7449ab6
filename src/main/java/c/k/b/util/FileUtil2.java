/*
 * Static Android file helpers. They check names by extension, copy streams and files through Okio,
 * copy assets out of the package (optionally unzipping them), extract zips, delete, read text,
 * move, save bitmaps, trigger media scans and write bytes. The copy paths all end in copyStream,
 * copyAssetDir then hands its copy to unzip, and the delete paths reuse deleteFile and
 * deleteDirectory. Most failures become false, 0, null or a log entry; copyStream, copyFile(File,
 * File) and writeBytesToFile throw IOException instead. The only shared state is the log tag.
 */
package c.k.b.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dralavo.commonutil.system.RuntimeContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * <p/>
 * <p/>
 * 文件操作工具类
 */
public class FileUtil2 {

    /**
     * Tag for this class's Log calls.
     */
    private static final String TAG = "FileUtil";

    /**
     * 创建或复用目录
     *
     * @param dir
     */
    public static void ensureDirectory(String dir) {
        // If the path already exists, even as a regular file, nothing is done. Otherwise mkdirs
        // also creates missing parents, and its boolean result is dropped, so a failure goes
        // unnoticed here.
        File folder = new File(dir);
        if (folder.exists())
            return;
        else
            folder.mkdirs();
    }

    public static boolean isGifFile(String file) {
        if (null == file) {
            return false;
        }
        // The suffix match is case-sensitive and has no dot, so "a.GIF" gives false and "nogif"
        // gives true; the png and jpeg checks behave the same way.
        return file.endsWith("gif");
    }

    public static boolean isPngFile(String file) {
        if (null == file) {
            return false;
        }
        return file.endsWith("png");
    }

    /**
     * 是否为图片文件
     */
    public static boolean isImageFile(String file) {
        // Null gives false, because each check returns false for it.
        return isJpegFile(file) || isGifFile(file) || isPngFile(file);
    }

    /**
     * 是否为jpeg图片
     */
    public static boolean isJpegFile(String file) {
        if (null == file) {
            return false;
        }
        return file.endsWith("jpg") || file.endsWith("jpeg");
    }

    /**
     * writeAll drains inputStream to its end and returns the byte count. The flush pushes the Okio
     * buffer into outputStream, and without it the tail of the data could stay buffered. Neither
     * stream is closed here; callers close them.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        BufferedSink sink = Okio.buffer(Okio.sink(outputStream));
        long total = sink.writeAll(Okio.source(inputStream));
        sink.flush();
        return total;
    }

    public static void closeQuietly(Closeable closeable) {
        closeLogged(closeable, false);
    }

    /**
     * Null is ignored. Any Exception from close is swallowed and logged only when logged is false,
     * so closeQuietly, which passes false, does write failures to the log.
     */
    public static void closeLogged(Closeable closeable, boolean logged) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                if (!logged) {
                    Log.e(TAG, "Empty Catch on safeClose", e);
                }
            }
        }
    }

    /**
     * 从assets目录下拷贝一个文件到目标位置
     * 源文件名与目标文件名一致
     *
     * @param context
     * @param filename
     * @param dest
     */
    public static void copyAssetFile(Context context, String filename, String dest) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Only dest itself is created. A filename containing folders therefore needs those folders
        // to exist under dest already, or opening the output fails and is only logged.
        ensureDirectory(dest);
        AssetManager asset = context.getAssets();
        String[] assetlist = null;
        try {
            // Listing the asset root acts as a gate: if it throws, nothing is copied and the
            // caller gets no signal.
            assetlist = asset.list("");
        } catch (IOException e) {
            Log.e(TAG, "Failed to texture asset file list.", e);
            assetlist = null;
        }

        if (assetlist != null) {
            try {
                inputStream = asset.open(filename);
                File outputFile = new File(dest, filename);
                outputStream = new FileOutputStream(outputFile);
                copyStream(inputStream, outputStream);
            } catch (IOException except) {
                Log.e(TAG, "Failed to copy asset file: " + filename, except);
            } finally {
                // closeQuietly accepts null, so this cleanup also works when open or the
                // FileOutputStream constructor failed before a stream was assigned.
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * 从assets目录下拷贝一个文件到目标位置,并解压(压缩包文件)
     * 源文件名与目标文件名一致
     *
     * @param context
     * @param filename
     * @param dest
     */
    public static void copyAssetDir(Context context, String filename, String dest) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ensureDirectory(dest);
        AssetManager asset = context.getAssets();
        String[] assetlist = null;
        try {
            assetlist = asset.list("");
        } catch (IOException e) {
            Log.e(TAG, "Failed to texture asset file list.", e);
            assetlist = null;
        }

        if (assetlist != null) {
            try {
                inputStream = asset.open(filename);
                File outputFile = new File(dest, filename);
                outputStream = new FileOutputStream(outputFile);
                copyStream(inputStream, outputStream);
                // copyStream has already flushed, so unzip reads the whole archive even though
                // outputStream is closed only in finally. unzip's entry count is dropped, and the
                // copied archive stays in dest next to the extracted files.
                unzip(outputFile.getPath(), dest);
            } catch (IOException except) {
                Log.e(TAG, "Failed to copy asset file: " + filename, except);
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);

            }
        }
    }

    /** True when path names an existing file or folder; false for null or empty. */
    /** Size in bytes of file, 0 when it is missing or not a file. */
    public static long getFileSize(File file) {
        // Directories and null both give 0.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean isFileExist(String path) {
        // True for directories as well as files.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** True when path names a file that can be read. */
    public static boolean isValidFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile() && new File(path).canRead();
    }

    /**
     * 删除一个文件
     *
     * @param tempFile
     * @return
     */
    public static boolean deleteFile(File tempFile) {
        // tempFile must not be null. A missing file returns false. Directories are removed only
        // when delete succeeds, which File.delete allows only for empty ones.
        boolean delete = false;
        if (tempFile.exists()) {
            delete = tempFile.delete();
        }
        // Fallback for a file that is still there: rename it to its path with the current
        // millisecond clock appended (for example "/a/b.txt" plus "123" gives "/a/b.txt123") and
        // delete that. The rename result is ignored; if the rename fails, the target does not
        // exist and the result is false.
        if (!delete && tempFile.isFile() && tempFile.exists()) {
            File to = new File(tempFile.getAbsolutePath() + System.currentTimeMillis());
            tempFile.renameTo(to);
            delete = to.delete();
        }
        return delete;
    }

    /**
     * 删除一个文件
     *
     * @param path
     * @return
     */
    public static boolean deleteFile(String path) {
        // Null or empty paths return false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /**
     * 解压特定zip包文件到特定目录下
     *
     * @param zipFilePath zip文件的地址（包括文件名）
     * @param dest        解压后的目标存放文件的地址（不包括文件名）
     * @return 返回解压的文件数, 出错时返回0
     */
    public static int unzip(String zipFilePath, String dest) {
        // Counts only the regular-file entries written; directory entries are not counted. Any
        // exception returns 0, even when some files were already written.
        int entryCount = 0;
        // A trailing slash lets dest + entry name form a path inside dest.
        if (!dest.endsWith("/")) {
            dest = dest + "/";
        }
        ensureDirectory(dest);

        ZipEntry zipEntry = null;
        ZipInputStream zipfiles = null;

        try {
            zipfiles = new ZipInputStream(new FileInputStream(zipFilePath));
            // One unbuffered Source wraps the ZipInputStream, which reports end of data at the end
            // of each entry. Each writeAll therefore copies just the current entry, and no bytes
            // of the next one are read ahead.
            Source source = Okio.source(zipfiles);
            // 目标目录的规范路径, 用于跳过解压到目录之外的条目
            String destPath = new File(dest).getCanonicalPath() + File.separator;
            while ((zipEntry = zipfiles.getNextEntry()) != null) {
                {
                    File entryFile = new File(dest + zipEntry.getName());
                    // Entries whose canonical path falls outside dest are skipped; "../x" is one
                    // example. The trailing separator in destPath means that for dest "/data/out",
                    // an entry resolving to "/data/out2/x" is also skipped.
                    if (!entryFile.getCanonicalPath().startsWith(destPath)) {
                        zipfiles.closeEntry();
                        continue;
                    }
                    if (zipEntry.isDirectory()) {
                        entryFile.mkdirs();
                    } else {
                        // Parent folders are made here because an archive may list a file before
                        // its folder, or leave the folder entry out.
                        File parent = entryFile.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }

                        BufferedSink sink = Okio.buffer(Okio.sink(entryFile));
                        try {
                            sink.writeAll(source);
                            sink.flush();
                        } finally {
                            // Closing each entry's sink releases its file handle before the next
                            // entry is opened.
                            sink.close();
                        }
                        entryCount++;
                    }
                    zipfiles.closeEntry();
                }
            }
        } catch (IOException e) {
            return 0;
        } catch (Exception e) {
            return 0;
        } finally {
            // Closing the ZipInputStream also closes the underlying FileInputStream.
            closeQuietly(zipfiles);
        }
        return entryCount;
    }

    /**
     * dist is overwritten, and its folder must already exist. Any exception, IOException included,
     * is wrapped in a new IOException whose cause is the original.
     */
    public static void copyFile(File src, File dist) throws IOException {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dist)) {
            copyStream(in, out);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Copies src to dist; false when the copy failed.
     */
    public static boolean copyFile(String src, String dist) {
        try {
            copyFile(new File(src), new File(dist));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Files go through deleteFile, so the rename fallback applies. Directories are emptied first,
     * then removed with delete, whose result is ignored. If listFiles returns null, the children
     * are skipped.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists())
            return;

        if (file.isFile()) {
            deleteFile(file);
        } else if (file.isDirectory()) {
            File[] list = file.listFiles();

            for (int i = 0; list != null && i < list.length; i++) {
                deleteRecursively(list[i]);
            }

            file.delete();
        }
    }

    /** The whole file as UTF-8, or null when it cannot be read. */
    public static String readFileToString(String path) {
        try {
            // A missing file causes FileNotFoundException, which is an IOException, so it gives
            // null. readStreamAsString closes the stream.
            return readStreamAsString(new FileInputStream(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** Moves a file by renaming it, or by copying and deleting when renaming fails. */
    public static boolean moveFile(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        // When renaming fails, the file is copied and the source deleted. The result is
        // src.delete(), so a copy that worked but whose source could not be removed returns false
        // and leaves both files in place.
        if (src.renameTo(dst)) {
            return true;
        }
        try {
            copyFile(src, dst);
            return src.delete();
        } catch (IOException e) {
            Log.e(TAG, "moveFile " + from + " -> " + to, e);
            return false;
        }
    }

    /** Writes the bitmap to path in the given format; false when it cannot be written. */
    public static boolean saveBitmap(android.graphics.Bitmap bitmap, String path,
                                     android.graphics.Bitmap.CompressFormat format, int quality) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            // The mkdirs result is ignored. The return value is whatever compress reports, and out
            // is closed in every path.
            if (parent != null) parent.mkdirs();
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap " + path, e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static String readStreamAsString(InputStream inputStream) {
        BufferedSource bufferedSource = Okio.buffer(Okio.source(inputStream));
        try {
            // readUtf8 reads to the end of the stream. Closing bufferedSource also closes
            // inputStream, and an IOException gives null.
            return bufferedSource.readUtf8();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(bufferedSource);
        }

    }

    /**
     * 删除文件夹；有递归调用
     *
     * @param rootDir 文件夹
     * @param deleteRootDir 是否删除 跟目录
     */
    public static void deleteDirectory(File rootDir, boolean deleteRootDir) {
        try {
            // Null, missing or non-directory roots leave everything unchanged.
            if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
                return;
            }
            File[] files = rootDir.listFiles();
            if (files == null) {
                return;
            }
            // Files are deleted directly, without deleteFile's rename fallback. Subfolders recurse
            // with deleteRootDir set to true, so each is removed once it is empty.
            for (File child : files) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteDirectory(child, true);
                }
            }
            // 是否删除 根目录
            if (deleteRootDir) {
                rootDir.delete();
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteDirWithFile error", e);
        }
    }

    /**
     * 删除文件夹；有递归调用
     *
     * @param dir 文件夹
     * @param deleteRootDir 是否删除 跟目录
     */
    public static void deleteDirectoryPath(String dir, boolean deleteRootDir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        deleteDirectory(new File(dir), deleteRootDir);
    }

    public static void scanMediaFile(Activity activity, File file) {
        if (activity == null || file == null) {
            return;
        }
        try {
            // The scan broadcast is always sent. From KITKAT onward, MediaScannerConnection is
            // also asked to scan using the app context; older versions send ACTION_MEDIA_MOUNTED
            // instead. Any Throwable is caught and printed.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(RuntimeContext.getContext(),
                        new String[]{file.getAbsolutePath()}, null, null);
            } else {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(file)));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Makes the folders above path, so a stream can be opened on it; false when they can't be made.
     */
    public static boolean prepareFile(String path) {
        // getAbsoluteFile gives a bare name such as "out.txt" a parent folder, the working folder.
        // If the parent exists as a regular file, mkdirs fails and the result is false.
        File parent = new File(path).getAbsoluteFile().getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    /**
     * Writes bytes to file, after what it holds when append is set; with createParent the folders
     * above it are made first.
     */
    public static void writeBytesToFile(File file, byte[] bytes, boolean append, boolean createParent) throws IOException {
        // The folders are prepared before the stream opens, because FileOutputStream cannot create
        // missing folders. Without append, the file's old contents are replaced.
        if (createParent && !prepareFile(file.getPath())) {
            throw new IOException("can't make the folder of " + file);
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        }
    }
}

/*
 * Static file helpers for the transcoding code: copying files and streams in 2048- or 1024-byte
 * chunks, reading and writing whole text files, creating folders, choosing a cache directory and
 * passing deletions on to FileUtil2. The helpers share no state. Each call opens and closes its
 * own streams, except copyStream, which leaves both streams to the caller. Failures surface in two
 * styles: copyFile rethrows its IOException, while readFile, writeFile and copyFileByPath print
 * the trace and return null or false.
 */
package app.transcode;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import c.k.b.util.FileUtil2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    /**
     * Creates the destination's parent folders when missing. IOExceptions from opening or copying
     * are printed and thrown on, so a failed copy doesn't return normally. Both streams are closed
     * on every path.
     */
    public static void copyFile(File source, File dest) throws IOException {
        if(!dest.getParentFile().exists()){
            dest.getParentFile().mkdirs();
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            // The loop writes only the bytesRead count returned by each read, so a short final
            // chunk (say 500 of 2048 bytes) doesn't copy stale bytes left in the buffer.
            byte[] buf = new byte[2048];
            int bytesRead;
            while ((bytesRead = input.read(buf)) != -1) {
                output.write(buf, 0, bytesRead);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            FileUtil2.closeQuietly(input);
            FileUtil2.closeQuietly(output);
        }
    }

    public static boolean exists2(String path) {
        return new File(path).exists();
    }

    public static String readFile(String filePath) {
        // 通过BufferedReader流读取文件内容
        File fin = new File(filePath);
        try (BufferedReader reader = new BufferedReader(new FileReader(fin))) {
            StringBuilder source = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators and none are added back, so a file holding
                // "a\nb" comes back as "ab".
                source.append(line);
            }
            return source.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, including a missing file, so callers must check for
        // null.
        return null;
    }

    public static boolean writeFile(String filePath, String content) {
        // 将内容写入文件
        File fout = new File(filePath);
        // FileWriter replaces an existing file's contents and, unlike copyFile, does not create
        // missing parent folders, so a missing folder makes this return false.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(fout))) {
            writer.write(content, 0, content.length());
            writer.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean deleteFile(File directoryOrFile) {
        return FileUtil2.deleteFile(directoryOrFile);
    }

    /**
     * Neither stream is flushed or closed here; the caller owns both, and an IOException from
     * either side propagates.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[2048];
        int bytesRead;
        while ((bytesRead = in.read(buf)) != -1) {
            out.write(buf, 0, bytesRead);
        }
    }

    public static void deleteRecursively(File directoryOrFile) {
        FileUtil2.deleteRecursively(directoryOrFile);
    }


    /**
     * Uses the external cache when storage is mounted or not removable and the external cache
     * directory is available, and the internal cache directory otherwise.
     */
    public static File getCacheDirectory(Context context) {
        final String cacheRoot;
        File externalCacheDir = context.getExternalCacheDir();
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && externalCacheDir != null) {
            cacheRoot = externalCacheDir.getPath();
        } else {
            cacheRoot = context.getCacheDir().getPath();
        }
        return new File(cacheRoot);
    }

    /**
     * 拷贝文件
     *
     * @param filePathFrom 原文件路径
     * @param filePathTo   目标文件路径
     */
    public static boolean copyFileByPath(String filePathFrom, String filePathTo) {
        try {
            // A missing source returns false before any output file is created.
            if (!exists2(filePathFrom)) {
                return false;
            }
            int len;
            byte[] buf = new byte[1024];
            try (FileInputStream in = new FileInputStream(new File(filePathFrom));
                 FileOutputStream out = new FileOutputStream(new File(filePathTo))) {
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 创建文件夹
     */
    public static void makeDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last path element; when a parent is missing it returns false,
            // and that result is ignored.
            file.mkdir();
        }
    }
}

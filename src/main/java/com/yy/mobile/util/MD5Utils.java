/*
 * Both public forms read the file in 8 KB blocks through one digest helper and only differ in how
 * the 16 digest bytes are written out.
 */
package com.yy.mobile.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a file's content, as lower-case hex or as Base64 (the form of a Content-MD5 header).
 * Each gives null when the file cannot be read.
 */
public class MD5Utils {

    public static String getFileMD5String(File file) {
        byte[] digest = digest(file);
        if (digest == null) return null;
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest) {
            // Masking with 0xff and padding to two digits: byte -1 gives "ff" and byte 5 gives
            // "05", so the result is always 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String fileMd5(File file) {
        return getFileMD5String(file);
    }

    public static String getFileMD5Base64String(File file) {
        byte[] digest = digest(file);
        return digest == null ? null : Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    private static byte[] digest(File file) {
        // A missing path or a folder yields null before anything is opened.
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return md.digest();
        } catch (Exception e) {
            return null;
        }
    }
}

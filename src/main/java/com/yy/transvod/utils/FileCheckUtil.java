/*
 * Produces lowercase hex MD5 digests of bytes or strings and pulls the last path segment or query
 * out of a URL with Android's Uri parser. bufferToHex and appendHexPair turn each digest byte into
 * two characters from hexDigits.
 */
package com.yy.transvod.utils;

import android.net.Uri;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCheckUtil {

    /**
     * 首先初始化一个字符数组，用来存放每个16进制字符
     */
    public static final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 获得一个MessageDigest对象,用它来对字符串做MD5
     */
    public static MessageDigest messagedigest = null;
    static {
        try {
            // If MD5 is unavailable the static digest stays null and only a message is printed.
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
            System.err.println(FileCheckUtil.class.getName()
                    + "初始化失败，MessageDigest不支持MD5Util。");
            nsaex.printStackTrace();
        }
    }

    public static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    /**
     * 获得一个字节数组(一个散列)的十六进制形式
     */
    public static String bufferToHex(byte bytes[], int m, int n) {
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        // m is the start offset and n the byte count, so k is the exclusive end. For example,
        // bytes {0x1f, 0xa0} with m=0 and n=2 give "1fa0".
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }

    /**
     * 字节数组转换成16进制字符串
     */
    public static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        // 取字节中高4位的数字转换
        char high = hexDigits[(bt & 0xf0) >> 4];

        // 取字节中低四位的数字转换
        char low = hexDigits[bt & 0xf];

        stringbuffer.append(high);
        stringbuffer.append(low);
    }

    public static String getMD5String(byte[] bytes) {
        try {
            // Each call gets its own digest instance, so concurrent calls share no digest state.
            // The result is 32 hex characters, or null if MD5 is unavailable.
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            messagedigest.update(bytes);
            return bufferToHex(messagedigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getMD5String(String s) {
        // Encodes the string with the platform default charset before hashing.
        return getMD5String(s.getBytes());
    }

    public static String getLastPathComponent(final String url) {
        final Uri uri = Uri.parse(url);
        return uri.getLastPathSegment();
    }

    public static String getQuery(final String url) {
        final Uri uri = Uri.parse(url);
        return uri.getQuery();
    }
}

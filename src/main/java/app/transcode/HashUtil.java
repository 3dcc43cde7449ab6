package app.transcode;

import base.common.crypto.util.MD5;

/**
 * Short stable names for generated files: the MD5 hex of a text.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(String text) {
        return MD5.md5(text);
    }
}

package com.bi.basesdk.util;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads facts that picture URLs carry in their text.
 */
public class UrlStringUtils {

    private static final Pattern SIZE = Pattern.compile("(\\d+)[xX*](\\d+)");

    /**
     * {width, height} of the picture a URL names: its w and h query values, else the last
     * "WIDTHxHEIGHT" in it (e.g. ".../cover_720x1280.jpg" gives {720, 1280}); null when it has neither.
     */
    public static int[] parseWidthHeight(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            String w = uri.getQueryParameter("w"), h = uri.getQueryParameter("h");
            if (w != null && h != null && w.matches("\\d+") && h.matches("\\d+")) {
                return new int[]{Integer.parseInt(w), Integer.parseInt(h)};
            }
        }
        int[] size = null;
        Matcher m = SIZE.matcher(url);
        while (m.find()) {
            size = new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        }
        return size;
    }

    /** The url or path as one file name: every character but letters, digits, '.', '-' and '_' becomes '_'. */
    public static String toFileName(String url) {
        return url == null ? "" : url.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}

package com.pack.app.channel;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * Reads the release channel that packaging writes into the installed APK's zip comment
 * ("channel=<name>" or the bare name). Null when the APK has none or can't be read.
 */
public class ChannelReader {

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            if (comment == null || comment.trim().isEmpty()) {
                return null;
            }
            comment = comment.trim();
            return comment.startsWith("channel=") ? comment.substring("channel=".length()) : comment;
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * A ClickableSpan whose click returns at once unless contextRef is set and still yields a context.
 * For a url starting with channel:, it parses the remainder as a long and logs a
 * NumberFormatException when the text is not a number.
 */
package app.prompt.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

public class UrlClickableSpan extends ClickableSpan {

    public String url;
    public WeakReference<Context> contextRef;

    @Override
    public void onClick(View v) {
        // 没有context不能够使用url
        if (contextRef == null || contextRef.get() == null) {
            return;
        }

        // 如果是频道，就解析出频道号
        if (url.startsWith("channel:")) {
            // 8 is the length of the channel: prefix, so channel:12345 yields 12345, and
            // channel:abc reaches the catch below.
            String channelId = url.substring(8);
            try {
                long sid = Long.valueOf(channelId);
            } catch (NumberFormatException e) {
                Log.e("YYUrlSpan", "printStackTrace", e);
            }
        }

        // 判断是否是网址
        if (url.startsWith("http://") || url.startsWith("https://")) {
        }
    }
}

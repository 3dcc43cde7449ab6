package com.bi.basesdk.schemelaunch;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 * Deep links of the app (scheme URIs): which kind a URI is, and opening the page it names. The
 * handle and match methods return the URI's match code, -1 for an unknown URI.
 */
public interface ISodaUriService {
    boolean isHandleH5Uri(Uri uri);

    boolean isHandlePersonalUri(Uri uri);

    boolean isHandleRecordUri(Uri uri);

    boolean isHandleVideoUri(Uri uri);

    boolean isHandleShenQuTinyVideoPlayUri(Uri uri);

    boolean isHandleShenQuTinyVideoPlayUriString(String uri);

    int handleUriString(Context context, String uri);

    int handleUri(Context context, Uri uri);

    int handleUri(Context context, Uri uri, HashMap<String, Object> ext);

    int handleUriString(Context context, String uri, HashMap<String, Object> ext);

    int matchCode(String uri);

    int matchCode(Uri uri);

    void handleShenQuTinyVideo(Context context, Uri uri, HashMap<String, Object> ext);
}

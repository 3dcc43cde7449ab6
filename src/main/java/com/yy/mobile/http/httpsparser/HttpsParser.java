package com.yy.mobile.http.httpsparser;

public final class HttpsParser {
    private HttpsParser() {
    }

    /** An http:// URL as https://; any other text unchanged. */
    public static String convertToHttps(String url) {
        if (url != null && url.regionMatches(true, 0, "http://", 0, 7)) {
            return "https://" + url.substring(7);
        }
        return url;
    }
}

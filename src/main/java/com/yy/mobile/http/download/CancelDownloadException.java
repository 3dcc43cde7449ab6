package com.yy.mobile.http.download;

import java.io.IOException;

/**
 * Ends a download's body read once its subscriber has gone.
 */
public class CancelDownloadException extends IOException {
    public CancelDownloadException() {
        super("download canceled");
    }
}

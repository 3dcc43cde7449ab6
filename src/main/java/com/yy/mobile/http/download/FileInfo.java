package com.yy.mobile.http.download;

import java.io.File;

/**
 * One download event: progress 0..100, and the saved file once done.
 */
public class FileInfo {

    public final File mFile;
    public final int mProgress;
    public final boolean mIsDone;
    public final String mUrl;

    public FileInfo(File file, int progress, boolean isDone, String url) {
        this.mFile = file;
        this.mProgress = progress;
        this.mIsDone = isDone;
        this.mUrl = url;
    }
}

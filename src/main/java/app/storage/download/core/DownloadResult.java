/*
 * Carries one download's file path, url and status, fixed at construction, plus byte counts, an
 * error and an attached data value that can change later. The shorter constructors chain to the
 * longest one. The error-only constructor sets both byte counts to 0.
 */
package app.storage.download.core;

import com.dralavo.storage.downloader.RequestException;

/**
 * One download's state: status 0 is progress, 1 a finished file, 2 a failure (with error).
 */
public class DownloadResult<T> {
    public final String filePath;
    public final String url;
    public final int status;
    public long currentBytes;
    public long totalBytes;
    public RequestException error;
    public T data;

    public DownloadResult(String filePath, String url, int status, long currentBytes, long totalBytes) {
        this.filePath = filePath;
        this.url = url;
        this.status = status;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    public DownloadResult(String filePath, String url, int status, long currentBytes, long totalBytes, RequestException error) {
        this(filePath, url, status, currentBytes, totalBytes);
        this.error = error;
    }

    public DownloadResult(String filePath, String url, int status, RequestException error) {
        this(filePath, url, status, 0L, 0L, error);
    }
}

package app.storage.download.core;

/**
 * One progress report of a file download: status 0 while bytes arrive, 1 when the file is
 * complete at filePath.
 */
public class DownloadResult<T> {
    public static final int STATUS_PROGRESS = 0;
    public static final int STATUS_DONE = 1;

    public final String filePath;
    public final T tag;
    public final int status;
    public final long currentBytes;
    public final long totalBytes;

    public DownloadResult(String filePath, T tag, int status, long currentBytes, long totalBytes) {
        this.filePath = filePath;
        this.tag = tag;
        this.status = status;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}

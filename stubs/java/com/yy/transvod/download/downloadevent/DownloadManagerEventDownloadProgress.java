// Stand-in for the transvod SDK's progress event (com.yy.transvod.download.downloadevent): bytes so far of the total.
package com.yy.transvod.download.downloadevent;

public class DownloadManagerEventDownloadProgress extends DownloadManagerEventBase {
    public final long offset;
    public final long totalSize;

    public DownloadManagerEventDownloadProgress(long offset, long totalSize) {
        super(PROGRESS);
        this.offset = offset;
        this.totalSize = totalSize;
    }
}

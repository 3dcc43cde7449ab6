// Stand-in for the transvod SDK's download event (com.yy.transvod.download.downloadevent): 2 finished, 3 failed, 5 progress.
package com.yy.transvod.download.downloadevent;

public class DownloadManagerEventBase {
    public static final int FINISHED = 2;
    public static final int FAILED = 3;
    public static final int PROGRESS = 5;

    public final int eventType;

    public DownloadManagerEventBase(int eventType) {
        this.eventType = eventType;
    }
}

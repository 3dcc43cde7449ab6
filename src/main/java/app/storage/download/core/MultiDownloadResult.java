/*
 * Describes a batch download. State, task count and progress are fixed at construction, while the
 * item lists and the error may be set later. A result built with lists but no error gets a null
 * error, and one built with only an error leaves both lists null.
 */
package app.storage.download.core;

import com.dralavo.storage.downloader.RequestException;

import java.util.List;

/**
 * A batch's state: 0 running, 1 all done, 2 failed; progress from 0 to 1 over taskCount files.
 */
public class MultiDownloadResult {
    public final int state;
    public final int taskCount;
    public final float progress;
    public List<DownloadResult> completedItems;
    public List<DownloadResult> failedItems;
    public RequestException error;

    public MultiDownloadResult(int state, int taskCount, float progress, RequestException error) {
        this.state = state;
        this.taskCount = taskCount;
        this.progress = progress;
        this.error = error;
    }

    public MultiDownloadResult(int state, int taskCount, float progress, List<DownloadResult> completedItems, List<DownloadResult> failedItems) {
        this(state, taskCount, progress, completedItems, failedItems, null);
    }

    public MultiDownloadResult(int state, int taskCount, float progress, List<DownloadResult> completedItems, List<DownloadResult> failedItems, RequestException error) {
        this(state, taskCount, progress, error);
        this.completedItems = completedItems;
        this.failedItems = failedItems;
    }
}

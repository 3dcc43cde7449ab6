/*
 * Handles a download finishing or failing by loading play info into playinfoUtil and then
 * dispatching it. Both outcomes run the same two steps, so a failed download still triggers a
 * dispatch.
 */
package video.playinfo;

import app.storage.download.core.DownloadResult;
import app.storage.download.core.MultiDownloadListener;

import com.yy.bi.videoeditor.orangefilter.PlayinfoUtil;

public class PlayinfoListener extends MultiDownloadListener<DownloadResult> {

    /**
     * Must be assigned before either callback fires, because both pass it straight to the static
     * helpers.
     */
    public PlayinfoUtil playinfoUtil;
    @Override
    public void onFinish(Object key, DownloadResult downloadResult) {
        PlayinfoUtil.loadPlayinfo(playinfoUtil);
        PlayinfoUtil.dispatchPlayinfo(playinfoUtil);
    }

    @Override
    public void onFailure(Object key, DownloadResult downloadResult) {
        PlayinfoUtil.loadPlayinfo(playinfoUtil);
        PlayinfoUtil.dispatchPlayinfo(playinfoUtil);
    }
}

/*
 * Second stage of loadResource: takes the last DownloadResult, unzips its downloaded file into
 * targetDir, and lets ResourceArgsMapper replace the unzip signal with the url and directories.
 */
package app.material.edit.task;

import app.storage.download.core.DownloadResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ResourceDownloadMapper implements Function<DownloadResult, ObservableSource<Object[]>> {

    public final String targetDir;
    public final boolean clearTarget;
    public final String url;
    public final String downloadDir;

    /**
     * The argument order differs from loadResource, which passes extractTo, clearTarget, url, then
     * the download path.
     */
    public ResourceDownloadMapper(String targetDir, boolean clearTarget, String url, String downloadDir) {
        this.targetDir = targetDir;
        this.clearTarget = clearTarget;
        this.url = url;
        this.downloadDir = downloadDir;

    }

    @Override
    public ObservableSource<Object[]> apply(DownloadResult downloadResult) throws Exception {
        return MaterialResourceLoader.unzipResource(downloadResult.filePath, targetDir, clearTarget)
                .map(new ResourceArgsMapper(this));
    }
}

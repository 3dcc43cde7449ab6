/*
 * Maps the unzip signal to the array [url, downloadDir, targetDir], read from the owning
 * ResourceDownloadMapper; loadResource emits this array.
 */
package app.material.edit.task;

import io.reactivex.functions.Function;

public class ResourceArgsMapper implements Function<Object, Object[]> {

    public final ResourceDownloadMapper outer;

    public ResourceArgsMapper(ResourceDownloadMapper downloadMapper) {
        this.outer = downloadMapper;
    }

    @Override
    public Object[] apply(Object o) throws Exception {
        return new Object[]{outer.url, outer.downloadDir, outer.targetDir};
    }
}

/*
 * Rx map step that writes each network value to the cache via CacheFetcher.writeCache and passes
 * it on unchanged.
 */
package app.cache.fetch;

import io.reactivex.functions.Function;

public final class CachePutFunction implements Function {

    private final CacheSource source;

    public CachePutFunction(CacheSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        CacheFetcher.writeCache(source, o);
        return o;
    }
}

/*
 * Turns a FetchPolicy into a stream of FetchResults read from a cache source, a network Single, or
 * both. fetch() checks that the needed sources are present, then builds a lazy cache read and a
 * network call that writes its value back to the cache. combine() orders the two reads, and
 * tagSource() labels each value or error with its origin.
 */
package app.cache.fetch;

import com.dralavo.arch.repository.DataFrom;
import com.dralavo.arch.repository.FetchPolicy;

/**
 * 缓存提取器
 */
public class CacheFetcher {

    public <T> io.reactivex.Observable<FetchResult<T>> fetch(FetchPolicy policy, CacheSource<T> cache, io.reactivex.Single<T> net) {
        io.reactivex.Single<T> cacheCall = null;
        io.reactivex.Single<T> netCall = null;

        if (policy != FetchPolicy.ONLY_NET) {
            if (cache == null) throw new IllegalArgumentException("policy为ONLY_CACHE或CACHE_NET时，cache不能为null");
            // 从CacheSource读取缓存数据
            cacheCall = io.reactivex.Single.just(cache).map(CacheSource::load);
        }
        if (policy != FetchPolicy.ONLY_CACHE) {
            if (net == null) throw new IllegalArgumentException("policy为ONLY_NET或CACHE_NET时，netSource不能为null");
            // 网络数据返回后写入缓存
            netCall = net.map(new CachePutFunction(cache));
        }

        return combine(policy, cacheCall, netCall);
    }

    /**
     * A null cache, as in ONLY_NET, skips the write and returns the data unchanged.
     */
    public static Object writeCache(CacheSource cache, Object data) throws Exception {
        if (cache != null) cache.store(data);
        return data;
    }

    public final <T> io.reactivex.Observable<FetchResult<T>> combine(FetchPolicy policy, io.reactivex.Single<T> cacheSource, io.reactivex.Single<T> netSource) {
        if (policy == FetchPolicy.ONLY_CACHE) {
            return tagSource(cacheSource, DataFrom.Cache).toObservable();
        }
        else if (policy == FetchPolicy.ONLY_NET) {
            return tagSource(netSource, DataFrom.NET).toObservable();
        }
        else {
            // CACHE_NET emits the Cache result first, then subscribes the network Single, giving
            // two results.
            return io.reactivex.Single.concat(
                tagSource(cacheSource, DataFrom.Cache),
                tagSource(netSource, DataFrom.NET)
            ).toObservable();
        }
    }

    public final <T> io.reactivex.Single<FetchResult<T>> tagSource(io.reactivex.Single<T> source, DataFrom from) {
        return source
            .map(data -> new FetchResult<>(from, data, null))
            .onErrorReturn(error -> new FetchResult<>(from, null, error));
    }
}

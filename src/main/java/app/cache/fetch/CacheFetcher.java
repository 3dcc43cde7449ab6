package app.cache.fetch;

import com.dralavo.arch.repository.DataFrom;
import com.dralavo.arch.repository.FetchPolicy;

/**
 * 缓存提取器
 */
public class CacheFetcher {

    /**
     * Requires cache unless the policy is ONLY_NET, and net unless it is ONLY_CACHE. For ONLY_NET,
     * cache may be null and no value is stored.
     */
    public <T> e.a.e_2<FetchResult<T>> fetch2(FetchPolicy policy, CacheSource<T> cache, e.a.g_2<T> net) {
        e.a.g_2<T> cacheCall = null;
        e.a.g_2<T> netCall = null;

        // Any policy other than ONLY_NET, including CACHE_NET, needs the cache call.
        if (policy != FetchPolicy.ONLY_NET) {
            if (cache == null) throw new IllegalArgumentException("policy为ONLY_CACHE或CACHE_NET时，cache不能为null");
            // 从CacheSource读取缓存数据
            cacheCall = e.a.g_2.a(cache).b(CacheSource::load);
        }
        // Any policy other than ONLY_CACHE, including CACHE_NET, needs the net call.
        if (policy != FetchPolicy.ONLY_CACHE) {
            if (net == null) throw new IllegalArgumentException("policy为ONLY_NET或CACHE_NET时，netSource不能为null");
            // 网络数据返回后写入缓存
            netCall = net.b(new CachePutFunction(cache));
        }

        return combine(policy, cacheCall, netCall);
    }

    /**
     * With a null cache nothing is stored. The data is always returned as given.
     */
    public static Object writeCache(CacheSource cache, Object data) throws Exception {
        if (cache != null) cache.store(data);
        return data;
    }

    /**
     * Only the call the policy needs is non-null here. CACHE_NET passes both, with the cache
     * result listed first.
     */
    public final <T> e.a.e_2<FetchResult<T>> combine(FetchPolicy policy, e.a.g_2<T> cacheSource, e.a.g_2<T> netSource) {
        if (policy == FetchPolicy.ONLY_CACHE) {
            return tagSource(cacheSource, DataFrom.Cache).c();
        }
        else if (policy == FetchPolicy.ONLY_NET) {
            return tagSource(netSource, DataFrom.NET).c();
        }
        else {
            return e.a.g_2.a(
                tagSource(cacheSource, DataFrom.Cache),
                tagSource(netSource, DataFrom.NET)
            ).toObservable();
        }
    }

    /**
     * A failure becomes a FetchResult with null data, tagged with the same source as a success.
     */
    public final <T> e.a.g_2<FetchResult<T>> tagSource(e.a.g_2<T> source, DataFrom from) {
        return source
            .b(data -> new FetchResult<>(from, data, null))
            .c(error -> new FetchResult<>(from, null, error));
    }
}

/*
 * Factory for CacheSource objects; the two-argument create() passes a cacheValidTime of 0.
 */
package app.cache.fetch;

public abstract class CacheProvider {

    public final <T> CacheSource<T> create(Class<T> clz, String key) {
        return create(clz, key, 0);
    }

    public abstract <T> CacheSource<T> create(Class<T> clz, String key, int cacheValidTime);
}

/*
 * Keyed cache entry that subclasses read with load() and write with store().
 */
package app.cache.fetch;

public abstract class CacheSource<T> {
    /**
     * 缓存的key
     */
    public String key;

    public CacheSource(String key, int cacheValidTime) {
        this.key = key;
    }

    public abstract T load();

    public abstract void store(T data);
}

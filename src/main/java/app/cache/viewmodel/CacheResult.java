/*
 * Pairs a delivered value with a null error, or the reverse.
 */
package app.cache.viewmodel;

/**
 * 数据结果类
 */
public class CacheResult<T> {

    public final T data;
    public final Throwable error;

    public CacheResult(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }
}

/*
 * Immutable result tagged with its origin; tagSource sets either data or error and leaves the
 * other null.
 */
package app.cache.fetch;

import com.dralavo.arch.repository.DataFrom;

public class FetchResult<T> {

    public final DataFrom from;

    public final T data;

    public final Throwable error;

    public FetchResult(DataFrom from, T data, Throwable error) {
        this.from = from;
        this.data = data;
        this.error = error;
    }
}

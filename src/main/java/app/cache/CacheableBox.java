/*
 * Declares an empty generic holder whose type parameter is bounded to ICacheable.
 */
package app.cache;

import com.bi.basesdk.data.ICacheable;

public class CacheableBox<T extends ICacheable> {

}

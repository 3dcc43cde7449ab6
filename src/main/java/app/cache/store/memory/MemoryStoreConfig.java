/*
 * An empty final class: it holds no state and no behavior.
 */
package app.cache.store.memory;

public final class MemoryStoreConfig {
}

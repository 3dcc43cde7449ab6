/*
 * Final class declaring no fields, constructors or methods of its own.
 */
package app.cache.store.disk;

public final class DiskStoreConfig {
}

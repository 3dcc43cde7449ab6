package app.cache.store.net;

/**
 * Empty final class; it defines no members and no behavior.
 */
public final class NetStoreConfig {
}

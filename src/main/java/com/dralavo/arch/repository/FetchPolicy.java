package com.dralavo.arch.repository;

/**
 * Which sources a fetch reads: the cache only, the network only, or the cache and then the network.
 */
public enum FetchPolicy {
    ONLY_CACHE,
    ONLY_NET,
    CACHE_NET
}

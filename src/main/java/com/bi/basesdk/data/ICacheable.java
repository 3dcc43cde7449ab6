package com.bi.basesdk.data;

/**
 * Marks an object that a cache box keeps.
 */
public interface ICacheable {
}

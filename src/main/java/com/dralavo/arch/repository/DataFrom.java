package com.dralavo.arch.repository;

/**
 * Where fetched data came from.
 */
public enum DataFrom {
    Cache,
    NET
}

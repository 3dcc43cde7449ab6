package com.duowan.bi.videocropper.media;

/**
 * Takes an item back into its pool.
 */
public interface Recycler<T> {
    void recycle(T releasedObject);
}

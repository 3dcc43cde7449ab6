package com.duowan.bi.videocropper.media;

/**
 * Makes and frees the items of a SynchronizedPool.
 */
public interface Allocator<T> {
    /**
     * @param reused an idle item of the pool to hand out again, or null when a new one is needed
     */
    T allocate(Recycler<T> recycler, T reused);

    void release(T item);
}

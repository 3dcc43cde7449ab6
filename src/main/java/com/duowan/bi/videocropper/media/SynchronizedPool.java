/*
 * Hands out items through an allocator, reusing recycled ones before creating new ones, with an
 * optional cap on how many may be created. The free list and the counter are touched only under
 * the pool's monitor, while the listener is called outside it.
 */
package com.duowan.bi.videocropper.media;

import java.util.ArrayList;

public class SynchronizedPool<T> implements Recycler<T>, Releasable {
    public final Allocator<T> allocator;
    public final OnBufferAvailableListener listener;
    /**
     * Counts the new items still allowed: a negative value means no limit, and zero means acquire
     * returns null unless a recycled item is free.
     */
    public int remainingCapacity;
    public final ArrayList<T> freeItems = new ArrayList<>();

    public SynchronizedPool(Allocator<T> allocator) {
        this(allocator, null, -1);
    }

    public SynchronizedPool(Allocator<T> allocator, OnBufferAvailableListener listener, int capacity) {
        this.allocator = allocator;
        this.listener = listener;
        this.remainingCapacity = capacity;
    }

    public synchronized T acquire() {
        if (!this.freeItems.isEmpty()) {
            // Takes from the end of the list, so the most recently recycled item is reused first.
            T item = this.freeItems.remove(this.freeItems.size() - 1);
            return this.allocator.allocate(this, item);
        } else if (this.remainingCapacity == 0) {
            return null;
        } else {
            // A negative capacity means unbounded
            if (this.remainingCapacity > 0) {
                this.remainingCapacity--;
            }
            return this.allocator.allocate(this, null);
        }
    }

    @Override
    public void recycle(T releasedObject) {
        boolean notify;
        synchronized (this) {
            // True only when the pool was exhausted with nothing free, so the listener fires once
            // on each change to one available item.
            notify = this.remainingCapacity == 0 && this.freeItems.isEmpty();
            this.freeItems.add(releasedObject);
        }
        if (notify && this.listener != null) {
            this.listener.onBufferAvailable(this);
        }
    }

    @Override
    public synchronized void release() {
        for (T releasedObject : this.freeItems) {
            this.allocator.release(releasedObject);
        }
    }

    public interface OnBufferAvailableListener {
        void onBufferAvailable(SynchronizedPool<?> synchronizedPool);
    }
}

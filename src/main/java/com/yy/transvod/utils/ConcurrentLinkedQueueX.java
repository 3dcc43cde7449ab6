/*
 * Extends a concurrent queue with a separate element counter kept under its own lock, so
 * getElementCount() reads a stored number instead of walking the queue. The counter changes only
 * after the inherited operation succeeds and is clamped to the range 0 to Integer.MAX_VALUE.
 */
package com.yy.transvod.utils;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ConcurrentLinkedQueueX<E> extends ConcurrentLinkedQueue<E> {

	public final String tag = ConcurrentLinkedQueueX.class.getSimpleName();
	
	public Object mLock = new Object();
	public int elementCount = 0;
	@Override
	public boolean add(E e) {

		if (super.add(e)) {
			synchronized (mLock) {
				if (elementCount < Integer.MAX_VALUE) {
					++elementCount;
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public boolean addAll(Collection<? extends E> c) {

		if (super.addAll(c)) {
		    int count = c.size();
			synchronized (mLock) {
				// Adds c.size() one step at a time, so adding 3 elements to a count of 5 gives 8,
				// and the count stops at Integer.MAX_VALUE instead of wrapping negative.
				for (int i = 0; i < count; i++, elementCount++) {
					// 自增前检查是否已达最大值，避免溢出为负数，计数停在最大值。
					if (elementCount >= Integer.MAX_VALUE) {
						break;
					}
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public E poll() {

		E e = super.poll();
		if (e != null) {
			synchronized (mLock) {
				// The lower clamp keeps the count from going negative.
				if (elementCount > 0) {
					--elementCount;
				}
			}
		}
		return e;
	}
	
	@Override
	public boolean remove(Object o) {

		if (super.remove(o)) {
			synchronized (mLock) {
				if (elementCount > 0) {
					--elementCount;
				}
			}
			return true;
		} else {
			return false;
		}
	}
	
	public int getElementCount() {
	    synchronized (mLock) {
	        return elementCount;
	    }
	}
}

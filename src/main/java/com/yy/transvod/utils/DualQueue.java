/*
 * Holds two independent, unbounded concurrent queues, one for busy items and one for free items,
 * so objects can move between them. Each poll and peek forwards to one queue and returns null when
 * that queue is empty.
 */
package com.yy.transvod.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class DualQueue<E> {

	public ConcurrentLinkedQueue<E> busyQueue = new ConcurrentLinkedQueue<E>();
	public ConcurrentLinkedQueue<E> freeQueue = new ConcurrentLinkedQueue<E>();
	
	public void addToBusyQueue(E e) {
		
		busyQueue.add(e);
	}
	public void addToFreeQueue(E e) {
		
		freeQueue.add(e);
	}
	
	public E pollFromBusyQueue() {
		
		return busyQueue.poll();
	}
	public E pollFromFreeQueue() {
		
		return freeQueue.poll();
	}
	
	public E peekFromBusyQueue() {
		
		return busyQueue.peek();
	}
	public E peekFromFreeQueue() {
		
		return freeQueue.peek();
	}
}

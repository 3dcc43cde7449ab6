/*
 * A LinkedList bounded by maxSize that evicts from the head whenever add or updateMaxSize leaves
 * it too long, reporting each insert and eviction through the updateItem hook. Only add and
 * addLast grow it; the other bulk and front insert methods throw.
 */
package com.yy.mobile.http.download

import java.util.LinkedList

open class FixedSizeList<T>(var maxSize: Int): LinkedList<T>() {

    /**
     * Evicts the oldest first and reports each removed element as updateItem(null, old).
     */
    private fun trimToSize() {
        while(size > maxSize) {
            updateItem(null, removeFirst())
        }
    }

    @Synchronized
    override fun add(element: T): Boolean {
        val added = super.add(element)
        if (added) {
            trimToSize()
            // Reported after trimming, so subclasses see the evictions before the new element.
            updateItem(element, null)
        }
        return added
    }
    override fun addAll(elements: Collection<T>): Boolean {
        throw IllegalArgumentException("Not Support")
    }

    override fun addFirst(e: T) {
        throw IllegalArgumentException("Not Support")
    }

    override fun addLast(e: T) {
        add(e)
    }

    override fun push(e: T) {
        throw IllegalArgumentException("Not Support")
    }

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    @Synchronized
    fun updateMaxSize(maxSize: Int) {
        this.maxSize = maxSize
        trimToSize()
    }

    /**
     * Override hook: new is the element added, old is the element evicted, and the other argument
     * is null.
     */
    open fun updateItem(new: T?, old: T?) {

    }

    override val size: Int
        get() = super.size
}

package app.list

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 适配器基类，提供lock和items属性
 */
abstract class ItemListAdapterBase<T : RecyclerView.ViewHolder, S> : RecyclerView.Adapter<T>() {

    @JvmField
    val lock = ReentrantReadWriteLock()

    // Obtain the write and read views of the lock up front.
    init {
        lock.writeLock()
        lock.readLock()
    }

    /**
     * items is a plain ArrayList with no locking of its own; lock is public so callers can guard
     * it.
     */
    @JvmField
    val items: MutableList<S> = ArrayList()
}

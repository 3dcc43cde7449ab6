package tv.athena.core.sly

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import java.util.ArrayList
import java.lang.ref.WeakReference

/**
 * Keeps the subscribers' `$$SlyBinder`s and hands posted messages to those that take their type.
 */
class SlyBridge {

    /** What a `$$SlyBinder` offers: the message types it takes and the call into its subscriber. */
    interface IMessageHandler {
        fun handlerMessage(message: Message)

        fun messages(): ArrayList<MessageDef>
    }

    /**
     * One message type a binder takes: on the main thread or on the bus thread, or at once on the
     * posting thread when [sync]; [delay] in milliseconds.
     */
    class MessageDef(val clazz: Class<*>, val mainThread: Boolean, val sync: Boolean, val delay: Long)

    /** A subscriber is held weakly, like its binder holds it; once collected, its entry goes. */
    private class Entry(subscriber: Any, val binder: IMessageHandler) {
        val subscriber = WeakReference(subscriber)
    }

    private val entries = ArrayList<Entry>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val busHandler: Handler by lazy {
        Handler(HandlerThread("Sly").apply { start() }.looper)
    }

    fun subscribe(subscriber: Any): Boolean {
        synchronized(entries) {
            if (entries.any { it.subscriber.get() === subscriber }) return true
        }
        val binder = createBinder(subscriber) ?: return false
        synchronized(entries) {
            entries.add(Entry(subscriber, binder))
        }
        return true
    }

    fun unSubscribe(subscriber: Any): Boolean {
        synchronized(entries) {
            return entries.removeAll { it.subscriber.get() === subscriber }
        }
    }

    fun dispatch(message: Any) {
        val current = synchronized(entries) {
            entries.removeAll { it.subscriber.get() == null }
            ArrayList(entries)
        }
        for (entry in current) {
            val binder = entry.binder
            val def = binder.messages().firstOrNull { it.clazz.isInstance(message) } ?: continue
            val task = Runnable {
                // A subscriber that left before delivery gets nothing.
                val subscribed = synchronized(entries) { entries.contains(entry) }
                if (subscribed) {
                    binder.handlerMessage(Message.obtain().apply { obj = message })
                }
            }
            when {
                def.sync && def.delay <= 0 -> task.run()
                def.mainThread && def.delay <= 0 && Looper.myLooper() == Looper.getMainLooper() -> task.run()
                def.mainThread -> mainHandler.postDelayed(task, def.delay)
                else -> busHandler.postDelayed(task, def.delay)
            }
        }
    }

    /** Finds `<subscriber class>$$SlyBinder` for the subscriber's class or the nearest superclass. */
    private fun createBinder(subscriber: Any): IMessageHandler? {
        var clazz: Class<*>? = subscriber.javaClass
        while (clazz != null) {
            try {
                val binderClass = Class.forName(clazz.name + "\$\$SlyBinder")
                val constructor = binderClass.constructors.first {
                    it.parameterTypes.size == 2 && it.parameterTypes[0].isInstance(subscriber) &&
                        it.parameterTypes[1] == SlyBridge::class.java
                }
                return constructor.newInstance(subscriber, this) as IMessageHandler
            } catch (e: ClassNotFoundException) {
                clazz = clazz.superclass
            } catch (e: Exception) {
                Log.e("Sly", "cannot bind " + subscriber.javaClass.name, e)
                return null
            }
        }
        Log.e("Sly", "no \$\$SlyBinder for " + subscriber.javaClass.name)
        return null
    }
}

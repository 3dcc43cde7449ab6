/*
 * Runs callbacks on the main thread, on a shared lazily created network pool, or on new threads,
 * optionally after a delay. Every entry point ignores a null runnable without error.
 */
package tv.athena.thirdparty.api

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object ThreadManager {
    /**
     * Created on the first executeOnNetWorkThread call inside synchronized(this), so concurrent
     * first calls still build only one pool.
     */
    @Volatile
    internal var NETWORK_EXECUTOR: Executor? = null
    private val mMainHandler = Handler(Looper.getMainLooper())
    private var NUM = 2
    private var CORE = 1

    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past CORE threads, so network
     * tasks run one at a time in submission order. The 0-second keep-alive applies only to threads
     * beyond the core.
     */
    private fun initNetworkExecutor(): Executor {
        return ThreadPoolExecutor(
            CORE, NUM, 0, TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    fun executeOnMainThread(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        // The runnable jumps ahead of messages already queued on the main looper.
        mMainHandler.postAtFrontOfQueue(runnable)
    }

    fun executeOnNetWorkThread(runnable: Runnable?) {
        synchronized(this) {
            if (runnable == null) {
                return
            }
            try {
                if (NETWORK_EXECUTOR == null) {
                    NETWORK_EXECUTOR = initNetworkExecutor()
                }
                // If the executor rejects the task, the exception is printed and the task is
                // dropped.
                NETWORK_EXECUTOR!!.execute(runnable)
            } catch (e: RejectedExecutionException) {
                e.printStackTrace()
            }
        }
    }

    fun executeOnSubThread(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        // Each call starts a fresh thread; there is no pooling.
        Thread(runnable).start()
    }

    fun executeOnSubThread(runnable: Runnable?, delayMillis: Long) {
        if (runnable == null) {
            return
        }
        // The delay is timed on the main looper. When it fires, SubThreadRunnable starts a new
        // thread, so the work itself stays off the main thread.
        mMainHandler.postDelayed(SubThreadRunnable(runnable), delayMillis)
    }
}

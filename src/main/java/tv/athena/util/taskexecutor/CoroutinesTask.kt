package tv.athena.util.taskexecutor

import app.task.TaskJobHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [mHeavyFunction] in a coroutine and hands its result or its error on.
 *
 * It can control the thread scope of each step.
 */
class CoroutinesTask<T>(
    private val mHeavyFunction: (CoroutineScope.() -> T)
) {
    companion object {
        /**
         * run in the Main Thread;
         */
        @JvmField
        val mainContext: CoroutineContext = Dispatchers.Main
        /**
         * run in the Default Thread;
         */
        @JvmField
        val defaultContext: CoroutineContext = Dispatchers.Default
    }

    private var onError: ((Throwable) -> Unit)? = null
    private var errorContext = mainContext

    private var onResponse: ((T) -> Unit)? = null
    private var responseContext = mainContext

    /**
     * Defaults to Main, so without setWorkContext the heavy function runs on the main thread.
     */
    private var workContext: CoroutineContext = Dispatchers.Main
    /**
     * run the onError function's thread scope of launch
     */
    fun setErrorContext(contextType: CoroutineContext): CoroutinesTask<T> {
        this.errorContext = contextType;
        return this
    }

    /**
     * run the onResponse function's thread scope of launch
     */
    fun setResponseContext(contextType: CoroutineContext): CoroutinesTask<T> {
        this.responseContext = contextType
        return this
    }

    /**
     * run the mHeavyFunction's thread scope of launch
     */
    fun setWorkContext(contextType: CoroutineContext): CoroutinesTask<T> {
        this.workContext = contextType
        return this
    }

    /**
     * when exception accour in the function of mHeavyFunction, then it invoke.
     */
    fun setOnError(onError: ((Throwable) -> Unit)): CoroutinesTask<T> {
        this.onError = onError
        return this
    }

    /**
     *  if return the result from mHeavyFunction, and then this function will be execute.
     */
    fun setOnResponse(onResponse: ((T) -> Unit)): CoroutinesTask<T> {
        this.onResponse = onResponse
        return this
    }

    fun run(): TaskJobHolder? {
        return runDelay(0)
    }

    fun runDelay(time: Long): TaskJobHolder? {
        var job: Job? = null
        try {
            // Launched in GlobalScope, so the job is bound to no lifecycle; cancel it through the
            // returned holder.
            job = GlobalScope.launch(workContext) {
                if (!isActive) {
                    return@launch
                }
                // delay is cancellable, so cancelling during the wait skips the work; a time of 0
                // or less does not suspend.
                delay(time)
                try {
                    val result: T = mHeavyFunction()

                    onResponse?.let {
                        // Callbacks start as children of the work job, so cancelling it also drops
                        // callbacks not yet run.
                        launch(responseContext) {
                            it.invoke(result)
                        }
                    }
                } catch (e: Exception) {
                    onError?.let {
                        launch(errorContext) {
                            it.invoke(e)
                        }
                    } ?: launch(mainContext) {
                        //noting can be done;
                        throw e
                    }
                }
            }

        } catch (e: Exception) {
            // Reached only if launch itself fails; job then stays null in the holder.
            onError?.let {
                GlobalScope.launch(errorContext) {
                    it.invoke(e)
                }
            } ?: GlobalScope.launch(mainContext) {
                throw e
            }
        }
        return TaskJobHolder(job)
    }
}

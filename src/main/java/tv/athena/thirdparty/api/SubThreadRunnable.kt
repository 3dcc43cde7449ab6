/*
 * Wraps a Runnable so that running the wrapper starts it on a brand-new thread.
 */
package tv.athena.thirdparty.api

internal class SubThreadRunnable(val runnable: Runnable) : Runnable {
    override fun run() {
        Thread(runnable).start()
    }

}

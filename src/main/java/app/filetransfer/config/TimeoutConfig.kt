/*
 * Holds a fixed 3000 ms timeout, readable through getTimeoutMs.
 */
package app.filetransfer.config

object TimeoutConfig {
    private var timeoutMs: Int = 3000

    fun getTimeoutMs() = timeoutMs
}

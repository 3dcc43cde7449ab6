/*
 * Maintains HiicatReporter's message log by message code. Code 1 appends msg.obj as a String while
 * the log holds fewer than 50 entries, code 50 clears the log, and code 99 flushes the reporter.
 */
package app.media

import android.os.Handler
import android.os.Message
import com.bi.utils.HiicatReporter

class ReportHandler: Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                if (HiicatReporter.messageLog.size < 50) {
                    HiicatReporter.messageLog.add(msg.obj as String)
                }
            }
            50 -> {
                HiicatReporter.messageLog.clear()
            }
            99 -> {
                HiicatReporter.flush()
            }
        }

    }
}

/*
 * Orders by lastModified descending, so newer entries sort first.
 */
package app.feedback2

class LogFileByTime : Comparable<LogFileByTime> {
    @JvmField
    var lastModified = 0L
    override fun compareTo(other: LogFileByTime): Int {
        return if (other.lastModified > lastModified) 1 else if (other.lastModified < lastModified) -1 else 0
    }
}

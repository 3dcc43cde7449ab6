package com.yy.mobile.http.download

import java.util.Comparator

/**
 * Natural order of the downloaders.
 */
object RunningDownloadersComparator : Comparator<Downloader>{
    override fun compare(o1: Downloader, o2: Downloader): Int {
        // Natural order makes the running queue's head the least downloader, the preemption
        // candidate.
        return o1.compareTo(o2)
    }
}

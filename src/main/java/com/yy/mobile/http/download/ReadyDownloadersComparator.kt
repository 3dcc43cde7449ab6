package com.yy.mobile.http.download

import java.util.Comparator

/**
 * Reverse of the downloaders' natural order.
 */
object ReadyDownloadersComparator : Comparator<Downloader> {
    override fun compare(o1: Downloader, o2: Downloader): Int {
        // Reversed so the ready queue's head is the greatest downloader.
        return o2.compareTo(o1)
    }
}

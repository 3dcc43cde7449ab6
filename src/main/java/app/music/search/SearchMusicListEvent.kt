/*
 * Sly message carrying one page of search results, flagged as first page and whether more pages
 * follow; the list may be null.
 */
package app.music.search

import com.bi.musicstore.music.api.MusicStoreInfoData

import tv.athena.core.sly.SlyMessage

data class SearchMusicListEvent(
    val isFirst: Boolean,
    val hasMore: Boolean,
    val musicList: List<MusicStoreInfoData>?
) : SlyMessage

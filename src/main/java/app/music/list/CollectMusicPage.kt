/*
 * One page of music items, flagged as first page and whether more pages follow.
 */
package app.music.list

import com.bi.musicstore.music.api.MusicStoreInfoData

data class CollectMusicPage(
    val isFirst: Boolean,
    val hasMore: Boolean,
    val list: List<MusicStoreInfoData>
)

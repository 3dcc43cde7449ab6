/*
 * Mutable record of one item's play and download state; the base adapter keeps one as its playing
 * item.
 */
package app.music.list

import com.bi.musicstore.music.api.IMusicStoreClient

data class MusicState(
    var musicId: Long,
    var playState: IMusicStoreClient.PlayState,
    var downloadState: IMusicStoreClient.DownLoadState
)

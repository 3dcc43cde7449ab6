/*
 * Callback for toggling playback of a music item, given its id and a PlayState.
 */
package com.bi.musicstore.music.ui

import com.bi.musicstore.music.api.IMusicStoreClient

interface OnClickPlayListener {
    /** 播放状态切换监听  */
    fun onTogglePlay(musicId: Long, state: IMusicStoreClient.PlayState)
}

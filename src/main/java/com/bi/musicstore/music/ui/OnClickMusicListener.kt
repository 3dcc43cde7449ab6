/*
 * Adds an upload click to the play-toggle callback.
 */
package com.bi.musicstore.music.ui

import com.bi.musicstore.music.api.MusicStoreInfoData

interface OnClickMusicListener : OnClickPlayListener {
    /** 上传按钮点击监听  */
    fun onUploadClick(musicInfo: MusicStoreInfoData)
}

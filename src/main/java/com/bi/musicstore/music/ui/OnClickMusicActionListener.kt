/*
 * Adds confirm and trim clicks on a MusicStoreInfoData to the play-toggle callback.
 */
package com.bi.musicstore.music.ui

import com.bi.musicstore.music.api.MusicStoreInfoData

interface OnClickMusicActionListener : OnClickPlayListener {
    /** 确定按钮点击监听  */
    fun onConfirmClick(musicInfo: MusicStoreInfoData)

    /** 裁剪按钮点击监听 */
    fun onTrimClick(musicInfo: MusicStoreInfoData)
}

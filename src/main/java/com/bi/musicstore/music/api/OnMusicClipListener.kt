/*
 * Callback interface with a single argument-free hook, onMusicStart.
 */
package com.bi.musicstore.music.api

interface OnMusicClipListener {
    fun onMusicStart()

}

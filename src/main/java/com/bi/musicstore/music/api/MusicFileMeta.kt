/*
 * Holds a music file's local path, resource and cover URLs, duration, artists, name, uid and hdid.
 */
package com.bi.musicstore.music.api

import androidx.annotation.Keep

@Keep
data class MusicFileMeta(
    val filePath: String,
    val resourceUrl: String,
    val duration: Long,
    val artists: String,
    val musicName: String,
    val coverUrl: String,
    val uid: Long,
    val hdid: String
)

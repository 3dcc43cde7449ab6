/*
 * Pairs a music ID with an action code, where action 1 means collected.
 */
package com.bi.musicstore.music.api

import androidx.annotation.Keep

@Keep
data class CollectResult(
    val musicId: Long,
    val action: Int
) {
    /**
     * 喜欢
     */
    fun isCollect(): Boolean {
        return action == 1
    }
}

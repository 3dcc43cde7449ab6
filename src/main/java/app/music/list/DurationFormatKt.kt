package app.music.list

import com.bi.musicstore.music.api.MusicStoreInfoData

/**
 * Treats musicDuration as milliseconds and rounds it to the nearest second as mm:ss; 61,500 gives
 * 01:02 and 61,499 gives 01:01.
 */
fun MusicStoreInfoData.getDurationFormat(): String {
    val min = (musicDuration + 500) / 1000 / 60
    val sec = (musicDuration + 500) / 1000 % 60
    return String.format("%02d:%02d", min, sec)
}

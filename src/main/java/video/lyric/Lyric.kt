package video.lyric

/**
 * A parsed lyric (LyricParser): its roll type (1 line timing, 2 word timing), its lines and the
 * start and end of the whole lyric in ms.
 */
class Lyric(val rollType: Int, val lines: MutableList<LyricLine>) {
    var startTime: Int = 0
    var endTime: Int = 0

    data class LyricLine(var startTime: Long, var endTime: Long, var text: String) {
        val words: MutableList<LyricWord> = arrayListOf()
        var gapToNext: Int = 0
    }

    data class LyricWord(val startTime: Long, val endTime: Long, val text: String)
}

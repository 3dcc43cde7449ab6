/*
 * Reads a lyric file into a Lyric object. parseLyric goes through the file line by line and takes
 * the roll type from a "roll-type" header. It parses only the non-blank lines between "ori:start"
 * and "ori:end" markers. Roll type 1 lines go through parseLyricLine, which reads one timestamp
 * and text; roll type 2 lines go through parseLyricWord, which adds word timing tags, and both
 * rely on parseTimestamp. Once every line is parsed, parseLyric fills in the derived timing: line
 * end times for type 1, and gaps plus an overall end for type 2.
 */
package com.yy.bi.videoeditor.lrc

import android.text.TextUtils
import app.file.FileBase
import c.k.b.util.LogUtil
import java.io.File
import video.lyric.Lyric

object LyricParser {

    /**
     * Matches a bracketed stamp such as [00:50.23], and any of its digit groups may be empty.
     */
    private val TIMESTAMP_REGEX = "\\[\\d*:\\d*.\\d*]".toRegex()
    /**
     * Matches a word tag such as <340,329>, which parseLyricWord reads as an offset from the line
     * timestamp and a duration, both in ms.
     */
    private val WORD_REGEX = "<\\d*,\\d*>".toRegex()

    /**
     *
     * [roll-type:1]
     */
    fun parseRollType(line: String): Int {
        // "[roll-type:1]" loses its brackets, splits to ["roll-type", "1"] and gives 1. A header
        // with no colon or a non-integer value throws, and since parseLyric calls this outside its
        // try, that exception leaves parseLyric.
        return line.replace("[", "").replace("]", "").split(":")[1].toInt()
    }




    /**
     * time:[00:50.23] -> 50230ms
     */
    fun parseTimestamp(time: String): Long {
        val parts =
            time.replace("[", "").replace("]", "").split(":")

        // A stamp with no colon or with more than one gives 0.
        if (parts.size != 2) {
            return 0L
        }

        val minute = parts[0].toInt()

        val secondParts = parts[1].split(".")
        var sec = 0
        var ms10 = 0

        // A seconds field without exactly one "." leaves sec and ms10 at 0, so "[01:30]" yields
        // 60000.
        if (secondParts.size == 2) {
            sec = secondParts[0].toInt()
            ms10 = secondParts[1].toInt()
        }

        // The fraction counts hundredths: [00:50.23] gives 0*60000 + 50*1000 + 23*10 = 50230.
        return (minute * 1000 * 60 + sec * 1000 + ms10 * 10).toLong()
    }

    /**
     *
     * <400,329>
     */
    fun parseWordTiming(word: String): Array<Int> {
        val parts =
            word.replace("<", "").replace(">", "").split(",")
        // "<400,329>" yields [400, 329]; a tag missing the comma throws.
        return arrayOf(parts[0].toInt(), parts[1].toInt())
    }

    /**
     * parse ori-lrc
     * @param lyricPath String
     * @return Lyric
     */
    fun parseLyric(lyricPath: String): Lyric {
        // An empty path returns an empty Lyric with roll type 0 and no lines.
        if (TextUtils.isEmpty(lyricPath)) {
            LogUtil.error("LyricParser", "parseLyric error lyricPath:$lyricPath")
            return Lyric(0, arrayListOf())
        }

        LogUtil.info("LyricParser", "parseLyric $lyricPath")
        val lyricLines: ArrayList<Lyric.LyricLine> = arrayListOf()
        var rollType: Int = 0

        var startFlag: Boolean = false


        if (FileBase.exists(lyricPath)) {
            File(lyricPath).forEachLine {
                // Branches are tested in order, so header and marker lines are never parsed as
                // lyrics. The roll-type header must come before the body, because each body line
                // is parsed with the rollType current when it is read.
                when {
                    it.contains("roll-type") -> {
                        rollType = parseRollType(it)

                    }
                    it.contains("ori:start") -> {
                        startFlag = true
                    }
                    it.contains("ori:end") -> {
                        startFlag = false
                    }
                    startFlag && !it.isBlank() -> {
                        // A malformed line is logged and dropped, and parsing goes on with the
                        // next line.
                        try {
                            // Roll types other than 1 or 2, including the initial 0, drop every
                            // body line.
                            when (rollType) {
                                1 -> lyricLines.add(parseLyricLine(it))
                                2 -> lyricLines.add(parseLyricWord(it))
                            }
                        } catch (e: Exception) {
                            LogUtil.error("LyricParser", "lyricPath ", e)
                        }
                    }
                }
            }
        } else {
            return Lyric(0, arrayListOf())
        }

        val lyric = Lyric(rollType, lyricLines)
        // only word lyrics take their end time from the last line
        var endTime = 0L
        when (rollType) {
            1 -> {
                // Each line ends where the next one starts, so lines at 1000 and 3500 give the
                // first line an endTime of 3500. The last line keeps endTime 0, and the lyric's
                // endTime stays 0.
                lyricLines.forEachIndexed { index, lrcItem ->
                    if (index == 0) {
                        lyric.startTime = lrcItem.startTime.toInt()
                    }
                    if (index < lyricLines.size - 1) {
                        lrcItem.endTime = lyricLines[index + 1].startTime
                    }
                }
            }
            2 -> {
                // parseLyricWord has already set each line's endTime from its last word, so the
                // gap here is the next start minus this end. For example, an end of 5200 and a
                // next start of 6000 give 800; the last line gets no gap.
                lyricLines.forEachIndexed { index, lrcItem ->
                    if (index == 0) {
                        lyric.startTime = lrcItem.startTime.toInt()
                    }
                    if (index < lyricLines.size - 1) {
                        lrcItem.gapToNext = (lyricLines[index + 1].startTime - lrcItem.endTime).toInt()
                    }
                    LogUtil.debug("LyricParser","$index $lrcItem")
                }
                // No lines gives an end time of 0.
                endTime = lyricLines.lastOrNull()?.endTime ?: 0L
            }
        }
        lyric.endTime = endTime.toInt()
        return lyric
    }

    /**
     *
     * [00:50.23]text
     * [00:50.23]
     * [00:50.23]text
     */
    fun parseLyricLine(line: String): Lyric.LyricLine {
        // first() throws when the line has no timestamp, and parseLyric's try catches it.
        val timestamp = parseTimestamp(TIMESTAMP_REGEX.findAll(line).first().value)
        // The text is whatever follows the last stamp, so a bare "[00:50.23]" gives "".
        val text = line.split(TIMESTAMP_REGEX).last()
        LogUtil.debug("LyricParser", "parseLyricLine $timestamp, $text")
        return Lyric.LyricLine(
            startTime = timestamp,
            endTime = 0,
            text = text
        )
    }

    /**
     * [00:26.87]<0,340>To <340,329>for<679,209> <888,420>love,<1308,530> <1838,418>someone
     * [00:26.87] -> Long    timestamp
     * <0,340>To   -> Array<Int>  word timing
     * <1308,530> <1838,418>someone  -> Array<Int>  word timing and text
     * @param line String  the lyric with word timing
     * @return Lyric.LyricLine
     */
    fun parseLyricWord(line: String): Lyric.LyricLine {
        val timestamp = parseTimestamp(TIMESTAMP_REGEX.findAll(line).first().value)
        // separate startTime
        val lineText = line.split(TIMESTAMP_REGEX).last()
        val lyricLine = Lyric.LyricLine(
            startTime = timestamp,
            endTime = 0,
            text = ""
        )

        // Each word's text runs from just after its tag to the next tag or to the end of the line,
        // so spaces between tags become words of their own.
        WORD_REGEX.findAll(lineText).forEach { wordItem ->
            val wordTiming: Array<Int> = parseWordTiming(wordItem.value)
            // With [00:26.87], the tag <340,329>for gives start 26870+340 = 27210, end 27539 and
            // text "for".
            val wordStartTime = timestamp + wordTiming[0]
            val wordEndTime = wordStartTime + wordTiming[1]
            val nextStartIndex =
                wordItem.next()?.range?.first ?: lineText.length
            //if next is End, subString(subLastIndex)
            val wordText = lineText.substring(wordItem.range.last + 1..nextStartIndex - 1)

            // The line text is the words joined without their tags; a line with no tags keeps
            // empty text and endTime 0.
            lyricLine.text += wordText
            lyricLine.words.add(Lyric.LyricWord(wordStartTime, wordEndTime, wordText))

            if (wordItem.next() == null) {
                //xxx<460,430>en
                lyricLine.endTime = wordEndTime
            }
        }
        LogUtil.debug("LyricParser", "parseLyricWord $lyricLine")
        return lyricLine
    }

}

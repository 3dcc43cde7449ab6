/*
 * Inserts line breaks so that text fits a given width, choosing between two strategies by whether
 * the text contains Latin letters. Both strategies split the string into tokens in one pass and
 * then rebuild it from those tokens. A width of zero or less returns the input unchanged.
 */
package app.media

import java.util.regex.Pattern

class TextWrapper {

    companion object {

        // 按换行切分, 超长的行在 wrapWidth 处断开一次
        fun wrapLines(originString: String, wrapWidth: Int): String {
            if (wrapWidth <= 0) {
                return originString
            }

            val sb = StringBuilder()
            val newElements = mutableListOf<String>()
            originString.forEach { char ->
                if ("\n".contains(char)) {
                    newElements.add(char.toString())
                    // The newline is a token of its own, and the empty token after it collects the
                    // next line's characters.
                    if (char == '\n') newElements.add("")
                } else {

                    if (newElements.isNotEmpty()) {
                        newElements[newElements.lastIndex] = newElements.last() + char
                    } else {
                        newElements.add(char.toString())
                    }
                }
            }
            newElements.forEach {
                // Only one break is inserted per line, so at width 3 "abcdefg" becomes
                // "abc\ndefg".
                if (it.length > wrapWidth) {
                    sb.append(it.substring(0, wrapWidth) + "\n" + it.substring(wrapWidth))
                } else {
                    sb.append(it)
                }
            }
            return sb.toString()
        }

        // 按空格和标点切分, 当前行放不下时换行
        fun wrapWords(originString: String, wrapWidth: Int): String {
            if (wrapWidth <= 0) {
                return originString
            }

            val sb = StringBuilder()
            val newElements = mutableListOf<String>()
            originString.forEach { char ->
                if (" ,，.。\n".contains(char)) {
                    newElements.add(char.toString())
                    if (char == '\n') newElements.add("")
                } else {
                    if (newElements.isNotEmpty()) {
                        newElements[newElements.lastIndex] = newElements.last() + char
                    } else {
                        newElements.add(char.toString())
                    }
                }
            }

            var curLineLength = 0
            newElements.forEach {
                // Example at width 6: "hello" fits and brings the count to 5, then 5 + 6 exceeds
                // 6, giving "hello\n world".
                if (curLineLength + it.length > wrapWidth) {
                    sb.append("\n")
                    curLineLength = 0
                }
                if (it.contains("\n")) {
                    curLineLength = 0
                }
                sb.append(it)
                curLineLength += it.length
            }
            // Input that ends with a newline would otherwise end with a break, which is dropped
            // here.
            return sb.toString().removeSuffix("\n")
        }

        fun wrap(originString: String, wrapWidth: Int): String {
            val alphabetCompiler = Pattern.compile("[a-zA-Z]")
            val chineseCompiler = Pattern.compile("[\\u4E00-\\u9FA5]")
            // Any Latin letter sends the text to wrapWords, with or without ideographs; only text
            // without Latin letters goes to wrapLines.
            if (alphabetCompiler.matcher(originString).find() && !chineseCompiler.matcher(originString).find()) return wrapWords(originString, wrapWidth)//纯英文
            if (!alphabetCompiler.matcher(originString).find() && chineseCompiler.matcher(originString).find()) return wrapLines(originString, wrapWidth)//纯中文
            if (alphabetCompiler.matcher(originString).find() && chineseCompiler.matcher(originString).find()) return wrapWords(originString, wrapWidth)//中英文混合
            return wrapLines(originString, wrapWidth)
        }

    }
}

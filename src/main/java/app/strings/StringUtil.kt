package app.strings

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import kotlin.jvm.JvmStatic

object StringUtil {

    // 为 null 或去掉首尾空白（<= ' ' 的字符）后为空时返回 true
    @JvmStatic
    fun isBlank(str: String?): Boolean {
        // For example, "\t\n" gives true and " a " gives false.
        return str == null || str.trim { it <= ' ' }.isEmpty()
    }

    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean = str == null || str.isEmpty()

    @JvmStatic
    fun isEmpty(str: String?): Boolean = str == null || str.isEmpty()

    /** text with every occurrence of key (ignoring case) coloured; text as it is for an empty key. */
    @JvmStatic
    fun getHighlightText(text: String?, key: String?): CharSequence {
        val source = text ?: ""
        if (key.isNullOrEmpty()) {
            return source
        }
        val span = SpannableString(source)
        var from = source.indexOf(key, 0, true)
        while (from >= 0) {
            span.setSpan(ForegroundColorSpan(Color.parseColor("#FF6A00")), from, from + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = source.indexOf(key, from + key.length, true)
        }
        return span
    }
}

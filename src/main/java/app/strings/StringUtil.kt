package app.strings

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
}

/*
 * Converts objects to and from JSON with Gson; each call builds its own Gson instance rather than
 * using the shared gson field.
 */
package app.support.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun toJson(any: Any): String? {
        return Gson().toJson(any)
    }

    @JvmStatic
    fun <T> fromJson(jsonStr: String, clazz: Class<T>): T? {
        return Gson().fromJson(jsonStr, clazz)
    }

    //     use when T is List<T> or Map<K,T>
    @JvmStatic
    fun <T> fromJson(jsonStr: String, type: Type): T? {
        return Gson().fromJson(jsonStr, type)
    }
}

package app.update.util

import com.duowan.appupdatelib.bean.UpdateEntity
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Reads the check answer {code, msg, data}: data is the update, or null when there is none.
 */
object UpdateParser {
    private val gson = Gson()

    @JvmStatic
    fun parse(json: String): UpdateEntity? {
        val root = JsonParser.parseString(json).asJsonObject
        val code = root.get("code")?.asInt ?: -1
        val data = root.get("data")
        if (code != 0 || data == null || !data.isJsonObject) return null
        return gson.fromJson(data, UpdateEntity::class.java)
    }
}

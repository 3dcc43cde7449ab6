package app.transcode

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Reads and trims an effect's locus (track) keyframes: a JSON array of
 * {"timestamp": ms, "x", "y", "width", "height"}, or an object holding it under "keyframes".
 */
object LocusParser {

    class LocusItem(val timestamp: Long, val x: Float, val y: Float, val width: Float, val height: Float)

    /** The keyframes of the file in file order; empty when it can't be read. */
    fun parse(path: String): List<LocusItem> {
        val array = read(path) ?: return emptyList()
        val items = ArrayList<LocusItem>()
        for (i in 0 until array.length()) {
            val o = array.optJSONObject(i) ?: continue
            items.add(LocusItem(o.optLong("timestamp"), o.optDouble("x", 0.0).toFloat(), o.optDouble("y", 0.0).toFloat(),
                    o.optDouble("width", 0.0).toFloat(), o.optDouble("height", 0.0).toFloat()))
        }
        return items
    }

    /** Writes to dst the keyframes of src that fall within the first durationMs; false on failure. */
    fun write(src: String, dst: String, durationMs: Int): Boolean {
        val array = read(src) ?: return false
        val kept = JSONArray()
        for (i in 0 until array.length()) {
            val o = array.optJSONObject(i) ?: continue
            if (o.optLong("timestamp") <= durationMs) kept.put(o)
        }
        return try {
            File(dst).parentFile?.mkdirs()
            File(dst).writeText(kept.toString())
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun read(path: String): JSONArray? = try {
        val text = File(path).readText().trim()
        if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("keyframes")
    } catch (e: Exception) {
        null
    }
}

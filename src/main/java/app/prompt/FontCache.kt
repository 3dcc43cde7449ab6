package app.prompt

import android.graphics.Typeface
import android.util.Log
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog

object FontCache {

    /**
     * Keyed by asset path. A failed load is not stored, so a later call tries the asset again.
     */
    private val typefaces: HashMap<String, Typeface> = HashMap()

    /**
     * Creates new typeface and adds it to the internal cache or returns previously created typeface.
     *
     * @param path path of the typeface resource
     */
    fun createTypeface(path: String): Typeface? {
        var typeface = typefaces[path]
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(BasicConfig.getInstance().appContext.assets, path);
                typefaces[path] = typeface
            } catch (e: Exception) {
                MLog.warn("FontUtils", "Create Typeface From Asset Failed! Exception: %s", Log.getStackTraceString(e))
            }
        }

        // Null when the asset could not be loaded.
        return typeface
    }
}

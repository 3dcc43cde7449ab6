/*
 * Keeps one lazily created PrefCache, a ConfigStore over the private "CommonPref"
 * SharedPreferences taken from RuntimeInfo.sAppContext.
 */
package app.cache4

import android.content.Context
import android.content.SharedPreferences
import tv.athena.util.RuntimeInfo

class PrefCache private constructor(preferences: SharedPreferences) : ConfigStore(preferences) {

    companion object {
        @Volatile
        private var instance: PrefCache? = null

        @JvmStatic
        fun getInstance(): PrefCache? {
            if (instance == null) {
                synchronized(PrefCache::class.java) {
                    // Checked again under the lock so two threads that both saw null create only
                    // one instance, and @Volatile makes the stored reference visible to other
                    // threads.
                    if (instance == null) {
                        val sharedPreferences = RuntimeInfo.sAppContext.getSharedPreferences("CommonPref", Context.MODE_PRIVATE)
                        instance = PrefCache(sharedPreferences)
                    }
                }
            }

            return instance
        }
    }
}

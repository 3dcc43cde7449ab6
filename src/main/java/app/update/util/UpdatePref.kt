/*
 * Every value lives in one private SharedPreferences file. Getters read it afresh on each call and
 * give "", 0 or false when a key is unset. Writers use apply, so a change is visible at once and
 * reaches disk later.
 */
package app.update.util

import android.content.Context
import android.content.SharedPreferences
import app.update.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity

/**
 * What the update flow remembers between runs: the version offered and its package name, where
 * packages are stored, the version that was running, and whether a download is under way.
 */
object UpdatePref {
    /**
     * Each access fetches the file through UpdateManager's context, so that context must be set
     * before any member here is used.
     */
    private val prefs: SharedPreferences
        get() = UpdateManager.instance.getContext().getSharedPreferences("app_update_pref", Context.MODE_PRIVATE)

    @JvmStatic
    fun instance(): UpdatePref = this

    val targetVersion: String get() = prefs.getString("target_version", "") ?: ""
    val apkName: String get() = prefs.getString("apk_name", "") ?: ""
    val cacheDir: String get() = prefs.getString("cache_dir", "") ?: ""
    val uid: String get() = prefs.getString("uid", "") ?: ""
    val sourceVersion: String get() = prefs.getString("source_version", "") ?: ""

    fun updateType(): Int = prefs.getInt("upgrade_type", 0)

    fun setUpgradeType(type: Int) = prefs.edit().putInt("upgrade_type", type).apply()

    fun saveSourceVersion(version: String) = prefs.edit().putString("source_version", version).apply()

    fun setStoragePath(path: String) = prefs.edit().putString("cache_dir", path).apply()

    /**
     * Stores the offered version and its package file name together with UpdateManager's uid;
     * saveDownloaded writes the same two keys but leaves the uid as it was.
     */
    fun saveUpdateEntity(entity: UpdateEntity) {
        prefs.edit().putString("target_version", entity.ver)
            .putString("apk_name", entity.getTargetApkFileName())
            .putString("uid", UpdateManager.instance.getUid())
            .apply()
    }

    fun saveDownloaded(entity: UpdateEntity, fileName: String) {
        prefs.edit().putString("target_version", entity.ver).putString("apk_name", fileName).apply()
    }

    fun isDownloadStarted(): Boolean = prefs.getBoolean("download_started", false)

    fun setDownloadStarted(started: Boolean) = prefs.edit().putBoolean("download_started", started).apply()

    /** Forgets the last update; the storage path stays. */
    fun clear() {
        // The path is read before clear wipes the file and is written back in the same edit, so
        // packages keep their folder.
        val dir = cacheDir
        prefs.edit().clear().putString("cache_dir", dir).apply()
    }
}

package com.dralavo.commonutil.util

import android.os.Environment
import android.util.Log
import tv.athena.util.RuntimeInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's named storage folders. A name set up with [setupDir] lives under its category's root;
 * any other name is a folder in the external cache dir. Folders are made on first use.
 */
object AppCacheFileUtil {

    enum class Category {
        /** The app's external cache dir (internal cache when there is no external storage). */
        SDAndrCache,
        /** The app's external files dir (internal files when there is no external storage). */
        SDAndrFiles,
        /** The app's folder in the shared DCIM dir, seen by the gallery. */
        SDDCIMExtStorage,
        /** The app's internal files dir. */
        DataFiles
    }

    /** [noMedia] puts a ".nomedia" file in the folder so the gallery does not list its files. */
    class CacheDirInfo(val name: String, val category: Category, val noMedia: Boolean)

    private var appDirName = "nuwa"

    private val dirs = ConcurrentHashMap<String, CacheDirInfo>()

    @JvmStatic
    fun setAppDirName(name: String?) {
        if (!name.isNullOrEmpty()) appDirName = name
    }

    @JvmStatic
    fun setupDir(info: CacheDirInfo): File? {
        dirs[info.name] = info
        return getCacheDir(info.name)
    }

    @JvmStatic
    fun getCacheDir(name: String): File? {
        val info = dirs[name] ?: CacheDirInfo(name, Category.SDAndrCache, true)
        val context = RuntimeInfo.getContext()
        val root = when (info.category) {
            Category.SDAndrCache -> context.externalCacheDir ?: context.cacheDir
            Category.SDAndrFiles -> context.getExternalFilesDir(null) ?: context.filesDir
            Category.SDDCIMExtStorage ->
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), appDirName)
            Category.DataFiles -> context.filesDir
        }
        val dir = File(root, name)
        if (!dir.isDirectory && !dir.mkdirs()) {
            Log.e("AppCacheFileUtil", "cannot make $dir")
            return null
        }
        if (info.noMedia) {
            try {
                File(dir, ".nomedia").createNewFile()
            } catch (e: Exception) {
                Log.w("AppCacheFileUtil", "no .nomedia in $dir", e)
            }
        }
        return dir
    }
}

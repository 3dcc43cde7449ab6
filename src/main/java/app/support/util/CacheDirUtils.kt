/*
 * Picks a cache directory. Above API level P it takes the context's external cache, or the
 * internal one if that is null. At or below P it uses external storage only when storage is
 * mounted and the write permission is granted. The fallback helper tries the context's external
 * cache first, then a package-named path under shared storage.
 */
package app.support.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.File

object CacheDirUtils {
    fun getCacheDir(context: Context): File {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return context.externalCacheDir ?: context.cacheDir
        } else {
            val cacheDir = context.cacheDir
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && hasStoragePermission(
                    context
                )
            ) {
                getExternalCacheDirOrNull(context) ?: cacheDir
            } else {
                cacheDir
            }
        }
    }

    fun getExternalCacheDirOrNull(context: Context): File? {
        val externalCacheDir = context.externalCacheDir
        if (externalCacheDir != null && externalCacheDir.canWrite()) {
            return context.externalCacheDir
        }

        return File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"),
            '/'.toString() + context.packageName + '/'.toString() + "cache").let {
            // Null when the directory is missing and mkdirs fails, or when it exists but cannot be
            // written.
            if (!it.exists() && !it.mkdirs() || !it.canWrite()) {
                null
            } else it
        }
    }

    fun hasStoragePermission(context: Context) = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
}

package app.cache3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.File

object CacheDirs {

    @JvmStatic
    fun getCacheFile(context: Context, preferInternal: Boolean, uniqueName: String): File {
        val cachePath = if (preferInternal) {
            context.cacheDir.path
        } else {
            // External storage is used when it is mounted, even read-only, or cannot be removed;
            // otherwise the internal cache is used.
            if (isExternalReady() || !isExternalRemovable()) {
                getExternalCacheDirCompat(context).path
            } else {
                context.cacheDir.path
            }
        }
        return File(cachePath + File.separator + uniqueName)
    }

    fun isExternalReady(): Boolean {
        return isStorageMounted()
    }

    fun isExternalRemovable(): Boolean {
        // Below API 9 the check is unavailable, so storage is treated as removable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) Environment.isExternalStorageRemovable() else true
    }

    fun hasWritePermission(context: Context): Boolean {
        // Zero is PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
    }

    fun getExternalCacheDirCompat(context: Context): File {
        // Above Android P, the app-specific external cache is always used; on older versions, the
        // external storage root is used only when write permission is granted. While the external
        // cache is unavailable, the internal cache stands in for it.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            if (hasWritePermission(context)) File(Environment.getExternalStorageDirectory().path) else context.externalCacheDir ?: context.cacheDir
        }
    }

    fun isStorageMounted(): Boolean {
        val media = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == media || Environment.MEDIA_MOUNTED_READ_ONLY == media
    }
}

package app.update.util

import android.content.Context
import app.update.UpdateManager
import java.io.File

/**
 * Where update packages live: a folder named by the storage path under the app's files.
 */
object FileHelper {
    val instance: FileHelper get() = this

    @JvmStatic
    fun getDownloadDir(context: Context, cacheDir: String): File {
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        return File(base, cacheDir.ifEmpty { "update" })
    }

    @JvmStatic
    fun getFile(storagePath: String, name: String): File {
        return File(getDownloadDir(UpdateManager.instance.getContext(), storagePath), name)
    }

    /** Makes sure the folder of the current storage path exists. */
    @JvmStatic
    fun prepare() {
        getDownloadDir(UpdateManager.instance.getContext(), UpdatePref.instance().cacheDir).mkdirs()
    }

    fun createFile(storagePath: String, name: String): File {
        val file = getFile(storagePath, name)
        file.parentFile?.mkdirs()
        return file
    }
}

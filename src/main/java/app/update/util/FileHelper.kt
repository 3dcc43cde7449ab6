package app.update.util

import android.content.Context
import app.update.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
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

    /** Copies the installed package to where [UpdateEntity.getSourceApkFileName] looks for it, unless it is there. */
    @JvmStatic
    fun keepSourceApk(entity: UpdateEntity) {
        val source = createFile(UpdatePref.instance().cacheDir, entity.getSourceApkFileName())
        if (!source.exists()) File(UpdateManager.instance.getContext().applicationInfo.sourceDir).copyTo(source)
    }

    fun createFile(storagePath: String, name: String): File {
        val file = getFile(storagePath, name)
        file.parentFile?.mkdirs()
        return file
    }
}

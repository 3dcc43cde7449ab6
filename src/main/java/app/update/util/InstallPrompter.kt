/*
 * Both entry points end in install, which wraps the file in a content URI, opens it with an
 * ACTION_VIEW intent typed as an Android package, and logs rather than throws when that fails.
 */
package app.update.util

import android.content.Intent
import app.util.FileUriUtil
import app.log.Logger
import app.update.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IUpdateHelper
import java.io.File

/**
 * Hands a downloaded package to the system installer, which asks the user to confirm.
 */
object InstallPrompter {

    @JvmStatic
    fun prompt(file: File, callback: IUpdateHelper.InstallCallback?) {
        // The callback runs before the installer starts, so it hears of the install even if
        // startActivity then fails.
        callback?.beforeInstall()
        install(file)
    }

    @JvmStatic
    fun promptInstall(entity: UpdateEntity, file: File) {
        Logger.i("InstallPrompter", "install ${entity.ver} from ${file.path}")
        install(file)
    }

    @JvmStatic
    fun install(file: File) {
        val context = UpdateManager.instance.getContext()
        try {
            val uri = FileUriUtil.getFileUri(context, file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.e("InstallPrompter", "install ${file.path} failed", e)
        }
    }
}

/*
 * Gathers a screen's listeners and then, in build, copies UpdateManager's identity and the
 * device's network, OS and locale into an UpdateBuilder. From that it makes the library's
 * UpdateHelper. Each build gets a new network service and dialog.
 */
package app.update.installer

import android.content.Context
import android.os.Build
import app.update.UpdateManager
import app.update.config.UpdateBuilder
import app.update.defaults.DefaultNetworkService
import app.update.defaults.DefaultUpdateDialog
import com.duowan.appupdatelib.UpdateHelper
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.IUpdateHelper
import tv.athena.util.NetworkUtils
import java.util.Locale

/**
 * Builds one update check for a screen from UpdateManager's settings and the listeners given here.
 */
class Installer(private val context: Context) {
    private var downloadListener: IFileDownloadListener? = null
    private var checkListener: ICheckListener? = null

    fun setDownloadListener(listener: IFileDownloadListener): Installer {
        downloadListener = listener
        return this
    }

    fun setCheckListener(listener: ICheckListener): Installer {
        checkListener = listener
        return this
    }

    fun build(): IUpdateHelper {
        val manager = UpdateManager.instance
        // setDownloadListener must be called before build, or build throws IllegalStateException
        // with "no download listener". The check listener may stay null.
        val builder = UpdateBuilder(context, checkNotNull(downloadListener) { "no download listener" })
        builder.appId = manager.getAppId()
        builder.sourceVersion = manager.getSourceVersion()
        builder.hdid = manager.getHdid()
        builder.uid = manager.getUid()
        builder.channel = manager.getChannel()
        // A null release string becomes empty.
        builder.osVersion = Build.VERSION.RELEASE ?: ""
        builder.netType = NetworkUtils.getNetworkType(context)
        // The country comes from the default locale at build time, for example "US", and may be
        // empty.
        builder.country = Locale.getDefault().country
        builder.networkService = DefaultNetworkService()
        builder.updateDialog = DefaultUpdateDialog()
        builder.checkListener = checkListener
        builder.autoInstall = manager.isAutoInstall()
        // The returned helper holds the builder, so settings changed on this Installer afterwards
        // do not reach it.
        return UpdateHelper(builder)
    }
}

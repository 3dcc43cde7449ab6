/*
 * Holds app-update settings in companion-level fields that every UpdateManager shares, and on
 * startup reports and cleans up after an upgrade that has finished. Setters write those fields and
 * return the instance so that calls can be chained, and getters read the same fields, so a value
 * set through any instance is seen through all of them. prepareUpdate must run before getContext,
 * which otherwise throws because the stored context is still null. prepareUpdate finds a finished
 * upgrade by comparing the configured source version with the target version saved in UpdatePref.
 */
package app.update

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import app.update.installer.Installer
import app.update.logs.DefaultLogger
import app.log.Logger
import app.update.stat.StatisKeys
import app.update.stat.StatisValues
import app.update.util.DownloadNotifier
import app.update.util.FileHelper
import app.update.util.UpdatePref
import com.duowan.appupdatelib.logs.ILogger
import com.yy.hiidostatis.api.StatisContent

/**
 * Lint flags the static Context field appContext held in the companion.
 */
@SuppressLint(value = ["StaticFieldLeak"])
class UpdateManager(
) {

    companion object {
        /**
         * Other instances made with the public constructor share this state, because every field
         * lives in the companion.
         */
        val instance = UpdateManager()

        // non-null
        private var logger: ILogger = DefaultLogger()

        // nullable
        private var appContext: Context? = null
        private var appName = ""
        private var appId = ""

        // version
        private var sourceVersion = ""

        // device id
        private var hdid = ""

        // user id
        private var userId = ""


        // distribute channel
        private var channel = "official"

        // region
        private var region = "cn"

        private var extra = ""

        private var forceUpdate = false

        private var debugEnabled = false

        private var showNotification = true

        private var autoInstall = true

        private var autoDelete = true

        private var retryTimes = 1

        private var maxThreads = 3

        /// notification
        private var notifyId = -1

        private var apkName = ""
        private var apkPath = ""
        private var downloadUrl = ""


    }


    fun getNotifyId(): Int {
        return notifyId
    }
    fun getApkPath(): String {
        return apkPath
    }

    /**
     * Defaults to DefaultLogger, and setLogger replaces it for every instance.
     */
    fun getLogger(): ILogger {
        return logger
    }

    fun getSourceVersion(): String {
        return sourceVersion
    }

    /**
     * Set this before prepareUpdate, which compares and saves it; an empty value skips the upgrade
     * check.
     */
    fun setSourceVersion(sourceVersion: String): UpdateManager {
        Companion.sourceVersion = sourceVersion
        return this
    }


    fun getAppName(): String {
        return appName
    }


    fun getAppId(): String {
        return appId
    }

    fun setAppId(appId: String): UpdateManager {
        Companion.appId = appId
        return this
    }

    fun getChannel(): String {
        return channel
    }

    fun setChannel(channel: String): UpdateManager {
        Companion.channel = channel
        return this
    }

    fun getUid(): String {
        return userId
    }

    fun setUid(uid: String): UpdateManager {
        userId = uid
        return this
    }

    fun setHdid(hdid: String): UpdateManager {
        Companion.hdid = hdid
        return this
    }

    fun getHdid(): String {
        return hdid
    }


    fun getRegion(): String {
        return region
    }

    fun getApkName(): String {
        return apkName
    }

    fun getMaxThreads(): Int {
        return maxThreads
    }
    fun getDownloadUrl(): String {
        return downloadUrl
    }
    fun getRetryTimes(): Int {
        return retryTimes
    }
    fun getExtra(): String {
        return extra
    }


    fun isAutoDelete(): Boolean {
        return autoDelete
    }

    fun setAutoDelete(autoDelete: Boolean): UpdateManager {
        Companion.autoDelete = autoDelete
        return this
    }

    fun isAutoInstall(): Boolean {
        return autoInstall
    }


    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    /**
     * Reads the stored context, so it works only after prepareUpdate has set appContext.
     */
    private fun permissionCheck(): Boolean {
        return getContext().checkCallingOrSelfPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun prepareUpdate(context: Context): Boolean {
        // Stored first, because getContext and the final permissionCheck both read it.
        appContext = context
        StatisKeys.instance.init(context)
        FileHelper.prepare()
        Logger.i("UpdateManager", "sourceVersion = ${getSourceVersion()}, targetVer = ${UpdatePref.instance().targetVersion}")
        // An upgrade counts as finished when a non-empty source version equals the saved target,
        // for example a target of "2.1" saved earlier while the app now reports "2.1".
        if (getSourceVersion().isNotEmpty() && UpdatePref.instance().targetVersion == getSourceVersion()) {
            DownloadNotifier.instance.onUpgradeSuccess(this)
            // Every file in the download directory whose name differs from this saved apkName is
            // deleted.
            val targetApkPath = UpdatePref.instance().apkName
            val downloadDir = FileHelper.getDownloadDir(context, UpdatePref.instance().cacheDir)
            // A deletion error is logged and does not stop the success report, and a null result
            // from listFiles skips the loop.
            try {
                downloadDir.listFiles()?.let {files ->
                    files.filter { it.name != targetApkPath }.onEach { file ->
                        Logger.i("UpdateManager", "detele file ${file.path}")
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                Logger.w("UpdateManager", "detele apk fail: ${e.message}")
            }

            // statis the update success
            Logger.i("UpdateManager", "report = report success")
            // Any updateType other than 1 is reported as 0.
            val updateType = if (UpdatePref.instance().updateType() == 1) 1 else 0
            try {
                // The event carries the uid and versions saved in UpdatePref, not the values given
                // to the current setters.
                StatisContent().apply {
                    put(StatisKeys.instance.uidKey(), UpdatePref.instance().uid)
                    put(StatisKeys.instance.targetVersionKey(), UpdatePref.instance().targetVersion)
                    put(StatisKeys.instance.sourceVersionKey(), UpdatePref.instance().sourceVersion)
                    put(StatisKeys.instance.updateTypeKey(), updateType)
                    put(StatisKeys.instance.successKey(), 1)
                    put(StatisKeys.instance.channelKey(), StatisValues.instance.channel)
                }.also {
                    if (updateType == 1) {
                        Logger.i("UpdateManager", "差分升级成功 ${UpdatePref.instance().sourceVersion} to ${UpdatePref.instance().targetVersion}")
                    } else {
                        Logger.i("UpdateManager", "升级成功 ${UpdatePref.instance().sourceVersion} to ${UpdatePref.instance().targetVersion}")
                    }
                }.run {
                    StatisKeys.instance.report(this)
                }
            } catch (e: Exception) {
                Logger.e("UpdateManager", null, e)
            }
            // Cleared only after the report, which reads the saved values.
            UpdatePref.instance().clear()
        }
        // The source version is saved on every call, whether or not an upgrade was detected.
        UpdatePref.instance().saveSourceVersion(getSourceVersion())
        // The return value reflects only the storage permission, not whether an upgrade was found.
        return permissionCheck()
    }


    fun getContext(): Context {
        // Throws NullPointerException if prepareUpdate has not yet stored a context.
        return appContext!!
    }


    fun setDebugEnabled(value: Boolean): UpdateManager {
        debugEnabled = value
        return this
    }

    fun setLogger(logger: ILogger): UpdateManager {
        Companion.logger = logger
        return this
    }

    fun isShowNotification(): Boolean {
        return showNotification
    }


    fun isForceUpdate(): Boolean {
        return forceUpdate
    }


    fun setForceUpdate(value: Boolean): UpdateManager {
        forceUpdate = value
        return this
    }

    /**
     * Creates a new Installer on each call, using the given context rather than the stored one.
     */
    fun createInstaller(context: Context): Installer {
        return Installer(context)
    }

}

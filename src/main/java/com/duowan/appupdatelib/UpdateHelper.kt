/*
 * Drives one app update cycle: it checks the server for a new version, chooses which dialog to
 * show, and fetches or builds the new APK. A check starts in checkForUpdate, which hands a request
 * to the checker with this object as callback; the checker reports back through findNewVersion,
 * noNewVersion and onAfterCheck. Downloads run a DownloadTask on a TaskExecutor thread. The task
 * checks files already on disk by MD5 and then either installs, merges a diff patch with
 * YYPatchService, or asks the downloader for the file. Everything that touches the UI, files or
 * broadcasts is posted to the main looper, so those steps run in the order they were posted.
 */
package com.duowan.appupdatelib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.update.UpdateManager
import app.update.config.UpdateBuilder
import app.update.defaults.DefaultChecker
import app.update.defaults.DefaultDownloader
import app.update.stat.StatisKeys
import app.update.stat.StatisValues
import app.update.common.AppContextHolder
import app.log.Logger
import app.update.util.DownloadNotifier
import app.update.util.FileHelper
import app.update.util.InstallPrompter
import com.yy.mobile.util.MD5Utils
import com.dralavo.commonutil.thread.TaskExecutor
import app.update.util.UpdatePref
import app.update.util.UpdateParser
import app.update.util.UrlHelper
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.defaultimp.FileDownloadListenerFileter
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateChecker
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateDownloader
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.yy.hiidostatis.api.StatisContent
import com.yy.patch.YYPatchService
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Holds the settings copied from the builder. It acts as the callback target for the checker and
 * as the entry point for dialogs that start downloads.
 */
internal class UpdateHelper(builder: UpdateBuilder) : IUpdateHelper {

    /**
     * Main-looper handler used for install prompts, dialogs, receiver registration and starting
     * the downloader.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    override val context: Context?
        get() = contextRef?.get()
    /**
     * The builder's context is held weakly, so context can return null once it is collected;
     * long-lived work uses appContext instead.
     */
    private var contextRef: WeakReference<Context?>? = null

    /**
     * Set when a check is handed to the checker and cleared by each checker callback; isBusy reads
     * it to refuse overlapping work.
     */
    private var checking: Boolean = false
    /**
     * Mode of the current check: 1 means the user asked, 0 means automatic. It selects the dialogs
     * in findNewVersion, noNewVersion and isBusy.
     */
    private var manual: Int = 0
    override var networkService: INetWorkService? = null //将网络请求权限交出去,给外部使用者
        private set
    var updateDialog: IUpdateDialog? = null
        private set
    /**
     * Default downloader and checker, which the builder never replaces here.
     */
    private var updateDownloader: IUpdateDownloader? = DefaultDownloader()
    private var updateChecker: IUpdateChecker? = DefaultChecker()
    var fileDownloadListener: IFileDownloadListener
        private set
    /**
     * Passed as the install flag when a silent download is started from findNewVersion.
     */
    private var installAfterDownload: Boolean = false
    private var checkListener: ICheckListener? = null
    private var appId: String = ""
    private var sourceVersion: String = ""
    private var hdid: String = ""
    private var yyno: String = ""
    private var channel: String = ""
    private var ispType: String = ""
    private var netType: String = ""
    private var osVersion: String = ""
    /**
     * Not copied from the builder, so every request carries this same value.
     */
    private var appKey: String = "APP_KEY_PLACEHOLDER"
    private var uid: String = ""
    private var country: String = ""
    var storagePath: String = ""
        private set
    var appContext: Context
        private set
    /**
     * Copied from the builder in init and read inside runnables posted to the main thread.
     */
    @Volatile
    var autoInstall = true
        private set

    val handler
        get() = mainHandler

    init {

        this.contextRef = WeakReference(builder.mContext)

        this.appId = builder.appId
        this.sourceVersion = builder.sourceVersion
        this.hdid = builder.hdid
        this.yyno = builder.yyno
        this.channel = builder.channel
        this.ispType = builder.ispType
        this.netType = builder.netType
        this.osVersion = builder.osVersion
        this.uid = builder.uid
        this.storagePath = builder.storagePath
        // With no storage path configured, the package name is used as the path that FileHelper
        // resolves APK files against.
        if (TextUtils.isEmpty(builder.storagePath) && builder.mContext != null) {

            this.storagePath = builder.mContext.packageName
        }
        this.fileDownloadListener = builder.fileDownloadListener
        this.networkService = builder.networkService
        this.updateDialog = builder.updateDialog
        this.country = builder.country
        this.checkListener = builder.checkListener
        this.installAfterDownload = builder.installAfterDownload
        this.autoInstall = builder.autoInstall

        // appContext comes from UpdateManager rather than the builder. It is used for receivers,
        // patching and Wi-Fi checks, so those do not depend on the weak reference.
        this.appContext = UpdateManager.instance.getContext()
        AppContextHolder.instance().setContext(appContext)

    }

    /**
     * Builds the request from the stored fields and the manual flag, then hands it to the checker
     * unless a check or download is already running.
     */
    override fun checkForUpdate(manual: Int) {

        Logger.i("UpdateHelper", "check")
        val requestUrl = UrlHelper.buildUrl(appId)
        val requestEntity = RequestEntity()
        requestEntity.setAppid(appId)
        requestEntity.setSourceVersion(sourceVersion)
        requestEntity.setHdid(hdid)
        requestEntity.setYyno(yyno)
        requestEntity.setChannel(channel)
        requestEntity.setIspType(ispType)
        requestEntity.setNetType(netType)
        requestEntity.setOsVersion(osVersion)
        requestEntity.setAppKey(appKey)
        requestEntity.setManual(manual)
        requestEntity.setUid(uid)
        requestEntity.setCountry(country)
        // manual is set before isBusy so a manual call can show the "downloading" dialog. If busy,
        // the earlier mode is restored so a pending check keeps its own mode.
        val previousManual = this.manual
        this.manual = manual
        if (isBusy()) {
            this.manual = previousManual
            return
        }
        // Missing parameters only log and skip beforeCheck; the check still goes ahead.
        onBeforeCheck()
        UpdatePref.instance().setStoragePath(this.storagePath)
        // Set before checkVersion so that a second call arriving during the request sees the
        // helper as busy.
        checking = true
        updateChecker?.checkVersion(requestUrl, requestEntity, this)
    }

    /**
     * Busy means a check is in flight or DownloadService reports it is running. For a manual
     * request it also shows the "downloading" dialog so the user sees why nothing happens.
     */
    fun isBusy(): Boolean {
        if ((checking || DownloadService.isRunning()) && manual == 1) {
            updateDialog?.showIsDownloading(this)
            return true
        }

        return checking || DownloadService.isRunning()
    }

    /**
     * Checker callback for an available update. It ends the checking state, stores the entity and
     * picks the next step from the manual flag and the entity's force and silent settings.
     */
    override fun findNewVersion(updateEntity: UpdateEntity, updateHelper: IUpdateHelper) {
        checking = false
        cancelDownloadIfNotForced(updateEntity)

        UpdatePref.instance().saveUpdateEntity(updateEntity)
        // The `!!` throws if no network service was configured, so findNewVersion requires one.
        updateEntity.setNetworkService(networkService!!)


        //弹出重要升级提升框
        if (manual == 0) {
            // Automatic check: a forced update always shows the force dialog; otherwise a silent
            // update downloads at once and any other update shows the auto dialog.
            if (updateEntity.getIsForce()) {
                updateDialog?.showForceDialog(updateEntity, updateHelper)
            } else {
                if (updateEntity.isSilentDownload()) {
                    startDownload(updateEntity, installAfterDownload)
                } else {
                    updateDialog?.showAutoUpdateDialog(updateEntity, updateHelper)
                }
            }
        } else {
            // A manual check always shows the manual dialog, whatever the entity's flags.
            updateDialog?.showManualUpdateDialog(updateEntity, updateHelper)
        }
    }

    /**
     * Only a manual check tells the user there is no update; an automatic one ends quietly.
     */
    override fun noNewVersion(updateHelper: IUpdateHelper) {
        checking = false
        if (manual == 1) {
            updateDialog?.showNoUpdateDialog(updateHelper)
        }
    }

    /**
     * Clears checking again so the next check is allowed even if neither result callback ran.
     */
    override fun onAfterCheck() {
        checking = false
        if (checkListener != null) {
            checkListener!!.afterCheck()
        }
    }

    /**
     * Runs before every check. beforeCheck is called only when appId, appKey, sourceVersion and
     * hdid are all non-empty.
     */
    override fun onBeforeCheck() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(sourceVersion)
                || TextUtils.isEmpty(hdid)) {
            Logger.e("UpdateHelper", "检查版本更新的请求参数不全")
            return
        }

        if (checkListener != null) {
            checkListener!!.beforeCheck()
        }
    }

    override fun parseJson(json: String): UpdateEntity? {
        return UpdateParser.parse(json)
    }

    /**
     * Entry point for dialogs and silent updates; install decides whether a fresh download needs
     * Wi-Fi.
     */
    override fun startDownload(updateEntity: UpdateEntity, install: Boolean, callback: IUpdateHelper.InstallCallback?) {
        downloadApk(updateEntity, install,callback)
    }

    /**
     * Cancels the downloader only when the stored preference says no download has started and the
     * entity is forced.
     */
    fun cancelDownloadIfNotForced(entity: UpdateEntity) {
        if (!UpdatePref.instance().isDownloadStarted() && entity.getIsForce()) {
            updateDownloader?.cancelDownload()
        }
    }

    /**
     * Resolves the source and target APK paths under storagePath and resets the upgrade type to 0
     * in both entity and preferences. The file checks then run off the main thread. The
     * patch-failure and download-retry paths call this again.
     */
    private fun downloadApk(entity: UpdateEntity, install: Boolean, callback: IUpdateHelper.InstallCallback?) {
        val source = FileHelper.getFile(storagePath, entity.getSourceApkFileName()).path;

        val update = FileHelper.getFile(storagePath, entity.getTargetApkFileName())
        Logger.i("UpdateHelper", "downloadApk exists download updateEntity = $entity")

        entity.setUpgradetype(0)
        UpdatePref.instance().setUpgradeType(0)
        TaskExecutor.instance().execute(DownloadTask(update, entity, callback,source,install))
    }

    /**
     * Runs on a worker thread. Tries, in order: an existing valid target APK, then a diff patch
     * applied to a valid source APK, then a new download.
     */
    private inner class DownloadTask(private val file: File, private val entity: UpdateEntity, private val callback: IUpdateHelper.InstallCallback?,private val sourcePath:String?,private val install:Boolean) : Runnable {

        override fun run() {


            // The target counts as valid only if it exists and its MD5 matches entity.getMd5()
            // ignoring case. A failed read is logged and the comparison still runs.
            val apkValid = if (file.exists()) {
                var md5 = ""
                try {
                    md5 = MD5Utils.getFileMD5String(file)
                } catch (e: IOException) {
                    Logger.i("FileUtils", "GetFileMD5String error " + e.message)

                }

                val same = entity.getMd5().equals(md5, ignoreCase = true)
                Logger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $file, md5 same = $same")

                if (!same) {
                    Logger.i("FileUtils", "UpdateService.isValidUpdateFile, file = " + file.path + ", length = " + file.length() + ", info.md5 = " + entity.getMd5() + ", file md5 = " + md5)
                    DownloadNotifier.instance.notifyError(505)
                }

                same
            } else {
                Logger.i("FileUtils", "apkFile=$file not exists")
                false
            }

            // A valid target skips downloading. On the main thread it either opens the installer
            // or asks the dialog, depending on autoInstall.
            if (apkValid) {
                handler.post(Runnable {
                    Logger.i("UpdateHelper", "downloadApk exists isValid post ready return")
                    if (autoInstall) {
                        InstallPrompter.prompt(file, callback)
                    } else {
                        updateDialog?.fileExsitsPrompt(entity, file, false)
                    }

                })
                return
            }

            // Patch path: needs a source APK whose MD5 matches getSourceVerMd5() and a patch file
            // whose MD5 matches getDiffPatchMd5().
            if (!TextUtils.isEmpty(sourcePath)){
                var sourceFile = File(this.sourcePath)
                if(sourceFile.exists()){
                    var md5 = ""
                    try {
                        md5 =  MD5Utils.getFileMD5String(sourceFile)
                    } catch (e: IOException) {
                        Logger.i("FileUtils", "GetFileMD5String error " + e.message)

                    }
                    val same = entity.getSourceVerMd5().equals(md5, ignoreCase = true)
                    Logger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $sourcePath, md5 same = $same")
                    if (!same) {
                        Logger.i("FileUtils", "UpdateService.isValidUpdateFile, file = $sourcePath, length = " + sourceFile.length() + ", info.md5 = " + entity.getSourceVerMd5() + ", file md5 = " + md5)
                        DownloadNotifier.instance.notifyError(505)
                    }
                    if(same){
                        // Marks the upgrade as type 1 in entity and preferences. Because it is
                        // posted, this runs before any later post from this task.
                        handler.post(Runnable {
                            entity.setUpgradetype(1)
                            UpdatePref.instance().setUpgradeType(1)
                        })

                        // The patch file lives under storagePath next to both APKs.
                        val diffPatchfile = FileHelper.getFile(storagePath, entity.getDiffPatchFileName())
                        if (diffPatchfile.exists()){
                            //检查diff文件
                            var md5 = ""
                            try {
                                md5 =MD5Utils.getFileMD5String(diffPatchfile)
                            } catch (e: IOException) {
                                Logger.i("FileUtils", "GetFileMD5String error " + e.message)

                            }
                            // A null expected patch digest is replaced before the case-insensitive
                            // compare.
                            val same = (entity.getDiffPatchMd5()?:"").equals(md5, ignoreCase = true)
                            Logger.i("FileUtils", "UpdateService.isValidUpdateFile, update = $diffPatchfile, md5 same = $same")
                            if (!same) {
                                Logger.i("FileUtils", "UpdateService.isValidUpdateFile, file = " + diffPatchfile.path + ", length = " + diffPatchfile.length() + ", info.md5 = " +  entity.getDiffPatchMd5() + ", file md5 = " + md5)
                                DownloadNotifier.instance.notifyError(505)
                            }

                            if(same){
                                // Merging runs from the main thread: register a receiver for the
                                // result broadcast, then start YYPatchService with source, output
                                // and patch paths.
                                handler.post(Runnable {
                                    // Start time of the merge, used to report its duration in both
                                    // branches of the receiver.
                                    val time = System.currentTimeMillis()
                                    var broadcastReceiver = object: BroadcastReceiver(){
                                        override fun onReceive(context: Context, intent: Intent?) {
                                            Logger.i("UpdateHelper","broadcastReceiver onReceive")
                                            // Result 0 is success. A missing extra reads as -1 and
                                            // counts as failure, and a null intent throws because
                                            // of the `!!`.
                                            if(intent!!.getIntExtra(YYPatchService.argumentResult,-1) == 0){
                                                //成功
                                                try {
                                                    val statisContent = StatisContent()
                                                    statisContent.put(StatisKeys.instance.durationKey(), System.currentTimeMillis()- time)
                                                    statisContent.put(StatisKeys.instance.ruleIdKey(), entity.getRuleId())
                                                    statisContent.put(StatisKeys.instance.verKey(), entity.getVer())
                                                    statisContent.put(StatisKeys.instance.upgradeTypeKey(), entity.getUpgradetype())
                                                    statisContent.put(StatisKeys.instance.successKey(), 1)
                                                    statisContent.put(StatisKeys.instance.hdidKey(), StatisValues.instance.hdid())
                                                    StatisKeys.instance.report(statisContent)
                                                } catch (e: Exception) {
                                                    Logger.e("DefaultNetworkService", null, e)
                                                }
                                                // On success the merged target file is reported as
                                                // the completed download.
                                                fileDownloadListener.onCompleted(file,entity)
                                            }else{
                                                //失败
                                                try {
                                                    val statisContent = StatisContent()
                                                    statisContent.put(StatisKeys.instance.durationKey(), System.currentTimeMillis()- time)
                                                    statisContent.put(StatisKeys.instance.ruleIdKey(), entity.getRuleId())
                                                    statisContent.put(StatisKeys.instance.verKey(), entity.getVer())
                                                    statisContent.put(StatisKeys.instance.upgradeTypeKey(), entity.getUpgradetype())
                                                    statisContent.put(StatisKeys.instance.successKey(), 0)
                                                    statisContent.put(StatisKeys.instance.hdidKey(), StatisValues.instance.hdid())
                                                    statisContent.put(StatisKeys.instance.errorKey(), "合并失败")
                                                    StatisKeys.instance.report(statisContent)
                                                } catch (e: Exception) {
                                                    Logger.e("DefaultNetworkService", null, e)
                                                }

                                                // On failure all three files are deleted and the
                                                // upgrade type is reset to 0. downloadApk is then
                                                // called again; with the source gone, that run skips
                                                // the patch path and falls through to a new
                                                // download.
                                                fileDownloadListener.onError(Exception("差分升级合并失败"))

                                                try {
                                                    File(sourcePath).delete();
                                                    file.delete()
                                                    diffPatchfile.delete();
                                                }catch (e:Exception){

                                                }
                                                entity.setUpgradetype(0)
                                                UpdatePref.instance().setUpgradeType(0)

                                                downloadApk(entity,install,callback);
                                            }

                                            // The receiver unregisters itself after the first
                                            // result, so each merge handles one broadcast.
                                            appContext.unregisterReceiver(this)
                                        }

                                    }
                                    val intentFilter = IntentFilter()
                                    intentFilter.addAction(YYPatchService.actionPatchBroadcast)
                                    // From Android 13 a runtime receiver must declare its export
                                    // state; RECEIVER_NOT_EXPORTED keeps the broadcast inside the
                                    // app.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        appContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                                    } else {
                                        appContext.registerReceiver(broadcastReceiver,intentFilter)
                                    }
                                    YYPatchService.startPatch(appContext,sourcePath,file.path,diffPatchfile.path)

                                })
                                // Returns so the download fallback below is not posted while the
                                // merge runs.
                                return
                            }
                        } else {
                            Logger.i("FileUtils", "diffFile=$diffPatchfile not exists")
                        }
                        // the patch file is missing or invalid: drop it before downloading again
                        handler.post(Runnable {
                            // Reached when the source APK is valid but the patch is missing or
                            // bad. Posts run in order, so the entity keeps type 1 when the
                            // download post below hands it to the downloader.
                            entity.setUpgradetype(1)
                            try {
                                diffPatchfile.delete()
                            } catch (e: Exception) {
                                Logger.e("UpdateHelper", "Delete apk error.", e)
                            }
                        })
                    }
                } else {
                    Logger.i("FileUtils", "sourceFile=$sourceFile not exists")
                }
            }

            // Fallback whenever neither the target nor the patch path succeeded: delete any stale
            // target and start the downloader on the main thread.
            handler.post(Runnable {
                Logger.w("UpdateHelper", "downloadApk exists is not Valid delete!")
                try {
                    file.delete()
                } catch (e: Exception) {
                    Logger.e("UpdateHelper", "Delete apk error.", e)
                }

                Logger.i("UpdateHelper", "start download file path = " + file.absolutePath)
                // When install was requested, the download starts only on Wi-Fi; otherwise it is
                // dropped with no callback.
                if (install) {
                    if (!isWifiConnected(appContext)) return@Runnable
                }
                // The isBusy check stops a second concurrent download. The filter wraps the
                // listener and receives a lambda that calls downloadApk again with the same
                // arguments.
                if (!isBusy()) updateDownloader?.startDownload(entity, FileDownloadListenerFileter(appContext, entity, fileDownloadListener) { downloadApk(entity, install, callback) })

            })
        }

    }

    /**
     * True only when there is an active network, it is connected and its type is Wi-Fi.
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}

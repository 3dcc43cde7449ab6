/*
 * Configures the UpdateManager update SDK on first use and starts an update check from an
 * activity, sending the SDK's logs and callbacks to LogUtil. init must run before check, because
 * initSdk reads the lateinit application and appId and would throw if they were never set. The
 * first check configures the SDK once, guarded by an atomic flag. Later checks reuse that setup,
 * so a uid or channel that changes after the first check is not passed on. Every installer built
 * here shares the same listener objects, which only log.
 */
package app.feature.marker.p

import android.app.Activity
import android.app.Application
import com.ai.nuwa.common.util.AboutApp
import com.ai.nuwa.upgrade.api.UpgradeService
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.logs.ILogger
import com.dralavo.commonutil.system.RuntimeContext
import app.update.UpdateManager
import app.user.UserHelper
import c.k.b.util.LogUtil
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class UpgradeServiceImpl : UpgradeService {

    lateinit var application: Application
    lateinit var appId: String

    /**
     * The first initSdk call flips this to true. compareAndSet ensures that concurrent checks
     * configure the SDK only once.
     */
    val initialized = AtomicBoolean(false)

    override fun init(application: Application, appId: String) {
        this.application = application
        this.appId = appId
    }

    override fun check(context: Activity, silent: Boolean) {
        initSdk()

        // 检测更新
        val installerBuilder = UpdateManager.instance.createInstaller(context)
        installerBuilder.setDownloadListener(downloadListener)
        installerBuilder.setCheckListener(checkListener)
        // Passes 1 for a visible check and 0 for a silent one. What each value does is decided
        // inside the library.
        installerBuilder.build()
                .checkForUpdate(if (!silent) 1 else 0)
    }

    /**
     * These are declared after check but initialized in the constructor, so they already exist
     * before check can run.
     */
    val downloadListener = UpgradeDownloadListener()

    val checkListener = UpgradeCheckListener()

    val logger = UpgradeLogger()

    fun initSdk() {
        if (initialized.compareAndSet(false, true)) {
            UpdateManager.instance.apply {
                setAppId(appId)
                // Uppercasing first makes the suffix strip case-insensitive. For example,
                // "1.2.0-snapshot" becomes "1.2.0-SNAPSHOT" and then "1.2.0". The rest of the
                // string stays uppercase too, so "1.2.0-beta" becomes "1.2.0-BETA".
                setSourceVersion(RuntimeContext.getVersion().uppercase(Locale.getDefault()).replace("-SNAPSHOT", ""))
                setHdid(AboutApp.getHdid())
                setUid(UserHelper.uid.toString())
                setChannel(AboutApp.getChannel())
                setForceUpdate(false)
                setDebugEnabled(true)
                setLogger(logger)
                // prepareUpdate runs last, after every setting above has been applied, on the
                // builder returned by setAutoDelete.
                setAutoDelete(true).prepareUpdate(application)
            }
        }
    }

    class UpgradeLogger : ILogger {
        override fun d(tag: String, msg: String?) {
            LogUtil.d(tag, msg)
        }

        override fun e(tag: String, msg: String?) {
            LogUtil.e(tag, msg)
        }

        override fun e(tag: String, msg: String?, t: Throwable) {
            // LogUtil takes the throwable before the message, so the arguments are reordered here.
            // The throwable-only variant below passes an empty message.
            LogUtil.e(tag, t, msg)
        }

        override fun e(tag: String, t: Throwable) {
            LogUtil.e(tag, t, "")
        }

        override fun i(tag: String, msg: String?) {
            LogUtil.i(tag, msg)
        }

        override fun v(tag: String, msg: String?) {
            LogUtil.v(tag, msg)
        }

        override fun w(tag: String, msg: String?) {
            LogUtil.w(tag, msg)
        }
    }

    class UpgradeCheckListener : ICheckListener {
        override fun afterCheck() {
            LogUtil.e("UpgradeService", "afterCheck")
        }

        override fun beforeCheck() {
            LogUtil.e("UpgradeService", "beforeCheck")
        }
    }

    class UpgradeDownloadListener : IFileDownloadListener {
        override fun onCompleted(file: File, updateEntity: UpdateEntity) {
            LogUtil.i("UpgradeService", "onCompleted file=${file.absolutePath} $updateEntity")
        }

        override fun onError(throwable: Throwable) {
            LogUtil.e("UpgradeService", throwable, "onError")
        }

        override fun onProgress(progress: Long, total: Long) {
            LogUtil.i("UpgradeService", "onProgress progress=$progress total=$total")
        }

        override fun onStart() {
            LogUtil.i("UpgradeService", "onStart")
        }
    }
}

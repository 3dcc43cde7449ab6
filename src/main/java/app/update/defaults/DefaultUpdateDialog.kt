/*
 * Shows the default update prompts on the helper's context, and shows nothing unless that context
 * is a live Activity. The auto and manual dialogs offer download or dismiss. The force path shows
 * a progress dialog and starts downloading at once. The no-update dialog only confirms. Each
 * dialog shown is reported to DownloadNotifier through handleDialogAction, and so is each download
 * or cancel press.
 */
package app.update.defaults

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.widget.Toast
import app.log.Logger
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateHelper
import java.io.File

/**
 * 更新弹出框默认实现
 */

class DefaultUpdateDialog : IUpdateDialog {

    /**
     * Returns true only for an Activity that is neither finishing nor, on API 17 and above,
     * destroyed. A null or non-Activity context gives false, so a non-Activity context never gets
     * a dialog or toast.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun isActivityAlive(context: Context?): Boolean {
        if (context != null && context is Activity) {
            val activity = context
            if (activity.isFinishing) {
                Logger.w("DefaultUpdateRemind", "activity is finishing")
                return false
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                Logger.w("DefaultUpdateRemind", "activity is isDestroyed")
                return false
            }
            return true
        } else {
            return false
        }
    }

    override fun fileExsitsPrompt(updateInfo: UpdateEntity, file: File, fromCheck: Boolean) {
        //如果是检查时判断的话，表示需要弹出Dialog询问是否安装
        if (fromCheck)
            app.update.util.InstallPrompter.promptInstall(updateInfo, file)
        else//其他情况下，比如下载完成时需要提示的时候，直接安装
            app.update.util.InstallPrompter.install(file)
    }

    override fun showAutoUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper) {
        val context = updateHelper.context
        if (isActivityAlive(context)) {

            // context!! cannot throw here, because isActivityAlive returned true only for a
            // non-null Activity.
            val builder = AlertDialog.Builder(context!!)
            builder.setMessage(updateInfo.des)
            // Not cancelable, so it closes only through one of its two buttons, and each button
            // reports its action.
            builder.setCancelable(false)
            builder.setPositiveButton("立即下载", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // Passes true as a second argument, unlike the manual dialog, which uses the
                    // one-argument call.
                    updateHelper.startDownload(updateInfo, true)
                    handleDialogAction(ACTION_UPDATE)
                    Logger.i("DefaultUpdateRemind", "showAutoUpdateDialog: download ")
                    dialog.dismiss()
                }
            })
            builder.setNegativeButton("以后再说", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    handleDialogAction(ACTION_CANCEL)
                    dialog.dismiss()
                }
            })
            builder.create().show()
            // Reported only after show(); the log line below runs even when the activity was not
            // alive and nothing appeared.
            handleDialogAction(ACTION_SHOW)
        }
        Logger.i("DefaultUpdateRemind", "showAutoUpdateDialog: show ")
    }

    override fun showForceDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper) {
        val context = updateHelper.context
        if (isActivityAlive(context)) {
            // The final false makes the progress dialog non-cancelable, and the download starts
            // right after it appears.
            ProgressDialog.show(context, "更新中", "正在更新", false, false)
            handleDialogAction(ACTION_SHOW)
            updateHelper.startDownload(updateInfo)
        }
        Logger.i("DefaultUpdateRemind", "showForceDialog: show ")
    }

    override fun showIsDownloading(updateHelper: IUpdateHelper) {
        // Only a live activity gets the toast; otherwise the call does nothing.
        if (isActivityAlive(updateHelper.context))
            Toast.makeText(updateHelper.context!!, "新版本正在下载", Toast.LENGTH_SHORT).show()
    }

    override fun showManualUpdateDialog(updateInfo: UpdateEntity, updateHelper: IUpdateHelper) {
        val context = updateHelper.context
        if (isActivityAlive(context)) {
            val builder = AlertDialog.Builder(context!!)
            builder.setMessage(updateInfo.des)
            builder.setCancelable(false)
            builder.setPositiveButton("立即下载", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    updateHelper.startDownload(updateInfo)
                    handleDialogAction(ACTION_UPDATE)
                    Logger.i("DefaultUpdateRemind", "showManualUpdateDialog: download ")
                    dialog.dismiss()
                }
            })
            builder.setNegativeButton("以后再说", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    handleDialogAction(ACTION_CANCEL)
                    dialog.dismiss()
                }
            })
            builder.create().show()
            handleDialogAction(ACTION_SHOW)
        }
        Logger.i("DefaultUpdateRemind", "showManualUpdateDialog: show ")
    }

    override fun showNoUpdateDialog(updateHelper: IUpdateHelper) {
        val context = updateHelper.context
        if (isActivityAlive(context)) {
            val builder = AlertDialog.Builder(context!!)
            builder.setMessage("未检测到新版本")
            // Cancelable, unlike the update dialogs, because its only button dismisses it and
            // reports no action.
            builder.setCancelable(true)
            builder.setPositiveButton("确定", DismissClickListener)
            builder.create().show()
            handleDialogAction(ACTION_SHOW)
        }
        Logger.i("DefaultUpdateRemind", "showNoUpdateDialog: show ")
    }

    /**
     * Maps the three ACTION_ codes to DownloadNotifier callbacks; any other value is ignored.
     */
    fun handleDialogAction(action: Int) {
        when (action) {
            ACTION_SHOW -> app.update.util.DownloadNotifier.onDialogShown()
            ACTION_CANCEL -> app.update.util.DownloadNotifier.onCancelClicked()
            ACTION_UPDATE -> app.update.util.DownloadNotifier.onUpdateClicked()
            else -> {
            }
        }
    }

    companion object {

        /**
         * Distinct codes that handleDialogAction switches on.
         */
        const val ACTION_SHOW = 10
        const val ACTION_CANCEL = 9
        const val ACTION_UPDATE = 8
    }
}

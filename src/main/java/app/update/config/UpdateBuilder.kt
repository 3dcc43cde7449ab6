/*
 * Holds the settings one update check is built from. The strings default to empty rather than
 * null.
 */
package app.update.config

import android.content.Context
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateDialog

/**
 * Everything an UpdateHelper is built from; Installer fills it.
 */
class UpdateBuilder(val mContext: Context?, val fileDownloadListener: IFileDownloadListener) {
    /**
     * Installer leaves storagePath, yyno and ispType at their empty defaults.
     */
    var storagePath = ""
    var appId = ""
    var sourceVersion = ""
    var hdid = ""
    var yyno = ""
    var channel = ""
    var ispType = ""
    var netType = ""
    var osVersion = ""
    var uid = ""
    var country = ""
    var networkService: INetWorkService? = null
    var updateDialog: IUpdateDialog? = null
    var checkListener: ICheckListener? = null
    /**
     * Installer leaves installAfterDownload false. autoInstall stays true unless UpdateManager
     * says otherwise.
     */
    var installAfterDownload = false
    var autoInstall = true
}

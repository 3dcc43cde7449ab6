/*
 * Runs a version check through the helper's network service. A successful response body is parsed
 * by the helper and then passed to a config XML check, whose listener reports the outcome. A
 * network error skips that check and reports noNewVersion directly on the UI thread. Both paths
 * call onAfterCheck before reporting.
 */
package app.update.defaults

import app.log.Logger
import app.update.util.UiThreadUtils
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.listener.IConfigXmlChecker
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateChecker
import com.duowan.appupdatelib.listener.IUpdateHelper

class DefaultChecker : IUpdateChecker {
    private val configChecker: IConfigXmlChecker = ConfigXmlChecker()

    override fun checkVersion(url: String, params: RequestEntity, updateHelper: IUpdateHelper) {
        // If networkService is null, the safe call skips the request entirely and no helper
        // callback fires for this check.
        updateHelper.networkService?.checkForUpdate(url, params, object : INetWorkService.Callback {
            override fun onError(throwable: Throwable) {
                UiThreadUtils.runOnUiThread(Runnable {
                    updateHelper.onAfterCheck()
                    updateHelper.noNewVersion(updateHelper)
                    Logger.i(TAG, "check error " + throwable.message)
                }, 0)
            }

            override fun onSuccess(result: String) {
                processCheckResult(result, updateHelper)
            }
        })
    }

    /**
     * The entity from parseJson goes to the config checker unchanged, and a new listener is made
     * for each result.
     */
    override fun processCheckResult(result: String, updateProxy: IUpdateHelper) {
         val updateEntity = updateProxy.parseJson(result)
        configChecker.checkConfigPathXml(updateEntity, ConfigCheckListener(updateProxy))
    }

    companion object {
        const val TAG = "DefaultChecker"
    }
}

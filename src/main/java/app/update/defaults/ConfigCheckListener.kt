/*
 * Hands the result of a config XML check back to the UI thread. On both outcomes it first calls
 * onAfterCheck, then reports findNewVersion with the parsed entity on success, or noNewVersion on
 * error.
 */
package app.update.defaults

import app.log.Logger
import app.update.util.UiThreadUtils
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IConfigXmlChecker
import com.duowan.appupdatelib.listener.IUpdateHelper

internal class ConfigCheckListener(private val updateHelper: IUpdateHelper) : IConfigXmlChecker.Listener {

    override fun onError() {
        // The zero delay still posts the work, so the helper callbacks run on the UI thread
        // whichever thread reported the result.
        UiThreadUtils.runOnUiThread(Runnable {
            Logger.w(DefaultChecker.TAG, " processCheckResult onError")
            //请求完配置文件后，执行后续操作
            updateHelper.onAfterCheck()
            updateHelper.noNewVersion(updateHelper)
        }, 0)
    }

    override fun onSuccess(updateEntity: UpdateEntity) {
        UiThreadUtils.runOnUiThread( Runnable {
            Logger.i(DefaultChecker.TAG, " processCheckResult onSuccess")
            //请求完配置文件后，执行后续操作

            updateHelper.onAfterCheck()

            updateHelper.findNewVersion(updateEntity, updateHelper)
        }, 0)
    }
}

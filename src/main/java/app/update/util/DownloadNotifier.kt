/*
 * Sends each update event as one statistics record: the action name, a code that defaults to 0,
 * and the target version stored in UpdatePref.
 */
package app.update.util

import app.update.UpdateManager
import app.update.stat.StatisKeys
import com.yy.hiidostatis.api.StatisContent

/**
 * Reports what happens around an update (dialog shown, buttons, errors, a finished upgrade) to the
 * statistics.
 */
object DownloadNotifier {
    val instance: DownloadNotifier get() = this

    private fun report(action: String, code: Int = 0) {
        val content = StatisContent()
        content.put(StatisKeys.actionKey(), action)
        content.put(StatisKeys.codeKey(), code)
        content.put(StatisKeys.verKey(), UpdatePref.instance().targetVersion)
        StatisKeys.report(content)
    }

    fun notifyError(code: Int) = report("error", code)

    /**
     * The action is "upgraded:" followed by the source version, and the code is 0.
     */
    fun onUpgradeSuccess(manager: UpdateManager) = report("upgraded:" + manager.getSourceVersion())

    @JvmStatic
    fun onDialogShown() = report("dialog_show")

    @JvmStatic
    fun onCancelClicked() = report("dialog_cancel")

    @JvmStatic
    fun onUpdateClicked() = report("dialog_update")
}

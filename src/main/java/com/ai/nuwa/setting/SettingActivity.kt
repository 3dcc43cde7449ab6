/*
 * Settings screen that shows the version and channel, opens user, protocol and upgrade features
 * through services looked up with AxisServices, and logs a statistics event for each tap. On
 * builds whose version name contains -SNAPSHOT, onToolbarInit shows a debug section that reports
 * and switches between the test and production address. onResume and the logout dialog both call
 * setUserSectionVisible, so the user rows and the logout button follow the login state.
 */
package com.ai.nuwa.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.util.AboutApp
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.setting.api.SettingService
import com.ai.nuwa.upgrade.api.UpgradeService
import com.ai.nuwa.user.api.UserService
import app.dialog.CommonAlertDialog
import statistic.wellato.StatisticManager
import app.user.UserHelper
import c.k.b.util.TestAddressConfig
import app.axis.AxisServices
import app.toast2.ToastUtil
import tv.athena.util.RuntimeInfo
import java.util.Locale
import kotlin.system.exitProcess

class SettingActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen from the given activity with a plain explicit intent that carries no
         * extras or flags.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.setting_activity

    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.setting_actionbar_title)

        findViewById<TextView>(R.id.versionTv).apply {
            // Joins the version name and the channel with a hyphen; for example, version 2.1.0 on
            // channel store reads 2.1.0-store.
            text = RuntimeInfo.sVersionName + "-" + AboutApp.getChannel()
        }

        // Debug options are only offered on snapshot builds
        val isTestVersion = RuntimeInfo.sVersionName != null && RuntimeInfo.sVersionName!!.uppercase(Locale.US).contains("-SNAPSHOT")

        // Uppercasing with Locale.US lets both 1.4.0-snapshot and 1.4.0-SNAPSHOT match, whatever
        // the device locale; other builds get the debug section as GONE, so it takes no space.
        findViewById<LinearLayout>(R.id.debugLayout).visibility = if (isTestVersion) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The label is set once here from TestAddressConfig and is not refreshed afterwards.
        if (isTestVersion) {
            findViewById<TextView>(R.id.testSwitchTv).text = (
                    if (TestAddressConfig.isTestAddress()) {
                        "测试环境"
                    } else {
                        "正式环境"
                    }
                    )
        }
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        findViewById<RelativeLayout>(R.id.userProfileLayout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.accountManagerLayout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.userProtocolLayout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.privacyProtocolLayout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.checkUpgradeLayout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.clearCacheLayout).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.logoutLayout).setOnClickListener(clickListener)
        findViewById<RelativeLayout>(R.id.testSwitchLayout).setOnClickListener(clickListener)
    }

    /**
     * The listener is created with the activity, but its body runs only on a click, after the
     * layout exists. The when block compares the clicked view with fresh findViewById results in
     * order. Each branch logs one statistics event after starting its action.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            findViewById<RelativeLayout>(R.id.userProfileLayout) -> {
                // If no UserService is registered, the safe call skips navigation, but the event
                // is still logged; the other service branches behave the same way.
                AxisServices.getService(UserService::class.java)?.startUserProfileActivity(this)
                StatisticManager.instance.onEvent("31000", "0001")
            }
            findViewById<RelativeLayout>(R.id.accountManagerLayout) -> {
                AxisServices.getService(UserService::class.java)?.startAccountManageActivity(this)
                StatisticManager.instance.onEvent("31000", "0002")
            }
            findViewById<RelativeLayout>(R.id.userProtocolLayout) -> {
                AxisServices.getService(SettingService::class.java)?.showUserProtocol(this)
                StatisticManager.instance.onEvent("31000", "0004")
            }
            findViewById<RelativeLayout>(R.id.privacyProtocolLayout) -> {
                AxisServices.getService(SettingService::class.java)?.showPrivacyProtocol(this)
                StatisticManager.instance.onEvent("31000", "0005")
            }
            findViewById<RelativeLayout>(R.id.checkUpgradeLayout) -> {
                AxisServices.getService(UpgradeService::class.java)?.check(this, false)
                StatisticManager.instance.onEvent("31000", "0007")

            }
            findViewById<RelativeLayout>(R.id.clearCacheLayout) -> {
                // This branch only shows a tip toast and logs the event.
                ToastUtil.showToast(R.string.setting_clear_cache_tips)
                StatisticManager.instance.onEvent("31000", "0006")
            }
            findViewById<TextView>(R.id.logoutLayout) -> {
                // The event is logged when the dialog opens, before the user confirms or cancels.
                showLogoutDialog()
                StatisticManager.instance.onEvent("31000", "0008")
            }
            findViewById<RelativeLayout>(R.id.testSwitchLayout) -> {
                CommonAlertDialog(this@SettingActivity).apply {
                    setTitle(if (TestAddressConfig.isTestAddress()) "切换正式环境" else "切换到测试环境")
                    setContent("点击切换后，会重启应用")
                    setRightText("切换")
                    // Only button id 1 acts. The flag is flipped first because exitProcess ends
                    // the process, and nothing after it runs.
                    setListener { dialog, id ->
                        if (id == 1) {
                            TestAddressConfig.setTestAddress(!TestAddressConfig.isTestAddress())
                            exitProcess(0)
                        }
                    }
                    show()
                }
            }
        }
    }

    /**
     * On button id 1 it logs out through UserService, then hides the user rows and the logout
     * button at once instead of waiting for onResume. The hide runs even if no UserService is
     * found.
     */
    private fun showLogoutDialog() {
        CommonAlertDialog(this).apply {
            setTitle(R.string.setting_logout)
            setContent(R.string.setting_logout_dialog_content)
            setLeftText(R.string.common_cancel)
            setRightText(R.string.setting_logout_quit)
            setListener { _, idButtonClick ->
                if (idButtonClick == 1) {
                    AxisServices.getService(UserService::class.java)?.logout()
                    setUserSectionVisible(false)
                }
            }
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads UserHelper.isLogin each time the screen returns to the foreground, for example
        // after the profile or account screens close.
        setUserSectionVisible(UserHelper.isLogin)
    }

    /**
     * Shows or removes the user section and the logout button together, so neither appears without
     * the other.
     */
    fun setUserSectionVisible(visible: Boolean) {
        if (visible) {
            findViewById<LinearLayout>(R.id.userLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.logoutLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.userLayout).visibility = View.GONE
            findViewById<TextView>(R.id.logoutLayout).visibility = View.GONE
        }
    }
}

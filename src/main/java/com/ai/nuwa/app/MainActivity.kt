/*
 * Hosts the two bottom tabs, material and me, and swaps in fragments supplied by service lookups.
 * onToolbarInit builds tab items from view ids derived from TAB_NAMES and starts the privacy flow.
 * onToolbarReady then wires the clicks and stores each item as its view's tag so onClick can
 * recover it. onActivityReady selects the material tab. The privacy prompt must be accepted before
 * the upgrade check or the storage permission request runs, and declining it twice finishes the
 * activity.
 */
package com.ai.nuwa.app

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.axis.AxisServices
import c.k.b.util.Prefs
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.main.api.MaterialMainService
import com.ai.nuwa.upgrade.api.UpgradeService
import com.ai.nuwa.user.api.UserService
import statistic.wellato.StatisticManager
import ui.privacy.PrivacyDialog
import java.util.HashMap

class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Keyed by tab name; filled in onToolbarInit and read later by onToolbarReady and selectTab.
     */
    private val tabs = HashMap<String, MainTabItem>()

    private var currentTab: MainTabItem? = null

    override fun getLayoutId(): Int {
        return R.layout.app_main_activity
    }

    override fun createToolbar(inflater: LayoutInflater): Toolbar? {
        return null
    }

    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        window.navigationBarColor = resources.getColor(R.color.app_main_tab_bg_color)

        for (tab in TAB_NAMES) {
            // Ids are resolved by name, e.g. tab me looks up the id named main_tab_me.
            val resId = resources.getIdentifier("main_tab_$tab", "id", packageName)
            val layout = findViewById<ViewGroup>(resId)
            val item = MainTabItem(tab, layout)
            tabs[tab] = item
        }

        showPrivacyDialogIfNeeded()
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        for ((_, item) in tabs) {
            item.layout.tag = item
            item.layout.setOnClickListener(this)
        }
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        selectTab(TAB_MATERIAL)
    }

    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Exit needs two presses within 1500 ms: presses at 0 and 1200 ms exit, while presses at 0
        // and 2000 ms only show the toast again and restart the window.
        if (currentTime - lastBackPressTime > 1500) {
            lastBackPressTime = currentTime
            Toast.makeText(applicationContext, R.string.app_tips_exit_app, Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        val item = v.tag as MainTabItem
        selectTab(item.tab)
    }

    private fun showPrivacyDialogIfNeeded() {
        val showed = Prefs.getBooleanRes(R.string.app_sp_user_privacy_protocol_show, false)
        if (!showed) {
            // A result of 1 means accepted; committing the flag makes later launches skip the
            // dialog.
            PrivacyDialog.showPrivacy(this) { _, result ->
                if (result == 1) {
                    Prefs.putBooleanResCommit(R.string.app_sp_user_privacy_protocol_show, true)
                    checkUpgradeOrRequestPermissions()
                } else {
                    showPrivacyDialogAgain()
                }
            }
        } else {
            checkUpgradeOrRequestPermissions()
        }
    }

    private fun showPrivacyDialogAgain() {
        PrivacyDialog.showPrivacyAgain(this) { _, result ->
            if (result == 1) {
                Prefs.putBooleanResCommit(R.string.app_sp_user_privacy_protocol_show, true)
                checkUpgradeOrRequestPermissions()
            } else {
                // Declining the second prompt closes the activity.
                finish()
            }
        }
    }

    private fun checkUpgradeOrRequestPermissions() {
        if (hasPermissions(PERMISSIONS)) {
            val upgradeService = AxisServices.getService(UpgradeService::class.java)
            upgradeService?.check(this, true)
        } else {
            val tips = getString(R.string.app_storage_permissions_tips)
            requestPermissionsWithRationale(tips, 10086, PERMISSIONS)
        }
    }

    private fun selectTab(tab: String?) {
        if (TextUtils.isEmpty(tab)) {
            return
        }
        val item = tabs[tab] ?: return
        // Reselecting the current tab does nothing, so no fragment is shown again and no event is
        // logged.
        if (currentTab != null && TextUtils.equals(currentTab?.tab, tab)) {
            return
        }
        setTabSelected(currentTab, false)
        setTabSelected(item, true)
        currentTab = item

        val fragment = supportFragmentManager.findFragmentByTag(tab)
        val tx = supportFragmentManager.beginTransaction()
        val fragments = supportFragmentManager.fragments
        // Every attached fragment is hidden first, so after commit only the chosen tab's fragment
        // is visible.
        for (f in fragments) {
            tx.hide(f)
        }
        // Each tab's fragment is created once and added with the tab name as its tag, so later
        // selections find it and just show it; if the service lookup gives null, nothing is added.
        if (fragment == null) {
            var newFragment: Fragment? = null
            when (tab) {
                TAB_MATERIAL -> {
                    AxisServices.getService(MaterialMainService::class.java)?.let {
                        newFragment = it.newMaterialMainFragment()
                    }
                }
                TAB_ME -> {
                    AxisServices.getService(UserService::class.java)?.let {
                        newFragment = it.newUserMainFragment()
                    }
                }
                else -> {

                }
            }

            newFragment?.let {
                tx.add(R.id.main_content_fl, it, tab)
            }
        } else {
            tx.show(fragment)
        }
        tx.commit()
        // The material tab uses a white status bar; any other tab uses a light grey.
        window.statusBarColor = if (tab == TAB_MATERIAL) Color.WHITE else 0xFFF2F2F2.toInt()
        when (tab) {
            TAB_MATERIAL -> {
                StatisticManager.onEvent("10000", "1111")
            }
            TAB_ME -> {
                StatisticManager.onEvent("30000", "1111")
            }
            else -> {

            }
        }

    }

    private fun setTabSelected(item: MainTabItem?, selected: Boolean) {
        if (item == null) {
            return
        }
        // Only the first two children change their selected state, so each tab layout needs at
        // least two children.
        item.layout.getChildAt(0).isSelected = selected
        item.layout.getChildAt(1).isSelected = selected
    }

    data class MainTabItem(val tab: String, val layout: ViewGroup)

    companion object {

        private const val TAB_MATERIAL = "material"

        private const val TAB_ME = "me"

        private val TAB_NAMES = arrayOf(TAB_MATERIAL, TAB_ME)

        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}

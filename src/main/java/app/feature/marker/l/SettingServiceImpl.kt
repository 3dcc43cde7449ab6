/*
 * Opens the settings screen, shows three web pages in the app's in-app web view, and launches an
 * external chat app through a custom-scheme URI. Each web-page method reads its page title from a
 * string resource and passes the title with a fixed URL.
 */
package app.feature.marker.l

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.axis.AxisServices
import app.toast2.ToastUtil
import c.k.b.util.PackageUtil
import com.ai.nuwa.setting.R
import com.ai.nuwa.setting.SettingActivity
import com.ai.nuwa.setting.api.SettingService
import com.ai.nuwa.webview.api.WebViewService

class SettingServiceImpl : SettingService {

    override fun startSettingActivity(activity: Activity) {
        SettingActivity.launch(activity)
    }

    override fun showHelpCenter(activity: Activity) {
        val title = activity.getString(R.string.setting_help_center)
        val url = "http://app.example/index.php?r=web/Helper"
        // WebViewService is looked up on every call, and the safe call makes the method do
        // nothing, with no message, when no implementation is registered.
        AxisServices.getService(WebViewService::class.java)
                ?.openInternalPage(activity, url,title)
    }

    override fun showUserProtocol(activity: Activity) {
        val title = activity.getString(R.string.setting_user_protocol)
        val url = "http://app.example/index.php?r=web/userProtocol"
        AxisServices.getService(WebViewService::class.java)
                ?.openInternalPage(activity, url, title)
    }

    override fun showPrivacyProtocol(activity: Activity) {
        val title = activity.getString(R.string.setting_privacy_protocol)
        val url = "http://app.example/index.php?r=web/userPrivacy"
        AxisServices.getService(WebViewService::class.java)
                ?.openInternalPage(activity, url, title)
    }

    override fun joinQQGroup(activity: Activity): Boolean {
        // The package is checked before the intent is built, so an absent app gives a toast and
        // false, not a failed start.
        if (!PackageUtil.isPackageInstalled("com.tencent.mobileqq")) {
            ToastUtil.showToast(R.string.setting_qq_uninstalled)
            return false
        }

        // No action or component is set, so the system must match an activity from the URI scheme
        // alone. Any exception from startActivity, such as when no handler matches, is swallowed
        // and reported as false.
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DQQ_GROUP_KEY_PLACEHOLDER")
        return try {
            activity.startActivity(intent)
            true
        } catch (ignored: Exception) {
            false
        }
    }
}

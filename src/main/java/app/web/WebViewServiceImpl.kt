/*
 * Implements WebViewService. External URLs are handed to whichever app handles an ACTION_VIEW
 * intent, with a toast on failure; internal URLs open in InternalWebViewActivity with an optional
 * title.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import c.k.b.util.LogUtil
import app.toast2.ToastUtil
import com.ai.nuwa.webview.InternalWebViewActivity
import com.ai.nuwa.webview.R
import com.ai.nuwa.webview.api.WebViewService

internal class WebViewServiceImpl : WebViewService {

    override fun openExternalPage(activity: Activity, url: String) {

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        intent.data = uri

        try {
            // Start the activity only when some activity resolves the intent. If none does, or
            // resolving or starting throws, control falls through to the failure toast below.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                return
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, e, "openExternalPage fail")
        }
        ToastUtil.showToast(R.string.webview_open_external_fail)

    }

    override fun openInternalPage(activity: Activity, url: String, title: String?) {
        InternalWebViewActivity.start(activity, url, title)
    }

    companion object {
        private const val TAG = "WebViewService"
    }
}

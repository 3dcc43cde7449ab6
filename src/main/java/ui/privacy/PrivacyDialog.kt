/*
 * Shows the privacy consent dialog, in a first form and a repeat form, with a tappable link inside
 * its body. Each companion method builds a dialog with its own title, content and disagree text,
 * uses the same agree text, attaches the optional click listener and shows it. The setContent
 * override turns the first occurrence of the configured clickable text into a blue link. That link
 * opens the privacy URL in the in-app web view.
 */
package ui.privacy

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import app.axis.AxisServices
import app.dialog.CommonAlertDialog
import com.ai.nuwa.R
import com.ai.nuwa.common.widget.DialogInterface
import com.ai.nuwa.webview.api.WebViewService

internal class PrivacyDialog(activity: Activity) : CommonAlertDialog(activity, 0.8f) {

    companion object {

        /**
         * A null listener skips setListener entirely, and the dialog keeps whatever listener
         * CommonAlertDialog already holds.
         */
        fun showPrivacy(activity: Activity, clickListener: ((DialogInterface, Int) -> Unit)?) {
            PrivacyDialog(activity).apply {
                setTitle(R.string.app_user_privacy_title)
                setContent(R.string.app_user_privacy_content)
                setLeftText(R.string.app_user_privacy_disagree)
                setRightText(R.string.app_user_privacy_agree)
                if (clickListener != null) {
                    setListener(clickListener)
                }
            }.show()
        }

        /**
         * Same flow as showPrivacy, but it uses the repeat title, content and disagree strings,
         * while the agree text stays the same.
         */
        fun showPrivacyAgain(activity: Activity, clickListener: ((DialogInterface, Int) -> Unit)?) {
            PrivacyDialog(activity).apply {
                setTitle(R.string.app_user_privacy_title_again)
                setContent(R.string.app_user_privacy_content_again)
                setLeftText(R.string.app_user_privacy_disagree_again)
                setRightText(R.string.app_user_privacy_agree)
                if (clickListener != null) {
                    setListener(clickListener)
                }
            }.show()
        }
    }

    override fun initViews(context: Activity, dialog: Dialog) {
        super.initViews(context, dialog)
        // Aligns the body text to the start edge after the base class has set up its views.
        setContentGravity(Gravity.START)
    }

    override fun setContent(text: CharSequence): CommonAlertDialog {
        val url = activity.getString(R.string.app_user_privacy_url)
        val clickableText = activity.getString(R.string.app_user_privacy_clickable_text)
        val clickableTitle = activity.getString(R.string.app_user_privacy_web_title)
        val spannableString = SpannableString(text)
        val spannableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The service is looked up on each tap, so if none is registered the tap does
                // nothing.
                val api = AxisServices.getService(WebViewService::class.java)
                if (api != null) {
                    api.openInternalPage(activity, url, clickableTitle)
                }
            }

            // Overrides the default link look to blue text with no underline and no shadow.
            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.color = Color.BLUE
                paint.isUnderlineText = false
                paint.clearShadowLayer()
            }
        }
        // Only the first occurrence is linked, and the content must contain clickableText for the
        // range to be valid; for example, with content "Read the Privacy Policy" and clickable
        // text "Privacy Policy", start is 9 and end is 23.
        val start = text.indexOf(clickableText)
        val end = start + clickableText.length
        spannableString.setSpan(spannableSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.BLUE), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives taps when the text view uses LinkMovementMethod.
        getContentView().movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight that LinkMovementMethod draws behind a pressed link.
        getContentView().highlightColor = Color.TRANSPARENT
        super.setContent(spannableString)
        return this
    }
}

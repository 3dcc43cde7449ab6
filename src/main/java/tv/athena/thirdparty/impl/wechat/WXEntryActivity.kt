/*
 * Receives WeChat entry intents and hands each one to ThirdPartyHolder under WeChatLogin's entry
 * request code. The activity finishes itself whenever that dispatch returns true.
 */
package tv.athena.thirdparty.impl.wechat

import android.content.Intent
import android.os.Bundle
import app.core.thirdparty.impl.wechat.WeChatLogin
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import o.a.thirdparty.ThirdPartyHolder

class WXEntryActivity : AeFragmentActivity() {

    companion object {
        var logTag = "WXEntryActivity"
            private set
    }

    fun finishIf(shouldFinish: Boolean) {
        if (shouldFinish) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(logTag, "onCreate")
        // Result code 0 is always passed; any payload travels in the intent that started this
        // activity.
        finishIf(ThirdPartyHolder.dispatchActivityResult(WeChatLogin.ENTRY_REQUEST_CODE, 0, intent))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KLog.i(logTag, "onNewIntent")
        // A null new intent is replaced by an empty Intent, so the holder always receives a
        // non-null intent.
        finishIf(ThirdPartyHolder.dispatchActivityResult(WeChatLogin.ENTRY_REQUEST_CODE, 0, intent ?: Intent()))
    }
}

/*
 * Activity that WeChat opens to deliver a payment result. It hands the intent to the SDK, which
 * calls onReq or onResp, and each of these closes the activity.
 */
package com.ai.nuwa.pay.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // The response is handled and the activity finished on the UI thread, so
        // WeChatPay.handleResponse runs there.
        runOnUiThread {
            WeChatPay.handleResponse(resp)
            finish()
        }
    }

    private val wxApi: IWXAPI by lazy {
        // Reads WeChatPay's lateinit appId, so WeChatPay.init must run first or this throws.
        WXAPIFactory.createWXAPI(this, WeChatPay.getAppId())
    }
}

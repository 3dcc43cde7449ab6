package com.ai.nuwa.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import c.f.a.a.b.b_2
import c.k.b.util.LogUtil
import app.toast2.ToastUtil
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

class DouYinEntryActivity : Activity(), IApiEventHandler {

    private var douYinApi: DouYinOpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        douYinApi = b_2.a(this)
        douYinApi?.handleIntent(intent, this)
    }

    /**
     * Requests are only logged, and the activity stays open.
     */
    override fun onReq(request: c.f.a.a.a.d.a.a_2?) {
        LogUtil.i("DouYinEntryActivity", "onReq $request")
    }

    override fun onResp(resp: c.f.a.a.a.d.a.b_2?) {
        LogUtil.i("DouYinEntryActivity", "onResp $resp")

        // Only responses whose b() is 4 are cast and reported. The cast throws if such a response
        // is not b_2.
        if (resp?.b() == 4) {
            (resp as c.f.a.a.a.e.a_2.b_2).apply {
                LogUtil.e(
                    "DouYinEntryActivity",
                    "onResp errorCode=$a subErrorCode=$e errorMsg=$b state=$d"
                )
                if (d()) {
                    ToastUtil.showToast(R.string.share_success)
                }
                if (c()) {
                    ToastUtil.showToast(R.string.share_fail)
                }
            }
        }
        // Runs for every response, including null, so the screen closes after each callback.
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        LogUtil.e("DouYinEntryActivity", "onErrorIntent $intent")
    }
}

/*
 * Receives callbacks from the Douyin open SDK. onCreate creates the API and hands it the launching
 * intent, with this activity as the event handler. The SDK then calls onReq, onResp or
 * onErrorIntent. Requests and error intents are only logged. onResp logs the response, reports
 * share results of type 4 with a toast, and then closes the activity.
 */
package com.ai.nuwa.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import c.k.b.util.LogUtil
import app.toast2.ToastUtil
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

class DouYinEntryActivity : Activity(), IApiEventHandler {

    private var douYinApi: DouYinOpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        douYinApi = DouYinOpenApiFactory.create(this)
        douYinApi?.handleIntent(intent, this)
    }

    override fun onReq(request: com.bytedance.sdk.open.aweme.common.model.BaseReq?) {
        LogUtil.i("DouYinEntryActivity", "onReq $request")
    }

    override fun onResp(resp: com.bytedance.sdk.open.aweme.common.model.BaseResp?) {
        LogUtil.i("DouYinEntryActivity", "onResp $resp")

        // Only responses whose getType() is 4 are cast and reported. The cast throws if such a
        // response is not a Share.Response.
        if (resp?.getType() == 4) {
            (resp as com.bytedance.sdk.open.aweme.share.Share.Response).apply {
                LogUtil.e(
                    "DouYinEntryActivity",
                    "onResp errorCode=$errorCode subErrorCode=$subErrorCode errorMsg=$errorMsg state=$state"
                )
                // The success and cancel checks run independently, and a cancelled share shows the
                // share_fail string.
                if (isSuccess()) {
                    ToastUtil.showToast(R.string.share_success)
                }
                if (isCancel()) {
                    ToastUtil.showToast(R.string.share_fail)
                }
            }
        }
        // finish runs for every response, including those not of type 4, while onReq and
        // onErrorIntent leave the activity open.
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        LogUtil.e("DouYinEntryActivity", "onErrorIntent $intent")
    }
}

// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler): an app's entry
// activity receives requests and answers from the DouYin app through this.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}

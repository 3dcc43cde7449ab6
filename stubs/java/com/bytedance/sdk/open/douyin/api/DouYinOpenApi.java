// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.douyin.api.DouYinOpenApi): sends requests to the DouYin
// app and reads its answers from the intent that starts the app's entry activity.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    /** Passes the request or answer in intent to handler; false (after onErrorIntent) when there is none. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);

    /** Sends a share request to the DouYin app; false when it is incomplete or no client key is set. */
    boolean share(Share.Request request);
}

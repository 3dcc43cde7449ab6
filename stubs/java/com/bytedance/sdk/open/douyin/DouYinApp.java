// Stand-in for the DouYin app (no such class in the DouYin open SDK): the DouYin app is not on the device, so share
// requests sent through DouYinOpenApi are recorded here as the Bundles the app would receive, and answer() builds
// the intent with which the DouYin app would reply to the sender's entry activity.
package com.bytedance.sdk.open.douyin;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.share.Share;

import java.util.ArrayList;
import java.util.List;

public final class DouYinApp {
    private static final List<Bundle> received = new ArrayList<>();

    private DouYinApp() {
    }

    static synchronized void receive(Bundle request) {
        received.add(request);
    }

    /** The requests received so far, oldest first. */
    public static synchronized List<Bundle> receivedRequests() {
        return new ArrayList<>(received);
    }

    public static synchronized void clear() {
        received.clear();
    }

    /** The share answer to request (same state); addressed to the sender's entry activity when the request names it. */
    public static Intent answer(Bundle request, int errorCode, String errorMsg) {
        Share.Request req = new Share.Request();
        req.fromBundle(request);
        Share.Response resp = new Share.Response();
        resp.errorCode = errorCode;
        resp.errorMsg = errorMsg;
        resp.state = req.mState;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        if (req.callerPackage != null && req.fromEntry != null) {
            intent.setComponent(new ComponentName(req.callerPackage, req.fromEntry));
        }
        intent.putExtras(extras);
        return intent;
    }

    static int typeOf(Bundle extras) {
        return extras == null ? 0 : extras.getInt(BaseReq.KEY_TYPE, 0);
    }
}

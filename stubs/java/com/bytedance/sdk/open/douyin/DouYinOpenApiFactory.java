// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.douyin.DouYinOpenApiFactory): keeps the app's client key
// and makes DouYinOpenApi instances that talk to the stand-in DouYin app (DouYinApp).
package com.bytedance.sdk.open.douyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    static final String KEY_CLIENT_KEY = "_bytedance_params_client_key";
    private static volatile DouYinOpenConfig config;

    private DouYinOpenApiFactory() {
    }

    public static boolean init(DouYinOpenConfig openConfig) {
        if (openConfig == null || openConfig.clientKey == null || openConfig.clientKey.isEmpty()) {
            return false;
        }
        config = openConfig;
        return true;
    }

    public static DouYinOpenApi create(final Context context) {
        return new DouYinOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                int type = DouYinApp.typeOf(extras);
                if (handler == null) {
                    return false;
                }
                if (type == Share.TYPE_RESPONSE) {
                    handler.onResp(new Share.Response(extras));
                    return true;
                }
                if (type == Share.TYPE_REQUEST) {
                    Share.Request req = new Share.Request();
                    req.fromBundle(extras);
                    handler.onReq(req);
                    return true;
                }
                handler.onErrorIntent(intent);
                return false;
            }

            @Override
            public boolean share(Share.Request request) {
                DouYinOpenConfig c = config;
                if (c == null || request == null || !request.checkArgs()) {
                    return false;
                }
                request.callerPackage = context.getPackageName();
                Bundle bundle = new Bundle();
                request.toBundle(bundle);
                bundle.putString(KEY_CLIENT_KEY, c.clientKey);
                // The request only goes into DouYinApp's list, unlike the real SDK, which starts
                // the DouYin app's share activity with it as intent extras.
                DouYinApp.receive(bundle);
                return true;
            }
        };
    }
}

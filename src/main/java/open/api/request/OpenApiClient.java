/*
 * Starts screens with an authorization request packed into intent extras: openActivity targets a
 * class in the caller's own app, and openComponent targets a named component in another package.
 * Both validate the request, then write its fields, the client key and the caller package into one
 * Bundle. They choose task flags by whether the context is an Activity, and return false rather
 * than throw when the launch fails.
 */
package open.api.request;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import open.api.request.model.ApiModels;
import open.api.util.ComponentUtils;

/**
 * 客户侧与抖音开放平台应用请求对应的交互接口
 *
 */
public class OpenApiClient {
    /**
     * Both methods return false while this is null; its package name is sent as the caller
     * package.
     */
    public Context context;
    public String clientKey;

    public OpenApiClient(Context context, String clientKey) {
        this.context = context;
        this.clientKey = clientKey;
    }

    /**
     * 携带授权请求参数启动指定的 Activity
     */
    public boolean openActivity(Class activityClass, ApiModels.AuthReq authReq) {
        if (authReq == null || context == null) {
            return false;
        }

        if (!authReq.checkArgs()) {
            return false;
        }
        Bundle bundle = new Bundle();
        authReq.toBundle(bundle);
        // This is written after authReq.toBundle, so it replaces the request's own clientKey,
        // which is stored under the same key.
        bundle.putString("_bytedance_params_client_key", clientKey);
        bundle.putString("_bytedance_params_type_caller_package", context.getPackageName());
        final Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        final boolean isActivityContext = context instanceof Activity;
        if (isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // A context that is not an Activity cannot start an activity without NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 携带授权请求参数启动目标应用的指定组件
     *
     * @param authReq
     * @param packageName 目标应用包名
     * @param cls 目标组件类名
     * @param optionName 未指定来源入口时用于生成默认来源入口
     * @return
     */
    public boolean openComponent(ApiModels.AuthReq authReq, String packageName,
                                 String cls, String optionName,
                                 String component_openSDKName,
                                 String component_openSDKVersion) {
        // A null or empty packageName is rejected before anything else.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (authReq == null || context == null) {
            return false;
        }

        if (!authReq.checkArgs()) {
            return false;
        }
        Bundle bundle = new Bundle();
        authReq.toBundle(bundle);
        bundle.putString("_bytedance_params_client_key", clientKey);
        bundle.putString("_bytedance_params_type_caller_package", context.getPackageName());
        // A default source entry, built from the caller package and optionName, is added only when
        // the request carries none.
        if (TextUtils.isEmpty(authReq.fromEntry)) {
            bundle.putString("_bytedance_params_from_entry", ComponentUtils.buildComponentClassName(context.getPackageName(), optionName));
        }

        bundle.putString("_aweme_params_caller_open_sdk_name", component_openSDKName);
        bundle.putString("_aweme_params_caller_open_sdk_version", component_openSDKVersion);

        final Intent intent = new Intent();
        // The class name is built from the target package and cls through ComponentUtils.
        intent.setComponent(new ComponentName(packageName, ComponentUtils.buildComponentClassName(packageName, cls)));
        intent.putExtras(bundle);
        final boolean isActivityContext = context instanceof Activity;
        if (isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

// Stand-in for the QQ SDK (com.tencent.tauth.Tencent): QQ login for an app id. login() hands over to the stand-in
// QQ app (QqAuthority), whose answer reaches the listener later on the main thread; the session (token, openid)
// is kept on this instance.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** Extra of a result intent that carries the QQ app's JSON answer. */
    public static final String KEY_RESPONSE = "key_response";
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_API = 10102;

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAtMs;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Starts a login; the answer (or cancel) comes to listener asynchronously. Returns 0. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (QqAuthority.isCancelLogin()) {
                    listener.onCancel();
                    return;
                }
                try {
                    listener.onComplete(QqAuthority.issue(appId));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, "bad answer", e.getMessage()));
                }
            }
        });
        return 0;
    }

    /** Hands a login result intent to listener; false when the request code is not a QQ one. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_API) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad answer", response));
        }
        return true;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAtMs;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now, as text. */
    public void setAccessToken(String accessToken, String expiresIn) {
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.accessToken = accessToken;
        this.expiresAtMs = System.currentTimeMillis() + seconds * 1000;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresAtMs = 0;
    }
}

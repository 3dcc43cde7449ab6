// Stand-in for the QQ SDK (com.tencent.tauth.IUiListener): receives the outcome of a QQ login.
package com.tencent.tauth;

public interface IUiListener {
    /** value is the login answer, a JSONObject with openid, access_token and expires_in. */
    void onComplete(Object value);

    void onError(UiError error);

    void onCancel();
}

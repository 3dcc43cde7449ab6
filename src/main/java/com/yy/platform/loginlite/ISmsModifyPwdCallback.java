package com.yy.platform.loginlite;

/**
 * Password change result, where success also carries a result code and description.
 */
public interface ISmsModifyPwdCallback {
    void onSuccess(int reqId, int resultCode, String description);

    void onFail(int reqId, int resultType, int resultCode, String description);
}

/*
 * Result of a call that yields user info: YYInfo on success.
 */
package com.yy.platform.loginlite;

public interface IAuthInfoCallBack {
    void onSuccess(int reqId, YYInfo info);

    void onFail(int reqId, int resultType, int resultCode, String description);
}

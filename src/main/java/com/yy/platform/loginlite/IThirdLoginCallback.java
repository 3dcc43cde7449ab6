/*
 * Third-party login result: ThirdInfo on success, codes on failure.
 */
package com.yy.platform.loginlite;

public interface IThirdLoginCallback {
    void onSuccess(int reqId, ThirdInfo info);

    void onFail(int reqId, int resultType, int resultCode, String description);
}

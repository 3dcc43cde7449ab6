/*
 * SMS login result, or a further verification step with a code and description.
 */
package com.yy.platform.loginlite;

public interface ISmsLoginCallback extends IAuthInfoCallBack {
    void onNext(int reqId, int resultCode, String description, NextVerify verify);
}

package com.yy.platform.loginlite;

/**
 * Credential login result: user info, failure, or a further verification step.
 */
public interface ICreditLoginCallback extends IAuthInfoCallBack {
    void onNext(int reqId, NextVerify verify);
}

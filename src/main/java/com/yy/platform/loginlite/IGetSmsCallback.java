/*
 * SMS request result, where onNext adds a code, a description and a further verification step.
 */
package com.yy.platform.loginlite;

public interface IGetSmsCallback extends IBaseCallBack {
    void onNext(int reqId, int resultCode, String description, NextVerify verify);
}

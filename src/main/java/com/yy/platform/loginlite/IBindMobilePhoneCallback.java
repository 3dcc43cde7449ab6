/*
 * Phone binding result, or a further verification step through onNext.
 */
package com.yy.platform.loginlite;

public interface IBindMobilePhoneCallback extends IBaseCallBack {
    void onNext(int reqId, NextVerify verify);
}

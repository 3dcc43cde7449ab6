/*
 * Success or failure of a call that returns no data.
 */
package com.yy.platform.loginlite;

public interface IBaseCallBack {
    void onSuccess(int reqId);

    void onFail(int reqId, int resultType, int resultCode, String description);
}

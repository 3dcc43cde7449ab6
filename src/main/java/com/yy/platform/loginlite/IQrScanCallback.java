/*
 * QR scan result: app info text on success, codes on failure.
 */
package com.yy.platform.loginlite;

public interface IQrScanCallback {
    void onSuccess(int reqId, String appInfo);

    void onFail(int reqId, int resultType, int resultCode, String description);
}

/*
 * QR cancellation result, which adds nothing to the base success or failure.
 */
package com.yy.platform.loginlite;

public interface IQrCancelCallback extends IBaseCallBack {
}

/*
 * QR confirmation result, with only the base success and failure callbacks.
 */
package com.yy.platform.loginlite;

public interface IQrConfirmCallback extends IBaseCallBack {
}

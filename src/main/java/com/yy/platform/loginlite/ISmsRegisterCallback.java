/*
 * Registration result, with the same user-info success and failure as IAuthInfoCallBack.
 */
package com.yy.platform.loginlite;

public interface ISmsRegisterCallback extends IAuthInfoCallBack {
}

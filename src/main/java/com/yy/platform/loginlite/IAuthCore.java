/*
 * Declares the login core's client API: third-party login and binding, credential, password and
 * SMS login, SMS and email codes, registration, password change, phone binding, QR authorization
 * and one-time tokens. Every method that takes a callback returns an int, and every callback
 * method receives an int reqId. logout, the metrics setter and the token getters take no callback.
 */
package com.yy.platform.loginlite;

import java.util.Map;

public interface IAuthCore {
    int thirdLogin(String channel, String token, int type, String openId, String authUrl, String ext, IThirdLoginCallback callback);
    int thirdLoginWithBindPhone(String channel, String token, int type, String openId, String authUrl, String demoAppId, IThirdLoginCallback callback);
    /**
     * Unlike the other third-party calls, this one takes the uid as text and an otp, and it
     * answers through the same IThirdLoginCallback.
     */
    int bindThirdToken(String channel, String token, int type, String openId, String uid, String otp, String authUrl, String ext, IThirdLoginCallback callback);
    int creditLogin(long yyuid, ICreditLoginCallback callback);
    int creditLogin(long yyuid, String credit, ICreditLoginCallback callback);
    void logout(boolean clearCurrentUser);
    int passwordLogin(String phoneNumber, String password, String dynCode, IPasswordLoginCallback callback);
    int smsLogin(String phoneNumber, String smsCode, String codeKey, ISmsLoginCallback callback);
    int getSms(String phoneNumber, String smsType, String codeLength, String codeKey, IGetSmsCallback callback);
    void setWellatoMetricsApi(ILoginliteListener.ILoginliteWellatoMetricsStatisApi api);
    /**
     * The token getters come in pairs: one takes an explicit user id and one does not.
     */
    byte[] getServiceToken(long defaultYYUId);
    byte[] getOtp(long yyUId, String dynamicKey);
    byte[] getServiceToken();
    byte[] getOtp(String dynamicKey);
    int getEmailVerifyCode(String email, String newPwd, int flag, String lang, String codeKey, IBaseCallBack callback);
    int verifyEmailCode(String email, String verifyCode, int flag, String lang, String codeKey, IBaseCallBack callback);
    int verifySmsCode(String phone, String verifyCode, int flag, String lang, String codeKey, IBaseCallBack callback);
    int registerByVerifyCode(String account, String verifyCode, String password, String extra, IAuthInfoCallBack callback);
    int modifyPwdByVerifyCode(String account, String verifyCode, String newPwd, String extra, String codeKey, IBaseCallBack callback);
    int quickBindMobile(String code, long uid, String appId, String deviceId, String signParams, String method, String timestamp, String sign, Map<String, String> extData, IBaseCallBack callback);
    int getSmsWithBusiType(String phone, String smsType, String codeLength, int flag, String lang, String demoAppId, IGetSmsCallback callback);
    /**
     * The QR calls take a user id and the scanned code id. Only the scan callback carries data, as
     * app info text.
     */
    int qrScan(long yyuid, String qrCodeId, IQrScanCallback callback);
    int qrAuthCancel(long yyUid, String qrCodeId, IQrCancelCallback callback);
    int qrAuthConfirm(long yyuid, String qrCodeId, IQrConfirmCallback callback);
    int bindMobilePhone(String phone, long uid, String code, IBindMobilePhoneCallback callback);
}

package com.yy.platform.loginlite;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import base.service.rpc.core.ErrorCodes;
import rpc.request.TraceRequest;
import lib.common.core.ui.NextVerifyFlow;
import lib.common.core.ui.ThirdLoginLauncher;
import lib.common.core.ui.report.LoginReporter;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.loginlite.proto.BindMobileReq;
import com.yy.platform.loginlite.proto.BindMobileRsp;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.PwdLoginReq;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.QrCancelReq;
import com.yy.platform.loginlite.proto.QrCancelRsp;
import com.yy.platform.loginlite.proto.QrConfirmReq;
import com.yy.platform.loginlite.proto.QrConfirmRsp;
import com.yy.platform.loginlite.proto.QrScanReq;
import com.yy.platform.loginlite.proto.QrScanRsp;
import com.yy.platform.loginlite.proto.SendSmsReq;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;
import com.yy.platform.loginlite.proto.SmsModifyPwdReq;
import com.yy.platform.loginlite.proto.SmsModifyPwdRsp;
import com.yy.platform.loginlite.proto.SmsRegisterReq;
import com.yy.platform.loginlite.proto.SmsRegisterRsp;
import com.yy.platform.loginlite.proto.ThirdloginReq;
import com.yy.platform.loginlite.proto.ThirdloginRsp;
import com.yy.platform.loginlite.utils.CodeUtils;
import com.yy.platform.loginlite.utils.IpUtils;
import com.yy.platform.loginlite.utils.NetworkUtil;
import com.yy.platform.loginlite.utils.ThirdInfoUtils;
import com.yy.platform.loginlite.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public request method returns the id from rpcCall, or EREQUEST when a local check fails
 * before anything is sent; in that case the callback has already received onFail with EREQUEST as
 * its request id.
 */
public class AuthCore implements IAuthCore {
    /**
     * Passed as the second argument to CodeUtils.parseCode whenever a third-party response's
     * string rescode is turned into the int code reported and handed to onFail.
     */
    public static final int parseIntErrorCode = 99;

    /**
     * Returned instead of a request id when a method rejects its input locally, and also passed as
     * the reqId of the onFail call made before returning.
     */
    public static final int EREQUEST = -1;
    /**
     * Code sent with second onFail argument 3 for local input errors and for responses whose bytes
     * or JSON cannot be decoded.
     */
    public static final int CERROR = -10;
    /**
     * Used only by thirdLogin and thirdLoginWithBindPhone for an empty channel; bindThirdToken
     * reports the same case with CERROR.
     */
    public static final int TERROR = -10000;
    /**
     * Volatile so the unlocked null check in init sees a fully published reference; set once
     * inside init and never cleared here.
     */
    public static volatile AuthCore sInstance;
    public static String TAG = "authsdk";
    public static LogWrapper sLog;
    public static Handler sMainHandler;
    /**
     * Opaque session string returned by the server in password, SMS and getSms responses and
     * copied into the next such request; starts empty and is replaced on every response branch
     * that carries it, including plain failures.
     */
    public static String sSessionData = "";
    /**
     * Retry schedule placed in the rpcCall bundle under "retrystrategy": twelve entries of 5000,
     * summing to 60000; used by third-party, credit and password login.
     */
    public static ArrayList<Integer> sBRetryStrategy5s = new ArrayList<>(Collections.nCopies(12, new Integer(5000)));
    /**
     * Five entries of 10000, summing to 50000; used by the SMS login, getSms, SMS register and SMS
     * password change requests instead of the 5000 schedule.
     */
    public static ArrayList<Integer> sBRetryStrategy10s = new ArrayList<>(Collections.nCopies(5, new Integer(10000)));
    /**
     * When false, a NEXT_VER or VCODE_ERR answer is handed back through callback.onNext; when
     * true, NextVerifyFlow drives the second verification itself. Overwritten by init,
     * setAuthConfig and the isSdkAccomplish instance method.
     */
    public static boolean isSdkAccomplish = true;
    /**
     * Created and registered for connectivity changes during init; its getNetWorkType is called
     * once right after creation.
     */
    public static NetworkReceiver sNetWorkReceiver = null;
    /**
     * The application object when init received an Activity or Service, otherwise the context as
     * given; used for IP lookups, the network receiver and the verification and binding flows.
     */
    public Context appContext;
    /**
     * Extra key/value pairs copied into the ext JSON of every third-party login; may be null, in
     * which case nothing is added.
     */
    public Map<String, String> map;

    /**
     * Shares the AuthCore.class lock with the locked block in init, so a caller here waits until
     * init has finished filling in the instance; returns null before init.
     */
    public static synchronized IAuthCore getInstance() {
        return sInstance;
    }

    public static native byte[] getOtp(long appid, long uid, byte[] channelName, byte[] seedKey, byte[] clientInfo, byte[] expire, byte[] clientIp);

    public static String getSessionData() {
        return sSessionData;
    }

    /**
     * Same as the full init with no extra map, so third-party logins add only app_ver to their ext
     * JSON.
     */
    public static IAuthCore init(Context context, String appId, String channel, String region, AuthConfig authConfig, ILog logger) {
        return init(context, appId, channel, region, authConfig, logger, null);
    }

    /**
     * Double-checked locking: only the first successful call does any setup, and later calls
     * return the existing instance while ignoring every argument they pass, including a different
     * appId, region or map.
     */
    public static IAuthCore init(Context context, String appId, String channel, String region, AuthConfig authConfig, ILog logger, Map<String, String> map) {
        if (null == sInstance) {
            synchronized (AuthCore.class) {
                if (null == sInstance) {
                    // Because isRelease returns true, an empty or blank region only writes a log
                    // line; the IllegalArgumentException is thrown only when isRelease returns
                    // false.
                    if (null == region || region.trim().length() == 0) {
                        if (!isRelease()) {
                            throw new IllegalArgumentException("antiBizName is empty or null");
                        }
                        LoginLog.i("antiBizName is empty or null");
                    }
                    // These static report fields are filled before anything else so every later
                    // WellatoReport record carries the app id, system value 2, the device as
                    // manufacturer_model and the OS as "Android" plus the release string.
                    WellatoReport.CReportResponse.mAppId = appId;
                    WellatoReport.CReportResponse.mSys = 2;
                    WellatoReport.CReportResponse.mDevice = Build.MANUFACTURER + "_" + Build.MODEL;
                    WellatoReport.CReportResponse.mOS = "Android" + Build.VERSION.RELEASE;

                    // Libraries are loaded in this fixed order, with the C++ runtime and crypto
                    // library ahead of the ones after them, and all before AuthInfo.init and the
                    // rest of setup run.
                    LocalLoadLibraryUtils.loadLibrary(context, "c++_shared");
                    LocalLoadLibraryUtils.loadLibrary(context, "crypto.1.1");
                    LocalLoadLibraryUtils.loadLibrary(context, "ssl.1.1");
                    LocalLoadLibraryUtils.loadLibrary(context, "yyauthlite");
                    LocalLoadLibraryUtils.loadLibrary(context, "DeviceIdentifier");

                    // The constructor stores the logger in a static field, so LogWrapper.i uses it
                    // from here on; a null logger makes it fall back to android.util.Log.
                    sLog = new LogWrapper(logger);
                    // authConfig is used without a null check, so init needs a non-null config.
                    isSdkAccomplish = authConfig.isSdkAccomplish();
                    AuthInfo.init(context, appId, channel, region, authConfig.isOverseas(), authConfig.isEnableRisk(), map);
                    // Bound to the main looper of the given context; creditLogin posts its local
                    // failure through it so that callback runs on the main thread.
                    sMainHandler = new Handler(context.getMainLooper());
                    // The instance is published to the static field first and then its map and
                    // appContext are set; all of this stays inside the lock that getInstance also
                    // takes.
                    sInstance = new AuthCore();
                    sInstance.map = map;
                    // Activity and Service are reduced to their Application so the singleton, the
                    // receiver registration and later lookups use the application rather than the
                    // component passed in.
                    if (context instanceof Activity) {
                        sInstance.appContext = ((Activity) context).getApplication();
                    } else if (context instanceof Service) {
                        sInstance.appContext = ((Service) context).getApplication();
                    } else {
                        sInstance.appContext = context;
                    }
                    // Registered on appContext for ConnectivityManager.CONNECTIVITY_ACTION; no
                    // unregister call appears in this class.
                    sNetWorkReceiver = new NetworkReceiver(sInstance.appContext);
                    sNetWorkReceiver.getNetWorkType();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    sInstance.appContext.registerReceiver(sNetWorkReceiver, filter);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true unconditionally, which decides the outcome of the region check in init.
     */
    public static boolean isRelease() {
        return true;
    }

    /**
     * Static synchronized, so it takes the same AuthCore.class lock as getInstance and the init
     * block before forwarding to AuthInfo.
     */
    public static synchronized void setABTest(int abId) {
        AuthInfo.setABTest(abId);
    }

    public static synchronized void setRegionSet(String set) {
        AuthInfo.setRegionSet(set);
    }

    /**
     * The session string set here is what passwordLogin, smsLogin and getSms put into their next
     * request; response handlers call it with the server's value.
     */
    public static void setSessionData(String sessionData) {
        sSessionData = sessionData;
    }

    /**
     * Instance method that writes the static field, so the change applies to every caller of this
     * singleton.
     */
    public void isSdkAccomplish(boolean isSdkAccomplish) {
        AuthCore.isSdkAccomplish = isSdkAccomplish;
    }

    /**
     * Shared by thirdLogin and thirdLoginWithBindPhone: builds the ext JSON, sends Thirdlogin to
     * UdbApp.ThirdloginServer.ThirdloginObj and returns the rpcCall request id. bindMobile decides
     * whether a server-side failure opens the bind screen or goes to onFail; demoAppId is used
     * only on that bind path.
     */
    private int innerThirdLogin(final String channel, final String token, final int tokenType, final String oid, final String authUrl, String ext, final boolean bindMobile, final String demoAppId, final IThirdLoginCallback callback) {
        // merge the app version and the extra map into the ext JSON
        JSONObject data;
        // If ext is not valid JSON the JSONException is caught and printed, and ext is sent
        // unchanged without app_ver or map entries.
        try {
            if (TextUtils.isEmpty(ext)) {
                data = new JSONObject();
            } else {
                data = new JSONObject(ext);
            }
            String appVer = AuthInfo.getAppVer();
            data.put("app_ver", appVer == null ? "" : appVer);
            // Map entries are put after app_ver, so a map key equal to "app_ver" or to a key
            // already in ext replaces that value. Example: ext {"bind_mobile":"true"}, app version
            // "1.0" and map {a=b} give an object holding bind_mobile "true", app_ver "1.0" and a
            // "b".
            if (this.map != null) {
                if (this.map.size() > 0) {
                    for (String key : this.map.keySet()) {
                        data.put(key, this.map.get(key));
                    }
                }
            }
            ext = data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The app id, device id, client system and region come from AuthInfo's header at call
        // time, so AuthInfo must already be initialised by init.
        final ThirdloginReq req = ThirdloginReq.newBuilder()
                .setVersion(1)
                .setAppid(AuthInfo.getHeader().getAppId())
                .setChannel(channel)
                .setToken(token)
                .setTokenType(tokenType)
                .setOpenid(oid)
                .setAuthUrl(authUrl)
                .setDeviceid(AuthInfo.getHeader().getDeviceId())
                .setClientSys(AuthInfo.getHeader().getSys())
                .setExtInfo(ext)
                .setRegion(AuthInfo.getHeader().getRegion())
                .build();
        LoginLog.printSep(TAG, "thirdLogin");
        LoginLog.start(TAG, "thirdLogin", "thirdLogin: channel=" + channel + ",oid=" + oid);
        // The region set from AuthInfo, when present, travels as a trace entry under AuthInfo's
        // key; when it is null the trace map stays empty. Every request method here builds this
        // map the same way.
        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);
        // The second and third arguments name the server object and the function; the protobuf
        // bytes of req are the payload.
        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.ThirdloginServer.ThirdloginObj",
                "Thirdlogin",
                req.toByteArray(),
                "", trace, null, null);
        Bundle bundle = new Bundle();

        // Every request in this class sets "neverbind" true; only some add a retry schedule, and
        // this one uses the 5000 list.
        bundle.putBoolean("neverbind", true);
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        // Start time captured before the call; each callback subtracts it to fill mRtt, so the
        // report includes queueing and retries.
        final long bTime = System.currentTimeMillis();
        // rpcCall returns the request id at once; onFail or onSuccess below runs later with that
        // same id.
        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "thirdLogin";
                ret.mSucceed = 2;
                ret.mUserInfo = token;
                LoginLog.fail(TAG, "thirdLogin", "thirdLogin fail,reqId= " + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                // Only an extra log line when the device's current address is IPv6; it does not
                // change the result.
                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "thirdLogin", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "thirdLogin");

                // An SDK code other than 1 is reported as second argument 0 with the SDK code; an
                // SDK code of 1 means the failure is described by the server code, reported as
                // second argument 1. Example: svcSdkCode 1 and svcSrvCode 500 give onFail(reqId,
                // 1, 500, SrvCode.desc(500)) and mErrType 2.
                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                // The report is sent after the callback, so a callback that throws stops the
                // report from being sent.
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "thirdLogin";
                    ret.mUserInfo = token;
                    ThirdloginRsp rsp = ThirdloginRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    // The third-party server answers with a string code; only the exact string "0"
                    // counts as success.
                    if (rsp.getRescode().equals("0")) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        JSONObject data = new JSONObject(rsp.getData());
                        ThirdInfo thirdInfo = new ThirdInfo();
                        ThirdInfoUtils.unPack(data, thirdInfo);
                        // Credentials are saved before onSuccess so code run from the callback can
                        // already read them from AuthInfo.
                        AuthInfo.saveAuth(thirdInfo.mUid, thirdInfo.mCredit, thirdInfo.mTS * 1000L); //need s -=> ms
                        LoginLog.success(TAG, "thirdLogin", "thirdLogin success,chanel=" + channel + ",oid=" + oid
                                + ",reqId=" + reqId + ",thirdAuthSrvCode:"
                                + rsp.getRescode() + ",thirdAuthSrvDesc:" + rsp.getMessage());
                        LoginLog.printSep(TAG, "thirdLogin");
                        callback.onSuccess(reqId, thirdInfo);
                        // Runs after the caller's onSuccess, with the uid just saved.
                        AntiHelper.checkAntiCode(thirdInfo.mUid);
                    } else {
                        // The string rescode is converted to an int for the report and for onFail;
                        // the message text is passed along unchanged.
                        int resCode = CodeUtils.parseCode(rsp.getRescode(), parseIntErrorCode);
                        ret.mErrType = 5;
                        ret.mErrCode = resCode;
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getMessage();
                        LoginLog.fail(TAG, "thirdLogin", "thirdLogin fail,chanel=" + channel + ",openid=" + oid
                                + ",reqId=" + reqId + ",thirdAuthSrvCode:"
                                + rsp.getRescode() + ",thirdAuthSrvDesc:" + rsp.getMessage());
                        LoginLog.printSep(TAG, "thirdLogin");
                        // With bindMobile set, a server-side failure does not reach onFail here;
                        // the response and callback are handed to ThirdLoginLauncher, which
                        // receives this instance, appContext, reqId, demoAppId and channel.
                        if (bindMobile) {
                            ThirdLoginLauncher.toThirdLoginBindActivity(sInstance, appContext, reqId, demoAppId,
                                    channel, rsp, callback);
                        } else {
                            callback.onFail(reqId, 4, resCode, rsp.getMessage());
                        }
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (Exception e) {
                    LoginLog.fail(TAG, "thirdLogin", "thirdLogin fail,chanel=" + channel + ",oid=" + oid
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "thirdLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    @Override
    public int thirdLogin(String channel, String token, int type, String openId, String authUrl, String ext, IThirdLoginCallback callback) {
        if (TextUtils.isEmpty(channel)) {
            LoginLog.i("thirdLogin channel is null or empty");
            callback.onFail(EREQUEST, 3, TERROR, "channel is empty");
            return EREQUEST;
        }
        return innerThirdLogin(channel, token, type, openId, authUrl, ext, false, "", callback);
    }

    @Override
    public int thirdLoginWithBindPhone(String channel, String token, int type, String openId, String authUrl, String demoAppId, IThirdLoginCallback callback) {
        if (TextUtils.isEmpty(channel)) {
            LoginLog.i("thirdLoginWithBindPhone channel is null or empty");
            callback.onFail(EREQUEST, 3, TERROR, "channel is empty");
            return EREQUEST;
        }
        return innerThirdLogin(channel, token, type, openId, authUrl, "{\"bind_mobile\":\"true\"}", true, demoAppId, callback);
    }

    @Override
    public int bindThirdToken(String channel, String token, int type, String openId, String uid, String otp, String authUrl, String ext, IThirdLoginCallback callback) {
        if (TextUtils.isEmpty(channel)) {
            LoginLog.i("bindThirdToken channel is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "channel is empty");
            return EREQUEST;
        }
        return bindThirdTokenFromService(channel, token, type, openId, uid, otp, authUrl, ext, callback);
    }

    /**
     * Public and without the channel check, so calling it directly skips validation. It sends
     * BindThirdUserByUid to the same third-party server object and returns the rpcCall request id.
     */
    public int bindThirdTokenFromService(String channel, String token, int type, String openId, String uid, String otp, String authUrl, String ext, final IThirdLoginCallback callback) {
        LoginLog.i("bind third token from service,uid=" + uid);
        // Unlike the login request, this one carries the uid and the otp token so the server can
        // attach the third-party account to an existing user; ext is passed as given, without the
        // app_ver merge.
        final ThirdloginReq req = ThirdloginReq.newBuilder()
                .setVersion(1)
                .setAppid(AuthInfo.getHeader().getAppId())
                .setChannel(channel)
                .setToken(token)
                .setTokenType(type)
                .setOpenid(openId)
                .setUid(uid)
                .setOptToken(otp)
                .setAuthUrl(authUrl)
                .setDeviceid(AuthInfo.getHeader().getDeviceId())
                .setClientSys(AuthInfo.getHeader().getSys())
                .setExtInfo(ext)
                .setRegion(AuthInfo.getHeader().getRegion())
                .build();

        Map<String, String> trace = new HashMap<>();

        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.ThirdloginServer.ThirdloginObj",
                "BindThirdUserByUid",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                // On success the returned credentials are saved through AuthInfo.saveAuth, so a
                // bind that succeeds also leaves this user logged in locally.
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "bindThirdUserByUid";
                    ret.mUserInfo = token;
                    ThirdloginRsp rsp = ThirdloginRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    if (rsp.getRescode().equals("0")) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        JSONObject data = new JSONObject(rsp.getData());
                        ThirdInfo thirdInfo = new ThirdInfo();
                        ThirdInfoUtils.unPack(data, thirdInfo);
                        AuthInfo.saveAuth(thirdInfo.mUid, thirdInfo.mCredit, thirdInfo.mTS * 1000L); //need s -=> ms
                        LoginLog.i("bind third token success,chanel=" + channel + ",oid=" + openId
                                + ",reqId=" + reqId + ",thirdAuthSrvCode:"
                                + rsp.getRescode() + ",thirdAuthSrvDesc:" + rsp.getMessage()
                                + ",ts=" + thirdInfo.mTS);
                        callback.onSuccess(reqId, thirdInfo);
                        AntiHelper.checkAntiCode(thirdInfo.mUid);
                    } else {
                        int resCode = CodeUtils.parseCode(rsp.getRescode(), parseIntErrorCode);
                        ret.mErrType = 5;
                        ret.mErrCode = resCode;
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getMessage();
                        LoginLog.i("bind third token fail,chanel=" + channel + ",oid=" + openId
                                + ",reqId=" + reqId + ",thidAuthSrvCode:"
                                + rsp.getRescode() + ", thirdAuthSrvDesc:" + rsp.getMessage());
                        callback.onFail(reqId, 4, resCode, rsp.getMessage());
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);

                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("bind third token call fail,chanel=" + channel + ",oid=" + openId
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                } catch (JSONException e) {
                    LoginLog.i("bind third token call fail,chanel=" + channel + ",oid=" + openId
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                } catch (NumberFormatException e) {
                    LoginLog.i("bind third token call fail,chanel=" + channel + ",oid=" + openId
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "bindThirdUserByUid";
                ret.mSucceed = 2;
                ret.mUserInfo = token;
                LoginLog.i("bind third token for service fail,reqId= " + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }
        });
    }

    @Override
    public int creditLogin(final long yyuid, ICreditLoginCallback callback) {
        return creditLogin(yyuid, AuthInfo.getCredit(yyuid), callback);
    }

    @Override
    public int creditLogin(final long yyuid, String credit, final ICreditLoginCallback callback) {
        // Sends only when yyuid is non-zero and credit is non-empty; otherwise the code after this
        // block reports the failure asynchronously and returns EREQUEST.
        if (yyuid != 0 && !credit.isEmpty()) {
            // The user travels as the decimal string of yyuid, for example 12345 becomes "12345",
            // next to the stored credit and AuthInfo's header.
            final CreditLoginReq req = CreditLoginReq.newBuilder()
                    .setUser(String.valueOf(yyuid))
                    .setCredit(credit)
                    .setPrheader(AuthInfo.getHeader())
                    .build();
            LoginLog.printSep(TAG, "creditLogin");
            LoginLog.start(TAG, "creditLogin", "creditLogin yyuid: " + yyuid);
            Map<String, String> trace = new HashMap<>();
            String regionSet = AuthInfo.getRegionSet();
            if (regionSet != null)
                trace.put(AuthInfo.getRegionSetKey(), regionSet);
            // Addressed to LoginByCredit on UdbApp.LoginServer.LoginObj, with the 5000 retry
            // schedule.
            TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody("", "UdbApp.LoginServer.LoginObj", "LoginByCredit", req.toByteArray(), "", trace, null, null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("neverbind", true);
            bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

            final long bTime = System.currentTimeMillis();

            return YYServiceCore.getInstance().rpcCall(body, bundle,
                    null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {

                        @Override
                        public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                            long rtt = System.currentTimeMillis() - bTime;

                            WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                            ret.mRtt = rtt;
                            ret.mEventType = "creditLogin";
                            ret.mSucceed = 2;
                            ret.mUserInfo = String.valueOf(yyuid);
                            LoginLog.fail(TAG, "creditLogin", "creditLogin fail,uid=" + yyuid
                                    + ",reqId=" + reqId
                                    + ",svcSdkCode:" + svcSdkCode
                                    + ",svcSrvCode: " + svcSrvCode
                                    + ",svcEx:" + svcEx.getMessage());

                            if (IpUtils.getIPAddress(appContext).isIPv6) {
                                LoginLog.fail(TAG, "creditLogin", "TYPE_MOBILE,ipv6");
                            }
                            LoginLog.printSep(TAG, "creditLogin");

                            if (svcSdkCode != 1) {
                                ret.mErrType = 1;
                                ret.mErrCode = svcSdkCode;
                                ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                                callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                            } else {
                                ret.mErrType = 2;
                                ret.mErrCode = svcSrvCode;
                                ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                                callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                            }
                            ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                            ret.mTraceId = traceId;
                            // Unlike the other login methods, credit login reports only while
                            // NetworkUtil says the network is connected, both on failure and on
                            // success.
                            if (NetworkUtil.isNetworkConnected()) {
                                WellatoReport.getInstance().report2Hido(ret);
                                WellatoReport.getInstance().report2Metric(ret);
                            }
                        }

                        @Override
                        public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                            try {
                                long rtt = System.currentTimeMillis() - bTime;

                                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                                ret.mRtt = rtt;
                                ret.mEventType = "creditLogin";
                                ret.mUserInfo = String.valueOf(yyuid);
                                byte[] data = responseData.mResponseData;
                                CreditLoginRsp rsp = CreditLoginRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                                // On SUCCESS the user data is unpacked into a YYInfo, mIsNewUser
                                // is forced to false because a credit login is for an existing
                                // account, and the new credit replaces the saved one through
                                // saveAuth.
                                if (rsp.getErrcode() == Errcode.SUCCESS) {
                                    ret.mErrCode = 0;
                                    ret.mErrType = 0;
                                    ret.mSucceed = 0;
                                    YYInfo info = new YYInfo();
                                    UserInfoUtils.unPack(rsp.getUserData(), info);
                                    info.mTS = rsp.getServerTime();
                                    info.mIsNewUser = false;
                                    info.mUrl = rsp.getUrl();
                                    info.extjsstr = rsp.getExtjsstr();
                                    AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS * 1000L); //need s -=> ms
                                    LoginLog.success(TAG, "creditLogin", "creditLogin success,uid=" + yyuid
                                            + ",reqId=" + reqId + ",authSrvCode:"
                                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                                    LoginLog.printSep(TAG, "creditLogin");
                                    callback.onSuccess(reqId, info);
                                    AntiHelper.checkAntiCode(info.mUid);
                                } else {
                                    // Any other Errcode is a server-side refusal: second argument
                                    // 4 with the numeric errcode and the server's description.
                                    ret.mErrType = 5;
                                    ret.mErrCode = rsp.getErrcodeValue();
                                    ret.mSucceed = 2;
                                    ret.mErrDesc = rsp.getDescription();
                                    LoginLog.fail(TAG, "creditLogin", "creditLogin fail,uid=" + yyuid
                                            + ",reqId=" + reqId + ",authSrvCode:"
                                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                                    LoginLog.printSep(TAG, "creditLogin");
                                    callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                                }
                                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                                ret.mTraceId = traceId;
                                if (NetworkUtil.isNetworkConnected()) {
                                    WellatoReport.getInstance().report2Hido(ret);
                                    WellatoReport.getInstance().report2Metric(ret);
                                }
                            } catch (InvalidProtocolBufferException e) {
                                LoginLog.fail(TAG, "creditLogin", "creditLogin fail,uid=" + yyuid
                                        + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                                LoginLog.printSep(TAG, "creditLogin");
                                callback.onFail(reqId, 3, CERROR, e.getMessage());
                            }
                        }
                    });
        }
        // Local failure path for uid 0 or empty credit; nothing is sent to the server.
        LoginLog.i("creditLogin uid is 0, or credit is empty");
        // The request id is the current time in milliseconds cast to int, which keeps only the low
        // 32 bits and can be negative.
        final int reqId = (int) System.currentTimeMillis();
        // The failure is posted to the main handler, so the caller gets EREQUEST back first and
        // onFail runs afterwards on the main thread.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = 0;
                ret.mEventType = "creditLogin";
                ret.mUserInfo = String.valueOf(yyuid);
                ret.mErrType = 4;
                // Reported with mRtt 0, mErrType 4, mSucceed 1 and code -11, whose text comes from
                // ResCodeDef.AuthSdkErrorCode; the trace id is the current time as a string.
                ret.mErrCode = -11;
                ret.mSucceed = 1;
                ret.mErrDesc = ResCodeDef.AuthSdkErrorCode.desc(ret.mErrCode);
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = String.valueOf(System.currentTimeMillis());
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);

                callback.onFail(reqId, 3, -11, ResCodeDef.AuthSdkErrorCode.desc(ret.mErrCode));
            }
        });
        // Returned while the posted failure is still pending, which differs from the other checks
        // that call onFail before returning.
        return EREQUEST;
    }

    @Override
    public void logout(final boolean clearCurrentUser) {
        LoginLog.clear();
        AuthInfo.logout(clearCurrentUser);
    }

    @Override
    public int passwordLogin(final String phoneNumber, final String password, final String dynCode, final IPasswordLoginCallback callback) {

        if (TextUtils.isEmpty(phoneNumber)) {
            LoginLog.i("passwordLogin account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }

        // The password is sent as YYLoginliteUtils.getPasswdSha1(password), never in plain form; a
        // null dynCode becomes "", and the session data from the last response is attached so the
        // server can link this attempt to an earlier verification step.
        final PwdLoginReq req = PwdLoginReq.newBuilder()
                .setUser(phoneNumber)
                .setPassword(YYLoginliteUtils.getPasswdSha1(password))
                .setPrheader(AuthInfo.getHeader())
                .setDynCode(dynCode == null ? "" : dynCode)
                .setSessiondata(sSessionData != null ? sSessionData : "")
                .build();
        LoginLog.printSep(TAG, "passwordLogin");
        LoginLog.start(TAG, "passwordLogin", "passwordLogin account: " + phoneNumber);

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.LoginServer.LoginObj",
                "LoginByPwd",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy5s);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "passwordLogin";
                ret.mSucceed = 2;
                ret.mUserInfo = phoneNumber;
                LoginLog.fail(TAG, "passwordLogin", "passwordLogin fail,acc=" + phoneNumber
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "passwordLogin", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "passwordLogin");

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "passwordLogin";
                    ret.mUserInfo = phoneNumber;
                    PwdLoginRsp rsp = PwdLoginRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    // On SUCCESS the user data, server time, url and extjsstr fill a YYInfo, and
                    // the credentials are saved before onSuccess; mIsNewUser is not set on this
                    // path.
                    if (rsp.getErrcode() == Errcode.SUCCESS) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        YYInfo info = new YYInfo();
                        UserInfoUtils.unPack(rsp.getUserData(), info);
                        info.mTS = rsp.getServerTime();
                        info.mUrl = rsp.getUrl();
                        info.extjsstr = rsp.getExtjsstr();
                        AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS * 1000L); //need s -=> ms
                        LoginLog.success(TAG, "passwordLogin", "passwordLogin success,acc=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");
                        callback.onSuccess(reqId, info);
                        AntiHelper.checkAntiCode(info.mUid);
                    } else if (rsp.getErrcode() == Errcode.NEXT_VER) {//需要二次验证
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        NextVerify nextVerify = new NextVerify();
                        nextVerify.mDynVer = rsp.getDynVer();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "passwordLogin", "passwordLogin need NextVerify,acc=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");
                        // With isSdkAccomplish false the caller receives onNext with the code,
                        // description and NextVerify; otherwise NextVerifyFlow.passwordLogin
                        // receives the response and the original phone and password along with the
                        // callback.
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), nextVerify);
                        } else {
                            NextVerifyFlow.passwordLogin(sInstance, appContext, reqId, rsp, nextVerify, phoneNumber, password, callback);
                        }
                    } else if (rsp.getErrcode() == Errcode.VCODE_ERR) {//需要二次验证
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mErrType = 5;
                        ret.mSucceed = 2;
                        NextVerify nextVerify = new NextVerify();
                        nextVerify.mDynVer = rsp.getDynVer();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "passwordLogin", "passwordLogin NextVerify fail,acc=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), nextVerify);
                        } else {
                            NextVerifyFlow.passwordLogin(sInstance, appContext, reqId, rsp, nextVerify, phoneNumber, password, callback);
                        }

                    } else {
                        // A plain failure still stores the session data from the response before
                        // onFail with second argument 4.
                        ret.mErrType = 5;
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getDescription();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "passwordLogin", "passwordLogin fail,acc=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");
                        callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.fail(TAG, "passwordLogin", "passwordLogin fail,acc=" + phoneNumber
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "passwordLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    @Override
    public int smsLogin(final String phoneNumber, final String smsCode, final String codeKey, final ISmsLoginCallback callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            LoginLog.i("smsLogin phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }
        if (TextUtils.isEmpty(smsCode)) {
            LoginLog.i("smsLogin smsCode is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "smsCode is empty");
            return EREQUEST;
        }
        // LoginReporter records the attempt as soon as the checks pass, before the request is
        // built or sent.
        LoginReporter.report("smsLogin", phoneNumber);
        final SmsLoginReq req = SmsLoginReq.newBuilder()
                .setUser(phoneNumber)
                .setSmscode(smsCode)
                .setPrheader(AuthInfo.getHeader())
                .setDynCode(codeKey == null ? "" : codeKey)
                .setSessiondata(sSessionData != null ? sSessionData : "")
                .build();
        LoginLog.printSep(TAG, "smsLogin");
        LoginLog.start(TAG, "smsLogin", "smsLogin phone: " + phoneNumber);
        if (!TextUtils.isEmpty(codeKey)) {
            LoginLog.i("smsLogin二次验证成功");
        }
        if (TextUtils.isEmpty(smsCode)) {
            LoginLog.i("smsLogin" + "lack of sms code");
        }

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.LoginServer.LoginObj",
                "LoginBySms",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        // Uses the 10000 retry schedule instead of the 5000 one used by password login.
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "smsLogin";
                ret.mSucceed = 2;
                ret.mUserInfo = phoneNumber;
                LoginLog.fail(TAG, "smsLogin", "smsLogin fail,phoNo=" + phoneNumber
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "smsLogin", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "smsLogin");

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "smsLogin";
                    ret.mUserInfo = phoneNumber;
                    SmsLoginRsp rsp = SmsLoginRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    if (rsp.getErrcode() == Errcode.SUCCESS) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        YYInfo info = new YYInfo();
                        UserInfoUtils.unPack(rsp.getUserData(), info);
                        info.mTS = rsp.getServerTime();
                        // The server marks a new account with isnewuser 1; any other value gives
                        // false.
                        info.mIsNewUser = rsp.getIsnewuser() == 1 ? true : false;
                        info.mUrl = rsp.getUrl();
                        info.extjsstr = rsp.getExtjsstr();
                        AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS * 1000L); //need s -=> ms
                        LoginLog.success(TAG, "smsLogin", "smsLogin success,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");
                        callback.onSuccess(reqId, info);
                        AntiHelper.checkAntiCode(info.mUid);
                    } else if (rsp.getErrcode() == Errcode.NEXT_VER) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        NextVerify nextVerify = new NextVerify();
                        nextVerify.mDynVer = rsp.getDynVer();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "smsLogin", "smsLogin need NextVerify,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), nextVerify);
                        } else {
                            NextVerifyFlow.smsLogin(sInstance, appContext, reqId, rsp, nextVerify, phoneNumber, smsCode, callback);
                        }
                    } else if (rsp.getErrcode() == Errcode.VCODE_ERR) {
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mErrType = 5;
                        ret.mSucceed = 2;
                        NextVerify nextVerify = new NextVerify();
                        nextVerify.mDynVer = rsp.getDynVer();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "smsLogin", "smsLogin NextVerify fail,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), nextVerify);
                        } else {
                            NextVerifyFlow.smsLogin(sInstance, appContext, reqId, rsp, nextVerify, phoneNumber, smsCode, callback);
                        }
                    } else {
                        ret.mErrType = 5;
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getDescription();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "smsLogin", "smsLogin fail,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");
                        callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.fail(TAG, "smsLogin", "smsLogin fail,phoNo=" + phoneNumber
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "smsLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    @Override
    public int getSms(final String phoneNumber, final String smsType, String codeLength, final String codeKey, final IGetSmsCallback callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            LoginLog.i("getSms phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is null or empty");
            return EREQUEST;
        }
        LoginReporter.report("getSms", phoneNumber);
        // Defaults: a null or empty smsType becomes "0", a null or empty codeLength becomes "6",
        // and a null codeKey becomes "".
        final SendSmsReq req = SendSmsReq.newBuilder()
                .setUser(phoneNumber)
                .setSmsType(smsType == null || smsType.isEmpty() ? "0" : smsType)
                .setPrheader(AuthInfo.getHeader())
                .setCodelength(codeLength == null || codeLength.length() == 0 ? "6" : codeLength)
                .setDynCode(codeKey == null ? "" : codeKey)
                .setSessiondata(sSessionData != null ? sSessionData : "")
                .build();
        LoginLog.printSep(TAG, "getSms");
        // The whole request, including the phone number and the session data, is written to the
        // log through toString.
        LoginLog.start(TAG, "getSms", "getSms: " + req.toString());

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.LoginServer.LoginObj",
                "LoginSendSms",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {


            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "SendSmsReq";
                    ret.mUserInfo = phoneNumber;
                    SendSmsRsp rsp = SendSmsRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    if (rsp.getErrcode() == Errcode.SUCCESS) {
                        // Assigns the static field directly instead of calling setSessionData; the
                        // effect is the same.
                        sSessionData = rsp.getSessiondata();
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        LoginLog.success(TAG, "getSms", "getSms success,phoNo=" + phoneNumber
                                + ",reqId=" + reqId
                                + ",authSrvCode:" + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        callback.onSuccess(reqId);
                    } else if (rsp.getErrcode() == Errcode.NEXT_VER) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        NextVerify nextVerify = new NextVerify();
                        nextVerify.mDynVer = rsp.getDynVer();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), nextVerify);
                        } else {
                            NextVerifyFlow.getSms(sInstance, appContext, reqId, nextVerify, rsp, phoneNumber, smsType, codeLength, callback);
                        }
                    } else if (rsp.getErrcode() == Errcode.VCODE_ERR) {
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mErrType = 5;
                        ret.mSucceed = 2;
                        NextVerify nextVerify = new NextVerify();
                        nextVerify.mDynVer = rsp.getDynVer();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), nextVerify);
                        } else {
                            NextVerifyFlow.getSms(sInstance, appContext, reqId, nextVerify, rsp, phoneNumber, smsType, codeLength, callback);
                        }
                    } else {
                        ret.mErrType = 5;
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getDescription();
                        setSessionData(rsp.getSessiondata());
                        LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoneNumber
                                + ",reqId=" + reqId + ",authSrvCode:"
                                + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoneNumber
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "getSms");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "SendSmsReq";
                ret.mSucceed = 2;
                ret.mUserInfo = phoneNumber;
                LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoneNumber
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "getSms", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "getSms");

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }
        });
    }

    /**
     * Private; sends RegisterBySms to UdbApp.RegisterServer.RegisterObj with the 10000 retry
     * schedule. Success is judged by ClientRegisterErr rather than Errcode, and this path does not
     * call AuthInfo.saveAuth.
     */
    private int smsRegister(final String phoneNumber, String smsCode, String pwd, final ISmsRegisterCallback callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            LoginLog.i("smsRegister account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }

        if (TextUtils.isEmpty(smsCode)) {
            LoginLog.i("smsRegister smsCode is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "smsCode is empty");
            return EREQUEST;
        }
        LoginReporter.report("smsRegister", phoneNumber);
        // The password is hashed with getPasswdSha1 as in passwordLogin; no session data or
        // dynamic code is attached.
        final SmsRegisterReq req = SmsRegisterReq.newBuilder()
                .setUser(phoneNumber)
                .setSmscode(smsCode)
                .setSha1Pwd(YYLoginliteUtils.getPasswdSha1(pwd))
                .setPrheader(AuthInfo.getHeader())
                .build();

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.RegisterServer.RegisterObj",
                "RegisterBySms",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "smsRegister";
                ret.mSucceed = 2;
                ret.mUserInfo = phoneNumber;
                LoginLog.i("register by sms for service fail,acc=" + phoneNumber
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "smsRegister";
                    ret.mUserInfo = phoneNumber;
                    SmsRegisterRsp rsp = SmsRegisterRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    LoginLog.i(TAG, "register by sms call success,acc=" + phoneNumber
                            + ",reqId=" + reqId + ",authSrvCode:"
                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                    // Only CSUCCESS counts as success; the YYInfo is filled from the response,
                    // with its ext field copied into extjsstr.
                    if (rsp.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        YYInfo info = new YYInfo();
                        UserInfoUtils.unPack(rsp.getUserData(), info);
                        info.mTS = rsp.getServerTime();
                        info.mUrl = rsp.getUrl();
                        info.extjsstr = rsp.getExt();
                        callback.onSuccess(reqId, info);
                    } else {
                        // Register failures use mErrType 6 and second onFail argument 5, apart
                        // from the login failures that use 5 and 4.
                        ret.mErrType = 6;
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getDescription();
                        callback.onFail(reqId, 5, ret.mErrCode, rsp.getDescription());
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i(TAG, "login by sms call fail,acc=" + phoneNumber
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    /**
     * Private; sends ModifyPwdBySms with the new password hashed. Only the account is checked
     * here, so an empty SMS code is still sent.
     */
    private int smsModifyPwd(String account, String smsCode, String pwd, final ISmsModifyPwdCallback callback) {
        if (TextUtils.isEmpty(account)) {
            LoginLog.i("smsModifyPwd phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }
        LoginReporter.report("smsModifyPwd", account);
        final SmsModifyPwdReq req = SmsModifyPwdReq.newBuilder()
                .setUser(account)
                .setSmscode(smsCode)
                .setSha1Pwd(YYLoginliteUtils.getPasswdSha1(pwd))
                .setPrheader(AuthInfo.getHeader())
                .build();

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.RegisterServer.RegisterObj",
                "ModifyPwdBySms",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        bundle.putIntegerArrayList("retrystrategy", sBRetryStrategy10s);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                ret.mEventType = "smsModifyPwd";
                ret.mSucceed = 2;
                ret.mUserInfo = account;
                LoginLog.i("sms modify password for service fail,phoNo=" + account
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "smsModifyPwd";
                    // The report is marked as succeeded before the response is decoded, and that
                    // stays true whatever errcode the server returns.
                    ret.mErrType = 0;
                    ret.mSucceed = 0;
                    ret.mUserInfo = account;
                    SmsModifyPwdRsp rsp = SmsModifyPwdRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    ret.mErrCode = rsp.getErrcodeValue();
                    ret.mErrDesc = rsp.getDescription();
                    LoginLog.i("sms modify password call success,phoNo=" + account
                            + ",reqId=" + reqId + ",authSrvCode:"
                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                    // Every decoded response goes to onSuccess with the server's errcode and
                    // description, so the caller must check that code to tell a changed password
                    // from a refusal.
                    callback.onSuccess(reqId, ret.mErrCode, ret.mErrDesc);

                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("sms modify password call fail,phoNo=" + account
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    /**
     * A null config is ignored; otherwise the static isSdkAccomplish switch and AuthInfo's risk
     * flag are replaced.
     */
    public void setAuthConfig(AuthConfig config) {
        if (config != null) {
            isSdkAccomplish = config.isSdkAccomplish();
            AuthInfo.setEnableRisk(config.isEnableRisk());
        }
    }

    /**
     * Keeps the map for later third-party ext JSON and also passes it to AuthInfo.
     */
    public void setExtMap(Map<String, String> map) {
        this.map = map;
        AuthInfo.setExtMap(map);
    }

    @Override
    public void setWellatoMetricsApi(ILoginliteListener.ILoginliteWellatoMetricsStatisApi api) {
        // Forwards the metrics listener to the WellatoReport singleton that every report call in
        // this class uses.
        WellatoReport.getInstance().setWellatoMetricsStatisApi(api);
    }

    /**
     * The logger is kept in a static field, so there is one logger per process no matter how many
     * wrappers exist.
     */
    public static class LogWrapper {
        public static ILog sLog = null;

        /**
         * Each construction replaces the static logger, including with null.
         */
        public LogWrapper(ILog log) {
            sLog = log;
        }

        /**
         * Static synchronized, so log calls from different threads are serialised; without a
         * logger the message goes to android.util.Log with the same tag.
         */
        public static synchronized void i(String tag, String msg) {
            if (null != sLog) {
                sLog.i(tag, msg);
            } else {
                Log.i(tag, msg);
            }
        }
    }

    @Override
    public byte[] getServiceToken(long defaultYYUId) {
        return AuthInfo.getServiceOtp(defaultYYUId);
    }

    @Override
    public byte[] getOtp(long yyUId, String dynamicKey) {
        return AuthInfo.getOtp(yyUId, dynamicKey);
    }

    @Override
    public byte[] getServiceToken() {
        return AuthInfo.getServiceOtp();
    }

    @Override
    public byte[] getOtp(String dynamicKey) {
        return AuthInfo.getOtp(dynamicKey);
    }

    @Override
    public int getEmailVerifyCode(String email, String newPwd, int flag, String lang, String codeKey, IBaseCallBack callback) {
        if (TextUtils.isEmpty(email)) {
            LoginLog.i("getEmailVerifyCode email is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "email is empty");
            return EREQUEST;
        }
        GetEmailVerifyCodeRPC rpc = new GetEmailVerifyCodeRPC(email, newPwd, flag, lang, codeKey, callback);
        return rpc.run();
    }

    @Override
    public int verifyEmailCode(String email, String verifyCode, int flag, String lang, String codeKey, IBaseCallBack callback) {
        if (TextUtils.isEmpty(email)) {
            LoginLog.i("verifyEmailCode email is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "email is empty");
            return EREQUEST;
        }
        // Started through execute, where the email-code request above uses run; the returned value
        // goes straight back to the caller.
        VerifyEmailCodeRPC rpc = new VerifyEmailCodeRPC(email, verifyCode, flag, lang, codeKey, callback);
        return rpc.execute();
    }

    @Override
    public int verifySmsCode(String phone, String verifyCode, int flag, String lang, String codeKey, IBaseCallBack callback) {
        if (TextUtils.isEmpty(phone)) {
            LoginLog.i("verifySmsCode phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }
        LoginReporter.report("verifySmsCode", phone);
        VerifySmsCodeRPC rpc = new VerifySmsCodeRPC(phone, verifyCode, flag, lang, codeKey, callback);
        return rpc.run();
    }

    @Override
    public int registerByVerifyCode(String account, String verifyCode, String password, String extra, IAuthInfoCallBack callback) {
        if (TextUtils.isEmpty(account)) {
            LoginLog.i("registerByVerifyCode account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }
        // Only the account is checked; the verification code and password are passed through as
        // given.
        RegisterByVerifyCodeRPC rpc = new RegisterByVerifyCodeRPC(account, verifyCode, password, extra, callback);
        return rpc.execute();
    }

    @Override
    public int modifyPwdByVerifyCode(String account, String verifyCode, String newPwd, String extra, String codeKey, IBaseCallBack callback) {
        if (TextUtils.isEmpty(account)) {
            LoginLog.i("modifyPwdByVerifyCode account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }
        ModifyPwdByVerifyCodeRPC rpc = new ModifyPwdByVerifyCodeRPC(account, verifyCode, newPwd, extra, codeKey, callback);
        return rpc.execute();
    }

    @Override
    public int quickBindMobile(String code, long uid, String appId, String deviceId, String signParams, String method, String timestamp, String sign, Map<String, String> extData, IBaseCallBack callback) {
        QuickBindMobile rpc = new QuickBindMobile(code, uid, appId, deviceId, signParams, method, timestamp, sign, extData, callback);
        return rpc.execute();
    }

    @Override
    public int getSmsWithBusiType(final String phone, String smsType, String codeLength, int flag, String lang, String demoAppId, final IGetSmsCallback callback) {
        if (TextUtils.isEmpty(phone)) {
            LoginLog.i("getSmsWithBusiType phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }
        LoginReporter.report("getSmsWithBusiType", phone);
        GetSmsWithBusiTypeRPC rpc = new GetSmsWithBusiTypeRPC(phone, smsType, codeLength, flag, lang, demoAppId, callback);
        return rpc.run();
    }

    @Override
    public int qrScan(long yyuid, String qrCodeId, final IQrScanCallback callback) {
        final QrScanReq req = QrScanReq.newBuilder()
                .setUser(String.valueOf(yyuid))
                .setQrcodeId(qrCodeId)
                .setPrheader(AuthInfo.getHeader())
                .build();
        Map<String, String> trace = new HashMap<>();

        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.QrServer.QrObj",
                "QrScan",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        return YYServiceCore.getInstance().rpcCall(body, bundle, new IRPCChannel.RPCCallback<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                LoginLog.i("qr scan for service fail,uid=" + yyuid
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
            }

            @Override
            public void onSuccess(int reqId, final TraceRequest.TraceResponse responseData) {
                try {
                    QrScanRsp rsp = QrScanRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    LoginLog.i("qr scan success,uid=" + yyuid
                            + ",reqId=" + reqId + ",authSrvCode:"
                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                    if (rsp.getErrcode() == Errcode.SUCCESS) {
                        // On SUCCESS the caller receives the app info from the response; any other
                        // errcode is second onFail argument 4.
                        callback.onSuccess(reqId, rsp.getAppinfo());
                    } else {
                        callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("qr scan fail,uid=" + yyuid
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    @Override
    public int qrAuthCancel(long yyUid, String qrCodeId, final IQrCancelCallback callback) {
        final QrCancelReq req = QrCancelReq.newBuilder()
                .setUser(String.valueOf(yyUid))
                .setQrcodeId(qrCodeId)
                .setPrheader(AuthInfo.getHeader()).build();

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.QrServer.QrObj",
                "QrCancel",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                LoginLog.i("qr auth cancel for service fail,uid=" + yyUid
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    QrCancelRsp rsp = QrCancelRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    LoginLog.i("qr auth cancel success,uid=" + yyUid
                            + ",reqId=" + reqId + ",authSrvCode:"
                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                    if (rsp.getErrcode() == Errcode.SUCCESS) {
                        callback.onSuccess(reqId);
                    } else {
                        callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("qr auth cancel fail,uid=" + yyUid
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    @Override
    public int qrAuthConfirm(long yyuid, String qrCodeId, final IQrConfirmCallback callback) {
        final byte[] otp = AuthInfo.getOtp("");
        String otpCode = new String(otp);
        final QrConfirmReq req = QrConfirmReq.newBuilder()
                .setUser(String.valueOf(yyuid))
                .setQrcodeId(qrCodeId)
                .setOtp(otpCode)
                .setPrheader(AuthInfo.getHeader())
                .build();

        Map<String, String> trace = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.QrServer.QrObj",
                "QrConfirm",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);
        return YYServiceCore.getInstance().rpcCall(body, bundle, new IRPCChannel.RPCCallback<TraceRequest.TraceResponse>() {
            @Override
            public void onSuccess(int reqId, final TraceRequest.TraceResponse responseData) {
                try {
                    QrConfirmRsp rsp = QrConfirmRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    LoginLog.i("qr auth confirm success,uid=" + yyuid
                            + ",reqId=" + reqId + ",authSrvCode:"
                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                    if (rsp.getErrcode() == Errcode.SUCCESS) {
                        callback.onSuccess(reqId);
                    } else {
                        callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("qr auth confirm fail,uid=" + yyuid
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            // Transport failures use the same split on svcSdkCode as the other methods but write
            // only a log line.
            @Override
            public void onFail(int reqId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                LoginLog.i("qr auth confirm for service fail,uid=" + yyuid
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
            }
        });
    }

    @Override
    public int bindMobilePhone(String phone, long uid, String code, IBindMobilePhoneCallback callback) {
        if (TextUtils.isEmpty(phone)) {
            LoginLog.i("bindMobilePhone phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }

        if (TextUtils.isEmpty(code)) {
            LoginLog.i("bindMobilePhone smsCode is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "smsCode is empty");
            return EREQUEST;
        }
        LoginReporter.report("bindMobilePhone", phone);
        BindMobileReq.newBuilder().build();
        // The uid travels as a decimal string and the OTP comes from this class's getOtp with an
        // empty key, which delegates to AuthInfo.getOtp.
        final BindMobileReq req = BindMobileReq.newBuilder()
                .setUser(String.valueOf(uid))
                .setMobile(phone)
                .setSmscode(code)
                .setOtp(new String(getOtp("")))
                .setPrheader(AuthInfo.getHeader())
                .build();

        Map<String, String> trace = new HashMap<>();

        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null)
            trace.put(AuthInfo.getRegionSetKey(), regionSet);

        TraceRequest.TraceRequestBody body = new TraceRequest.TraceRequestBody(
                "",
                "UdbApp.RegisterServer.RegisterObj",
                "BindMobile",
                req.toByteArray(),
                "", trace, null, null);

        Bundle bundle = new Bundle();
        bundle.putBoolean("neverbind", true);

        final long bTime = System.currentTimeMillis();

        return YYServiceCore.getInstance().rpcCall(body, bundle, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, final String traceId, final int svcSdkCode, final int svcSrvCode, Exception svcEx) {
                long rtt = System.currentTimeMillis() - bTime;

                WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                ret.mRtt = rtt;
                // This report sets no mUserInfo, unlike the other reports in this class.
                ret.mEventType = "BindMobile";
                ret.mSucceed = 2;
                LoginLog.i("bind by sms for service fail,phoNum=" + phone
                        + ",uid=" + uid
                        + ",reqId=" + reqId
                        + ",svcSdkCode:" + svcSdkCode
                        + ",svcSrvCode: " + svcSrvCode
                        + ",svcEx:" + svcEx.getMessage());

                if (svcSdkCode != 1) {
                    ret.mErrType = 1;
                    ret.mErrCode = svcSdkCode;
                    ret.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
                    callback.onFail(reqId, 0, svcSdkCode, ErrorCodes.SdkCode.desc(svcSdkCode));
                } else {
                    ret.mErrType = 2;
                    ret.mErrCode = svcSrvCode;
                    ret.mErrDesc = ErrorCodes.SrvCode.desc(svcSrvCode);
                    callback.onFail(reqId, 1, svcSrvCode, ErrorCodes.SrvCode.desc(svcSrvCode));
                }
                ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                ret.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(ret);
                WellatoReport.getInstance().report2Metric(ret);
            }

            @Override
            public void onSuccess(int reqId, final String traceId, TraceRequest.TraceResponse responseData) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;

                    WellatoReport.CReportResponse ret = new WellatoReport.CReportResponse();
                    ret.mRtt = rtt;
                    ret.mEventType = "BindMobile";
                    BindMobileRsp rsp = BindMobileRsp.newBuilder().mergeFrom(responseData.mResponseData).build();
                    LoginLog.i("bind by sms call success,phoNum=" + phone
                            + ",uid=" + uid
                            + ",reqId=" + reqId + ",authSrvCode:"
                            + rsp.getErrcode() + ", authSrvDesc:" + rsp.getDescription());
                    // Success is judged with ClientRegisterErr, as in smsRegister, and a failure
                    // uses mErrType 6 and second onFail argument 5.
                    if (rsp.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        ret.mErrCode = 0;
                        ret.mErrType = 0;
                        ret.mSucceed = 0;
                        callback.onSuccess(reqId);
                    } else {
                        ret.mErrType = 6;
                        ret.mErrCode = rsp.getErrcodeValue();
                        ret.mSucceed = 2;
                        ret.mErrDesc = rsp.getDescription();
                        callback.onFail(reqId, 5, rsp.getErrcodeValue(), rsp.getDescription());
                    }
                    ret.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    ret.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(ret);
                    WellatoReport.getInstance().report2Metric(ret);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("bind by sms call fail,phoNum=" + phone
                            + ",uid=" + uid
                            + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }
}

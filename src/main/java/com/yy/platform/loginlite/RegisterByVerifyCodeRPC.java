/*
 * Registers an account by verify code: execute builds a RegisterByCodeReq, sends it as
 * RegisterByCode to RegisterServer through YYServiceCore.rpcCall, and returns the request id. When
 * the response errcode is CSUCCESS, the packed user data is unpacked into a YYInfo, stored through
 * AuthInfo.saveAuth, and handed to IAuthInfoCallBack.onSuccess. Every other outcome goes to onFail
 * with a kind code. Both callback paths share bTime for the round-trip time and read account when
 * they run to fill the WellatoReport entry.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import base.service.rpc.core.ErrorCodes;
import rpc.request.TraceRequest;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.RegisterByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeRsp;
import com.yy.platform.loginlite.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RegisterByVerifyCodeRPC {

    public String account;
    public String verifyCode;
    public String password;
    public String dynCode;

    /**
     * Unlike a plain id callback, onSuccess here receives the unpacked YYInfo. onFail kinds are 0
     * for an SDK code, 1 for a server code, 3 for a decoding failure with -10, and 4 for a
     * response errcode.
     */
    public IAuthInfoCallBack callback;

    /**
     * Only stores the arguments; execute later substitutes empty strings for a null password or
     * dynCode.
     */
    public RegisterByVerifyCodeRPC(String account, String verify, String pwd,
                                   String dynCode,
                                   IAuthInfoCallBack callback) {
        this.account = account;
        this.verifyCode = verify;
        this.password = pwd;
        this.dynCode = dynCode;
        this.callback = callback;
    }

    public int execute() {
        final long bTime;
        // The verify code and password are logged only as null or not null; account and dynCode
        // are logged as given.
        LoginLog.i("RegisterByVerifyCodeRPC run, account:" + account + ", verifyCode:" + (this.verifyCode == null ? "null" : "not null") + ", password:" + (this.password == null ? "null" : "not null") + ", dynCode:" + this.dynCode );

        // The password is sent only as the output of getPasswdSha1, or as an empty string when
        // null. No otp is part of this request.
        RegisterByCodeReq request = RegisterByCodeReq.newBuilder()
                .setContext("RegisterByVerifyCodeRPC")
                .setUser(account)
                .setPrheader(AuthInfo.getHeader())
                .setCode(this.verifyCode)
                .setSha1Pwd(this.password == null? "" : YYLoginliteUtils.getPasswdSha1(this.password))
                .setDynCode(this.dynCode == null? "" : this.dynCode)
                .build();

        // The region entry is added only when getRegionSet returns non-null.
        Map<String, String> reserved = new HashMap();
        String tmpValue = AuthInfo.getRegionSet();
        if (tmpValue != null) {
            reserved.put(AuthInfo.getRegionSetKey(), tmpValue);
        }
        TraceRequest.TraceRequestBody traceRequestBody = new TraceRequest.TraceRequestBody("",
                "UdbApp.RegisterServer.RegisterObj",
                "RegisterByCode",
                request.toByteArray(),
                "",
                reserved,
                null,
                null );
        // A list of five entries, each 10000, passed under the "retrystrategy" key.
        ArrayList<Integer> retryStrategy = new ArrayList(Collections.nCopies(5, new Integer(10000)));

        Bundle extend = new Bundle();
        extend.putBoolean("neverbind", true);
        extend.putIntegerArrayList("retrystrategy", retryStrategy);
        // Taken just before rpcCall so rtt spans the call; final so the anonymous class can
        // capture it.
        bTime = System.currentTimeMillis();
        int reqId = YYServiceCore.getInstance().rpcCall(traceRequestBody, extend, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, String traceId, int svcCode, int svrCode, Exception ex) {
                long rtt = System.currentTimeMillis() - bTime;

                String userInfo ;
                userInfo = RegisterByVerifyCodeRPC.this.account;

                WellatoReport.CReportResponse resRptInfo = new WellatoReport.CReportResponse();
                resRptInfo.mRtt = rtt;
                resRptInfo.mEventType = "RegisterByVerifyCodeRPC";
                resRptInfo.mSucceed = 2;
                resRptInfo.mUserInfo = userInfo;

                LoginLog.i("RegisterByVerifyCodeRPC for service fail, reqId= "+ reqId + ",svcSdkCode:" + svcCode + ",svcSrvCode: " + svrCode + ",svcEx:" + ex.getMessage());

                // svcCode 1 means the server side reported the error in svrCode
                if (svcCode != 1) {
                    resRptInfo.mErrType = 1;
                    resRptInfo.mErrCode = svcCode;
                    resRptInfo.mErrDesc = ErrorCodes.SdkCode.desc(svcCode);

                    // The callback runs before the report is sent; if it throws, nothing reaches
                    // WellatoReport.
                    RegisterByVerifyCodeRPC.this.callback.onFail(reqId,0,svcCode,ErrorCodes.SdkCode.desc(svcCode));
                } else {
                    // A server-side error becomes a type 2 report and a kind 1 callback carrying
                    // svrCode.
                    resRptInfo.mErrType = 2;
                    resRptInfo.mErrCode = svrCode;
                    resRptInfo.mErrDesc = ErrorCodes.ServerCode.desc(svrCode);
                    RegisterByVerifyCodeRPC.this.callback.onFail(reqId,1,svrCode, ErrorCodes.ServerCode.desc(svrCode));
                }

                // Filled after the branch so both failure kinds send the switch and trace id to
                // both report calls.
                resRptInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                resRptInfo.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(resRptInfo);
                WellatoReport.getInstance().report2Metric(resRptInfo);
            }

            @Override
            public void onSuccess(int reqId, String traceId, TraceRequest.TraceResponse traceResponse) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;
                    String userInfo ;

                    userInfo = RegisterByVerifyCodeRPC.this.account;

                    WellatoReport.CReportResponse resRptInfo = new WellatoReport.CReportResponse();
                    resRptInfo.mRtt = rtt;
                    resRptInfo.mEventType = "RegisterByVerifyCodeRPC";
                    resRptInfo.mUserInfo = userInfo;
                    // A malformed body throws InvalidProtocolBufferException here, skipping every
                    // report call and landing in the first catch.
                    RegisterByCodeRsp response = RegisterByCodeRsp.newBuilder().mergeFrom(traceResponse.mResponseData).build();

                    if(response.getErrcode() == ClientRegisterErr.CSUCCESS){
                        LoginLog.i("RegisterByVerifyCodeRPC success, account:" + RegisterByVerifyCodeRPC.this.account);
                        resRptInfo.mErrCode = 0;
                        resRptInfo.mErrType = 0;
                        resRptInfo.mSucceed = 0;
                        YYInfo info = new YYInfo();
                        // mTS and extjsstr are set after unPack, so the response's server time and
                        // ext win over anything unPack wrote to those fields.
                        UserInfoUtils.unPack(response.getUserData(), info );
                        info.mTS = response.getServerTime();
                        info.extjsstr = response.getExt();
                        // The timestamp is multiplied by 1000L, keeping the product in long
                        // arithmetic; for example, mTS 5 gives 5000. saveAuth runs before the
                        // callback, so the stored auth is in place when onSuccess is called.
                        AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS * 1000L);
                        RegisterByVerifyCodeRPC.this.callback.onSuccess(reqId,info);
                    }else{
                        // Any errcode other than CSUCCESS gives a type 5 report with the raw
                        // errcode value and a kind 4 callback carrying the description.
                        resRptInfo.mErrType = 5;
                        resRptInfo.mErrCode = response.getErrcodeValue();
                        resRptInfo.mSucceed = 2;
                        resRptInfo.mErrDesc = response.getDescription();

                        LoginLog.i("RegisterByVerifyCodeRPC failed, account:" + RegisterByVerifyCodeRPC.this.account + ", errType:" + resRptInfo.mErrType + ", resCode:" + resRptInfo.mErrCode);
                        RegisterByVerifyCodeRPC.this.callback.onFail(reqId,4,resRptInfo.mErrCode,response.getDescription());
                    }

                    // As in onFail, the callback above runs before these report calls, so an
                    // exception thrown by it skips them.
                    resRptInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    resRptInfo.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(resRptInfo);
                    WellatoReport.getInstance().report2Metric(resRptInfo);
                }catch (InvalidProtocolBufferException e1) {
                    LoginLog.i("RegisterByVerifyCodeRPC failed, account:" + RegisterByVerifyCodeRPC.this.account+", reqId="+reqId+ ",exceptionDesc:" + e1.getMessage());
                    // Decoding and number-format failures reach the callback as kind 3 with code
                    // -10 and produce no WellatoReport entry.
                    RegisterByVerifyCodeRPC.this.callback.onFail(reqId,3,-10,e1.getMessage());
                }catch (NumberFormatException e2) {
                    LoginLog.i("RegisterByVerifyCodeRPC failed, account:" + RegisterByVerifyCodeRPC.this.account+", reqId="+reqId+ ",exceptionDesc:" + e2.getMessage());
                    RegisterByVerifyCodeRPC.this.callback.onFail(reqId,3,-10,e2.getMessage());
                }

            }
        });

        return reqId;
    }

}

/*
 * Builds a ModifyPwdByCodeReq from the public fields and sends it as the ModifyPwdByCode call
 * through YYServiceCore.rpcCall. The request id is returned at once; the result arrives later in
 * one of two anonymous callback methods. onFail handles failures surfaced as svcCode/svrCode.
 * onSuccess handles a response body, which may still carry a business error. Each path fills a
 * WellatoReport.CReportResponse and either calls IBaseCallBack.onSuccess or passes a failure kind
 * to onFail. The start time bTime is shared with both callbacks to compute the round-trip time,
 * and account is read from the field again when a callback runs.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import base.service.rpc.core.ErrorCodes;
import rpc.request.TraceRequest;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeReq;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one ModifyPwdByCode call to UdbApp.RegisterServer.RegisterObj. The outcome goes to both
 * the caller's callback and WellatoReport. The inputs are public fields and are read only when
 * execute runs.
 */
public class ModifyPwdByVerifyCodeRPC {

    public String account;
    public String verifyCode;
    public String password;
    public String otp;
    public String dynCode;

    /**
     * Each callback path calls this once. The second argument of onFail names the source: 0 for an
     * SDK code, 1 for a server code, 3 for a response that could not be decoded (code -10), and 4
     * for a business error carried in the response.
     */
    public IBaseCallBack callback;

    /**
     * Only stores the arguments. A null otp, dynCode or password is handled later in execute,
     * which substitutes an empty string.
     */
    public ModifyPwdByVerifyCodeRPC(String account, String verify, String pwd,
                                    String otp, String dyn,
                                    IBaseCallBack callBack) {
        this.account = account;
        this.verifyCode = verify;
        this.password = pwd;
        this.otp = otp;
        this.dynCode = dyn;
        this.callback = callBack;
    }

    public int execute() {
        final long bTime;
        // The verify code, password and otp are logged only as null or not null, so their values
        // never enter the log.
        LoginLog.i("ModifyPwdByVerifyCodeRPC run, account:" + account + ", verifyCode:" + (this.verifyCode == null ? "null" : "not null") + ", password:" + (this.password == null ? "null" : "not null") + ", otp:" + (this.otp == null ? "null" : "not null") + ", dynCode:" + this.dynCode );

        // A non-null password is sent only as the output of getPasswdSha1, never as given. A null
        // password is sent as an empty string, as are a null otp and a null dynCode.
        ModifyPwdByCodeReq request = ModifyPwdByCodeReq.newBuilder()
                .setContext("ModifyPwdByVerifyCodeRPC")
                .setUser(account)
                .setPrheader(AuthInfo.getHeader())
                .setOtp(this.otp == null ? "" : this.otp)
                .setDynCode(this.dynCode == null ? "" : this.dynCode)
                .setSha1Pwd(this.password == null? "" : YYLoginliteUtils.getPasswdSha1(this.password))
                .setCode(this.verifyCode)
                .build();

        // The region entry is added only when getRegionSet returns non-null; otherwise the
        // reserved map goes out empty.
        Map<String, String> reserved = new HashMap();
        String tmpValue = AuthInfo.getRegionSet();
        if (tmpValue != null) {
            reserved.put(AuthInfo.getRegionSetKey(), tmpValue);
        }
        TraceRequest.TraceRequestBody traceRequestBody = new TraceRequest.TraceRequestBody("",
                "UdbApp.RegisterServer.RegisterObj",
                "ModifyPwdByCode",
                request.toByteArray(),
                "",
                reserved,
                null,
                null );
        // A list of five entries, each 10000, passed to the core under the "retrystrategy" key.
        ArrayList<Integer> retryStrategy = new ArrayList(Collections.nCopies(5, new Integer(10000)));

        Bundle extend = new Bundle();
        extend.putBoolean("neverbind", true);
        extend.putIntegerArrayList("retrystrategy", retryStrategy);
        // Taken just before rpcCall, so rtt in both callbacks spans the whole call. It is final so
        // the anonymous class can capture it.
        bTime = System.currentTimeMillis();
        int reqId = YYServiceCore.getInstance().rpcCall(traceRequestBody, extend, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, String traceId, int svcCode, int svrCode, Exception ex) {
                long rtt = System.currentTimeMillis() - bTime;

                String userInfo ;
                userInfo = ModifyPwdByVerifyCodeRPC.this.account;

                WellatoReport.CReportResponse resRptInfo = new WellatoReport.CReportResponse();
                resRptInfo.mRtt = rtt;
                resRptInfo.mEventType = "ModifyPwdByVerifyCodeRPC";
                // mSucceed 2 marks the report as a failure; the branch below fills only the error
                // type, code and description.
                resRptInfo.mSucceed = 2;
                resRptInfo.mUserInfo = userInfo;

                LoginLog.i("ModifyPwdByVerifyCodeRPC for service fail, reqId= "+ reqId + ",svcSdkCode:" + svcCode + ",svcSrvCode: " + svrCode + ",svcEx:" + ex.getMessage());

                // svcCode 1 means the server side reported the error in svrCode
                if (svcCode != 1) {
                    resRptInfo.mErrType = 1;
                    resRptInfo.mErrCode = svcCode;
                    resRptInfo.mErrDesc = ErrorCodes.SdkCode.desc(svcCode);

                    // The callback runs before the report is sent; if it throws, nothing reaches
                    // WellatoReport.
                    ModifyPwdByVerifyCodeRPC.this.callback.onFail(reqId,0,svcCode,ErrorCodes.SdkCode.desc(svcCode));
                } else {
                    // A server-side error is reported as type 2 with the server description and
                    // reaches the callback as kind 1 carrying svrCode.
                    resRptInfo.mErrType = 2;
                    resRptInfo.mErrCode = svrCode;
                    resRptInfo.mErrDesc = ErrorCodes.ServerCode.desc(svrCode);
                    ModifyPwdByVerifyCodeRPC.this.callback.onFail(reqId,1,svrCode, ErrorCodes.ServerCode.desc(svrCode));
                }

                // Set after the branch, so both failure kinds carry the net-optimize switch and
                // the trace id into both report calls.
                resRptInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                resRptInfo.mTraceId = traceId;
                WellatoReport.getInstance().report2Hido(resRptInfo);
                WellatoReport.getInstance().report2Metric(resRptInfo);
            }

            // A delivered response can still be a failure, and the decoded errcode decides. For
            // example, any errcode other than CSUCCESS gives a type 5 report with the raw errcode
            // value and a kind 4 callback.
            @Override
            public void onSuccess(int reqId, String traceId, TraceRequest.TraceResponse traceResponse) {
                try {
                    long rtt = System.currentTimeMillis() - bTime;
                    String userInfo ;

                    userInfo = ModifyPwdByVerifyCodeRPC.this.account;

                    WellatoReport.CReportResponse resRptInfo = new WellatoReport.CReportResponse();
                    resRptInfo.mRtt = rtt;
                    resRptInfo.mEventType = "ModifyPwdByVerifyCodeRPC";
                    resRptInfo.mUserInfo = userInfo;
                    // A malformed body makes mergeFrom throw InvalidProtocolBufferException, which
                    // skips the report calls and lands in the first catch.
                    ModifyPwdByCodeRsp response = ModifyPwdByCodeRsp.newBuilder().mergeFrom(traceResponse.mResponseData).build();

                    if(response.getErrcode() == ClientRegisterErr.CSUCCESS){
                        resRptInfo.mErrCode = 0;
                        resRptInfo.mErrType = 0;
                        resRptInfo.mSucceed = 0;
                        LoginLog.i("ModifyPwdByVerifyCodeRPC success, account:" + ModifyPwdByVerifyCodeRPC.this.account);
                        // As on the failure path, the callback runs before the report calls, so an
                        // exception it throws would skip them.
                        ModifyPwdByVerifyCodeRPC.this.callback.onSuccess(reqId);
                    }else{
                        resRptInfo.mErrType = 5;
                        resRptInfo.mErrCode = response.getErrcodeValue();
                        resRptInfo.mSucceed = 2;
                        resRptInfo.mErrDesc = response.getDescription();

                        LoginLog.i("ModifyPwdByVerifyCodeRPC failed, account:" + ModifyPwdByVerifyCodeRPC.this.account + ", errType:" + resRptInfo.mErrType + ", resCode:" + resRptInfo.mErrCode);
                        ModifyPwdByVerifyCodeRPC.this.callback.onFail(reqId,4,resRptInfo.mErrCode,response.getDescription());
                    }

                    resRptInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    resRptInfo.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(resRptInfo);
                    WellatoReport.getInstance().report2Metric(resRptInfo);
                }catch (InvalidProtocolBufferException e1) {
                    // Decoding and number-format failures reach the callback as kind 3 with code
                    // -10 and create no WellatoReport entry.
                    LoginLog.i("ModifyPwdByVerifyCodeRPC failed, account:" + ModifyPwdByVerifyCodeRPC.this.account+", reqId="+reqId+ ",exceptionDesc:" + e1.getMessage());
                    ModifyPwdByVerifyCodeRPC.this.callback.onFail(reqId,3,-10,e1.getMessage());
                }catch (NumberFormatException e2) {
                    LoginLog.i("ModifyPwdByVerifyCodeRPC failed, account:" + ModifyPwdByVerifyCodeRPC.this.account+", reqId="+reqId+ ",exceptionDesc:" + e2.getMessage());
                    ModifyPwdByVerifyCodeRPC.this.callback.onFail(reqId,3,-10,e2.getMessage());
                }

            }
        });

        return reqId;
    }
}

/*
 * Builds a QuickBindMobileReq once in the constructor. Each execute call serializes that stored
 * request, sends it as QuickBindMobile to ThirdloginServer through YYServiceCore.rpcCall, and
 * returns the request id. The input values are fixed at construction; only uid and callback remain
 * as fields, and both are read again when the callbacks run. onFail maps SDK or server errors,
 * while onSuccess checks the textual rescode. Both fill a WellatoReport entry and notify
 * IBaseCallBack, sharing bTime to compute the round-trip time.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import base.service.rpc.core.ErrorCodes;
import rpc.request.TraceRequest;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.loginlite.proto.QuickBindMobileReq;
import com.yy.platform.loginlite.proto.QuickBindMobileRes;
import com.yy.platform.loginlite.utils.CodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QuickBindMobile {

    /**
     * Used only as the user info in reports and logs, turned into text with "" + uid; for example,
     * 42 becomes "42".
     */
    public long uid;
    public IBaseCallBack callback;

    /**
     * Public and built once, so repeated execute calls send the same bytes unless a caller
     * replaces it.
     */
    public QuickBindMobileReq req;
    /**
     * Logs otp and token only as null or not null; the other arguments, including features, are
     * logged as given.
     */
    public QuickBindMobile(String appid, long uid, String otp, String channel, String token, String thirdAppid,
                           String userIp, String region, Map<String,String> features, IBaseCallBack callBack) {
        this.uid = uid;
        this.callback = callBack;

        LoginLog.i("QuickBindMobile run, uid: " + uid + ", otp: " + (otp == null ? "null" : " not null") +
                ", channel:" + channel + ", token:" + (token == null ? "null" : " not null") + ", thirdAppid:" + thirdAppid + ",userIp:" + userIp + ", region: " + region + ", ext: " + features);
        // The context is always an empty string here, and every entry of features is copied into
        // the ext map with putAllExt.
        this.req = QuickBindMobileReq.newBuilder()
                .setContext("")
                .setAppid(appid)
                .setUid(uid)
                .setOtp(otp)
                .setChannel(channel)
                .setToken(token)
                .setThirdAppid(thirdAppid)
                .setUserip(userIp)
                .setRegion(region)
                .putAllExt(features)
                .build();
    }

    public int execute() {
        final long bTime;
        Map<String, String> reserved = new HashMap();
        // The region entry goes into the reserved map only when getRegionSet returns non-null.
        String tmpValue = AuthInfo.getRegionSet();
        if (tmpValue != null) {
            reserved.put(AuthInfo.getRegionSetKey(), tmpValue);
        }
        TraceRequest.TraceRequestBody traceRequestBody = new TraceRequest.TraceRequestBody("",
                "UdbApp.ThirdloginServer.ThirdloginObj",
                "QuickBindMobile",
                this.req.toByteArray(),
                "",
                reserved,
                null,
                null);
        // A list of five entries, each 10000, passed to the core under the "retrystrategy" key.
        ArrayList<Integer> retryStrategy = new ArrayList(Collections.nCopies(5, new Integer(10000)));

        Bundle extend = new Bundle();
        extend.putBoolean("neverbind", true);
        extend.putIntegerArrayList("retrystrategy", retryStrategy);
        // Taken right before rpcCall so rtt in both callbacks covers the whole call; final so the
        // anonymous class can capture it.
        bTime = System.currentTimeMillis();

        int reqId = YYServiceCore.getInstance().rpcCall(traceRequestBody, extend, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
            @Override
            public void onFail(int reqId, String traceId, int svcCode, int svrCode, Exception ex) {
                long rtt = System.currentTimeMillis() - bTime;

                String userInfo ;
                userInfo = "" + QuickBindMobile.this.uid;

                WellatoReport.CReportResponse resRptInfo = new WellatoReport.CReportResponse();
                resRptInfo.mRtt = rtt;
                resRptInfo.mEventType = "QuickBindMobile";
                resRptInfo.mSucceed = 2;
                resRptInfo.mUserInfo = userInfo;

                LoginLog.i("QuickBindMobile for service fail, reqId= "+ reqId + ",svcSdkCode:" + svcCode + ",svcSrvCode: " + svrCode + ",svcEx:" + ex.getMessage());

                // svcCode 1 means the server side reported the error in svrCode
                if (svcCode != 1) {
                    resRptInfo.mErrType = 1;
                    resRptInfo.mErrCode = svcCode;
                    resRptInfo.mErrDesc = ErrorCodes.SdkCode.desc(svcCode);

                    // The callback runs before the report is sent; if it throws, nothing reaches
                    // WellatoReport.
                    QuickBindMobile.this.callback.onFail(reqId,0,svcCode,ErrorCodes.SdkCode.desc(svcCode));
                } else {
                    // A server-side error becomes a type 2 report and a kind 1 callback carrying
                    // svrCode with the server description.
                    resRptInfo.mErrType = 2;
                    resRptInfo.mErrCode = svrCode;
                    resRptInfo.mErrDesc = ErrorCodes.ServerCode.desc(svrCode);
                    QuickBindMobile.this.callback.onFail(reqId,1,svrCode, ErrorCodes.ServerCode.desc(svrCode));
                }

                // Filled after the branch so both failure kinds carry the switch and trace id into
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
                    userInfo = "" + QuickBindMobile.this.uid;

                    WellatoReport.CReportResponse resRptInfo = new WellatoReport.CReportResponse();
                    resRptInfo.mRtt = rtt;
                    resRptInfo.mEventType = "QuickBindMobile";
                    resRptInfo.mUserInfo = userInfo;
                    QuickBindMobileRes response = QuickBindMobileRes.newBuilder().mergeFrom(traceResponse.mResponseData).build();

                    // Success requires the exact string "0". For example, "00" or " 0" falls into
                    // the failure branch.
                    if(response.getRescode().equals("0")){
                        resRptInfo.mErrCode = 0;
                        resRptInfo.mErrType = 0;
                        resRptInfo.mSucceed = 0;
                        LoginLog.i("QuickBindMobile success, uid:" + QuickBindMobile.this.uid);
                        QuickBindMobile.this.callback.onSuccess(reqId);
                    }else{
                        resRptInfo.mErrType = 5;
                        // The textual rescode becomes the numeric report and callback code through
                        // CodeUtils.parseCode, with 99 as its second argument.
                        resRptInfo.mErrCode = CodeUtils.parseCode(response.getRescode(), 99);
                        resRptInfo.mSucceed = 2;
                        resRptInfo.mErrDesc = response.getResmsg();

                        LoginLog.i("QuickBindMobile failed, uid:" + QuickBindMobile.this.uid + ", errType:" + resRptInfo.mErrType + ", resCode:" + resRptInfo.mErrCode);
                        // Kind 4 marks a business error carried in a decoded response, with resmsg
                        // as the message.
                        QuickBindMobile.this.callback.onFail(reqId,4,resRptInfo.mErrCode,response.getResmsg());
                    }

                    resRptInfo.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
                    resRptInfo.mTraceId = traceId;
                    WellatoReport.getInstance().report2Hido(resRptInfo);
                    WellatoReport.getInstance().report2Metric(resRptInfo);
                }catch (InvalidProtocolBufferException e1) {
                    LoginLog.i("QuickBindMobile failed, uid:" + QuickBindMobile.this.uid+", reqId="+reqId+ ",exceptionDesc:" + e1.getMessage());
                    // Parse failures reach the callback as kind 3 with code -10 and are not
                    // reported to WellatoReport.
                    QuickBindMobile.this.callback.onFail(reqId,3,-10,e1.getMessage());
                }catch (NumberFormatException e2) {
                    // A NumberFormatException takes the same kind 3 and code -10 as a decoding
                    // failure and also produces no report.
                    LoginLog.i("QuickBindMobile failed, account:" + QuickBindMobile.this.uid+", reqId="+reqId+ ",exceptionDesc:" + e2.getMessage());
                    QuickBindMobile.this.callback.onFail(reqId,3,-10,e2.getMessage());
                }
            }
        });
        return  reqId;
    }

}

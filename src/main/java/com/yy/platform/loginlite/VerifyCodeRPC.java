/*
 * Sends one verification-code check to UdbApp.RegisterServer.RegisterObj through YYServiceCore and
 * turns the answer into IBaseCallBack calls. A subclass supplies the request bytes, and call names
 * the server function after the subclass. On every outcome call builds a CReportResponse and sends
 * it to both WellatoReport outputs. The result types passed to onFail are 0 for a service SDK
 * error, 1 for a service server error, 3 for a reply that cannot be parsed, and 4 when the server
 * refuses the code.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import base.service.rpc.core.ErrorCodes;
import rpc.request.TraceRequest;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.VerifyEmailCodeRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Asks the register server whether a code it sent is right; subclasses build the request of their function. */
abstract class VerifyCodeRPC {
	public String account;
	public String code;
	public int useType;
	public String otp;
	public String dynCode;
	public IBaseCallBack callback;

	VerifyCodeRPC(String account, String code, int useType, String otp, String dynCode, IBaseCallBack callback) {
		this.account = account;
		this.code = code;
		this.useType = useType;
		this.otp = otp;
		this.dynCode = dynCode;
		this.callback = callback;
	}

	/** The request of this RPC, with the given context. */
	abstract byte[] request(String context);

	int call() {
		// The simple class name serves as the log prefix, the report event type and the context
		// passed to request.
		final String name = getClass().getSimpleName();
		LoginLog.i(name + " run, account:" + account + ", useType:" + useType);
		Map<String, String> extMap = new HashMap<>();
		String region = AuthInfo.getRegionSet();
		// The region key is added only once a region set exists; without one, an empty ext map is
		// sent.
		if (region != null) {
			extMap.put(AuthInfo.getRegionSetKey(), region);
		}
		// The function name is the class name minus its last three characters, so VerifySmsCodeRPC
		// becomes VerifySmsCode.
		TraceRequest.TraceRequestBody req = new TraceRequest.TraceRequestBody("", "UdbApp.RegisterServer.RegisterObj",
				name.substring(0, name.length() - 3), request(name), "", extMap, null, null);
		Bundle ext = new Bundle();
		ext.putBoolean("neverbind", true);
		// A retry list of five entries, each 10000, is passed to the service core together with
		// neverbind.
		ext.putIntegerArrayList("retrystrategy", new ArrayList<Integer>(Collections.nCopies(5, 10000)));
		final long bTime = System.currentTimeMillis();
		return YYServiceCore.getInstance().rpcCall(req, ext, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
			@Override
			public void onSuccess(int reqId, String traceId, TraceRequest.TraceResponse traceResponse) {
				WellatoReport.CReportResponse r = new WellatoReport.CReportResponse();
				r.mRtt = System.currentTimeMillis() - bTime;
				r.mEventType = name;
				r.mUserInfo = account;
				r.mTraceId = traceId;
				try {
					// Replies from both subclasses are parsed as VerifyEmailCodeRsp, and only its
					// error code, value and description are read.
					VerifyEmailCodeRsp resBody = VerifyEmailCodeRsp.newBuilder().mergeFrom(traceResponse.mResponseData).build();
					if (resBody.getErrcode() == ClientRegisterErr.CSUCCESS) {
						LoginLog.i(name + " success, account:" + account);
						callback.onSuccess(reqId);
					} else {
						// A server refusal reports error type 5 and passes result type 4 to the
						// callback, with the server's code and description.
						r.mErrType = 5;
						r.mErrCode = resBody.getErrcodeValue();
						r.mSucceed = 2;
						r.mErrDesc = resBody.getDescription();
						LoginLog.i(name + " failed, account:" + account + ", resCode:" + r.mErrCode);
						callback.onFail(reqId, 4, r.mErrCode, resBody.getDescription());
					}
				} catch (InvalidProtocolBufferException excp) {
					r.mErrType = 4;
					// A reply that fails to parse reports -10, which ResCodeDef describes as
					// client error.
					r.mErrCode = -10;
					r.mSucceed = 2;
					r.mErrDesc = excp.getMessage();
					LoginLog.i(name + " failed, reqId=" + reqId + ",exceptionDesc:" + excp.getMessage());
					callback.onFail(reqId, 3, -10, excp.getMessage());
				}
				// Reporting runs after the callback whatever the outcome. On success, mSucceed and
				// the error fields keep their defaults, so errcode reports 0.
				r.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
				WellatoReport.getInstance().report2Hido(r);
				WellatoReport.getInstance().report2Metric(r);
			}

			@Override
			public void onFail(int reqId, String traceId, int svcSdkCode, int svcSrvCode, Exception svcEx) {
				WellatoReport.CReportResponse r = new WellatoReport.CReportResponse();
				r.mRtt = System.currentTimeMillis() - bTime;
				r.mEventType = name;
				r.mSucceed = 2;
				r.mUserInfo = account;
				r.mTraceId = traceId;
				LoginLog.i(name + " fail, reqId= " + reqId + ",svcSdkCode:" + svcSdkCode + ",svcSrvCode: " + svcSrvCode);
				// A service SDK code other than 1 is reported as an SDK error; code 1 means the
				// server code carries the failure.
				if (svcSdkCode != 1) {
					r.mErrType = 1;
					r.mErrCode = svcSdkCode;
					r.mErrDesc = ErrorCodes.SdkCode.desc(svcSdkCode);
					callback.onFail(reqId, 0, svcSdkCode, r.mErrDesc);
				} else {
					r.mErrType = 2;
					r.mErrCode = svcSrvCode;
					r.mErrDesc = ErrorCodes.ServerCode.desc(svcSrvCode);
					callback.onFail(reqId, 1, svcSrvCode, r.mErrDesc);
				}
				r.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
				WellatoReport.getInstance().report2Hido(r);
				WellatoReport.getInstance().report2Metric(r);
			}
		});
	}
}

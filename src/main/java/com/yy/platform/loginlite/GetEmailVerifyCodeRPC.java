/*
 * Sends one email verification-code request over the RPC service and reports the outcome twice: to
 * the caller's IBaseCallBack and as a timed CReportResponse through WellatoReport. run builds a
 * SendEmailReq from the constructor's fields, wraps it as a "SendEmail" call and returns whatever
 * rpcCall returns. The anonymous callback then maps each failure to an onFail category: 0 SDK
 * error, 1 server error, 3 unreadable response, 4 business error code.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import base.service.rpc.core.ErrorCodes.SdkCode;
import base.service.rpc.core.ErrorCodes.ServerCode;
import rpc.request.TraceRequest;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.loginlite.proto.BusiType;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.SendEmailReq;
import com.yy.platform.loginlite.proto.SendEmailRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GetEmailVerifyCodeRPC {

	public IBaseCallBack callback;
	public String email;
	public int useType;
	public String otp;
	public String dynCode;

	public String codeLen;

	public GetEmailVerifyCodeRPC(String email, String codelen, int useType, String otp, String dynCode, IBaseCallBack callback) {
		this.email = email;
		this.codeLen = codelen;
		this.useType = useType;
		this.otp = otp;
		this.dynCode = dynCode;
		this.callback = callback;
	}

	/**
	 * A non-empty otp is masked as "***" in the log; a null or empty otp is logged as is.
	 */
	public int run() {
		LoginLog.i("GetEmailVerifyCodeRPC run, email:" + email +
				", codeLen:" + codeLen + ", useType:" + useType + ", otp:" + ((otp == null || otp.isEmpty()) ? otp : "***"));

		// Null otp and dynCode become empty strings, and a null or empty codeLen becomes 6. A
		// non-numeric codeLen makes parseInt throw NumberFormatException out of run before
		// anything is sent. useType must be a number BusiType defines, since forNumber returns
		// null otherwise.
		SendEmailReq pushData = SendEmailReq.newBuilder().
				setContext("GetEmailVerifyCodeRPC").
				setEmail(email).
				setPrheader(AuthInfo.getHeader()).
				setType(BusiType.forNumber(useType)).
				setOtp(otp == null?"":otp).
				setDynCode(dynCode == null?"":dynCode).
				setCodelen((codeLen == null || codeLen.equals(""))?6:Integer.parseInt(codeLen)).build();

		// The region entry is added only when AuthInfo has one set.
		Map<String, String> extMap = new HashMap<>();
		String region = AuthInfo.getRegionSet();
		if (region != null) {
			extMap.put(AuthInfo.getRegionSetKey(), region);
		}

		TraceRequest.TraceRequestBody req = new TraceRequest.TraceRequestBody("", "UdbApp.RegisterServer.RegisterObj",
				"SendEmail", pushData.toByteArray(), "", extMap, null, null);
		// Five equal entries of 10000 are passed under "retrystrategy".
		ArrayList<Integer> coopRetryArray = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10000)));
		Bundle ext = new Bundle();
		ext.putBoolean("neverbind", true);
		ext.putIntegerArrayList("retrystrategy", coopRetryArray);
		// Start time for mRtt: if a callback fires 350 ms after this point, mRtt is 350.
		final long bTime = System.currentTimeMillis();
		return YYServiceCore.getInstance().rpcCall(req, ext, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
			@Override
			public void onSuccess(int reqId, String traceId, TraceRequest.TraceResponse traceResponse) {
				try {
					long nowTs = System.currentTimeMillis();
					WellatoReport.CReportResponse r = new WellatoReport.CReportResponse();
					r.mRtt = (nowTs - bTime);
					r.mEventType = "GetEmailVerifyCodeRPC";
					r.mUserInfo = email;

					// If the bytes can't be parsed, the catch below calls onFail with category 3
					// and code -10, and no report is sent.
					SendEmailRsp resBody = SendEmailRsp.newBuilder().mergeFrom(traceResponse.mResponseData).build();
					// Any errcode other than CSUCCESS is a business failure: category 4 with the
					// server's raw errcode value and description.
					if (resBody.getErrcode() == ClientRegisterErr.CSUCCESS) {
						r.mErrCode = 0;
						r.mErrType = 0;
						r.mSucceed = 0;
						LoginLog.i("GetEmailVerifyCodeRPC success, email:" + email);
						callback.onSuccess(reqId);
					} else {
						r.mErrType = 5;
						r.mErrCode = resBody.getErrcodeValue();
						r.mSucceed = 2;
						r.mErrDesc = resBody.getDescription();
						LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email +
								", errType:" + r.mErrType  + ", resCode:" + r.mErrCode );
						callback.onFail(reqId, 4, r.mErrCode, resBody.getDescription());
					}
					r.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
					r.mTraceId = traceId;

					WellatoReport.getInstance().report2Hido(r);
					WellatoReport.getInstance().report2Metric(r);
				} catch (InvalidProtocolBufferException excp) {
					LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email + ", reqId=" + reqId + ",exceptionDesc:"+excp.getMessage());
					callback.onFail(reqId, 3, -10, excp.getMessage());
				} catch (NumberFormatException excp){
					LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email + ", reqId=" + reqId + ",exceptionDesc:"+excp.getMessage());
					callback.onFail(reqId, 3, -10, excp.getMessage());
				}
			}

			@Override
			public void onFail(int reqId, String traceId, int svcSdkCode, int svcSrvCode, final Exception svcEx) {
				long nowTs = System.currentTimeMillis();
				WellatoReport.CReportResponse r = new WellatoReport.CReportResponse();
				r.mRtt = (nowTs - bTime);
				r.mEventType = "GetEmailVerifyCodeRPC";
				r.mSucceed = 2;
				r.mUserInfo = email;

				LoginLog.i("GetEmailVerifyCodeRPC for service fail, reqId= " + reqId +
						",svcSdkCode:" + svcSdkCode + ",svcSrvCode: " + svcSrvCode + ",svcEx:" + svcEx.getMessage());

				// An SDK code of 1 marks a failure the server returned, so svcSrvCode and its
				// description are passed on; any other SDK code is reported as the SDK's own
				// error.
				if(svcSdkCode != 1) {
					r.mErrType = 1;//sdk错误
					r.mErrCode = svcSdkCode;
					r.mErrDesc = SdkCode.desc(svcSdkCode);
					callback.onFail(reqId, 0, svcSdkCode, SdkCode.desc(svcSdkCode));
				} else {
					r.mErrType = 2;//server错误
					r.mErrCode = svcSrvCode;
					r.mErrDesc = ServerCode.desc(svcSrvCode);
					callback.onFail(reqId, 1, svcSrvCode, ServerCode.desc(svcSrvCode));
				}
				r.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
				r.mTraceId = traceId;

				WellatoReport.getInstance().report2Hido(r);
				WellatoReport.getInstance().report2Metric(r);
			}
		});
	}

}

/*
 * Asks the RPC service to send an SMS verification code to phoneNum and reports the outcome both
 * to the caller's IGetSmsCallback and as a timed CReportResponse through WellatoReport. run turns
 * the fields into a SendSmsReq2, issues it as a "SendSMS" call and returns rpcCall's result. The
 * anonymous callback maps each failure to an onFail category: 0 SDK error, 1 server error, 3
 * unparseable response, 4 business error.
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
import com.yy.platform.loginlite.proto.SendSmsReq2;
import com.yy.platform.loginlite.proto.SendSmsRsp2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GetSmsWithBusiTypeRPC {

	public IGetSmsCallback callback;

	public String phoneNum;

	public String smsType;

	public String smsLen;

	public int useType;

	public String otp;

	public String dynCode;

	public GetSmsWithBusiTypeRPC(String phoneNum, String smsType, String smsLen, int useType, String otp, String dynCode, IGetSmsCallback callback) {
		this.phoneNum = phoneNum;
		this.smsType = smsType;
		this.smsLen = smsLen;
		this.useType = useType;
		this.otp = otp;
		this.dynCode = dynCode;
		this.callback = callback;

	}

	public int run() {
		// otp appears in the log only as "***" unless it is null or empty.
		LoginLog.i("GetSmsWithBusiTypeRPC run, phoneNum:" + phoneNum + ", smsType:" + smsType +
			", smsLen:" + smsLen + ", useType:" + useType + ", otp:" + ((otp == null || otp.isEmpty()) ? otp : "***"));

		// A null or empty smsType defaults to 0 and smsLen to 6, so smsLen "" gives codelen 6 and
		// "4" gives 4. Non-numeric text in either makes parseInt throw NumberFormatException from
		// run before any request exists. Null otp and dynCode are sent as empty strings, and
		// useType has to match a BusiType number because forNumber returns null for unknown ones.
		SendSmsReq2 pushData = SendSmsReq2.newBuilder().
				setContext("GetSmsWithBusiTypeRPC").
				setMobile(phoneNum).
				setPrheader(AuthInfo.getHeader()).
				setSmstype((smsType == null || smsType.equals(""))?0:Integer.parseInt(smsType)).
				setType(BusiType.forNumber(useType)).
				setOtp(otp == null?"":otp).
				setDynCode(dynCode == null?"":dynCode).
				setCodelen((smsLen == null || smsLen.equals(""))?6:Integer.parseInt(smsLen)).build();

		// The region goes into extMap only if AuthInfo has one.
		Map<String, String> extMap = new HashMap<>();
		String region = AuthInfo.getRegionSet();
		if (region != null) {
			extMap.put(AuthInfo.getRegionSetKey(), region);
		}

		TraceRequest.TraceRequestBody req = new TraceRequest.TraceRequestBody("", "UdbApp.RegisterServer.RegisterObj",
				"SendSMS", pushData.toByteArray(), "", extMap, null, null);
		// The retry strategy is five identical entries of 10000.
		ArrayList<Integer> coopRetryArray = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10000)));
		Bundle ext = new Bundle();
		ext.putBoolean("neverbind", true);
		ext.putIntegerArrayList("retrystrategy", coopRetryArray);
		// mRtt below is measured from this point to whichever callback fires.
		final long bTime = System.currentTimeMillis();
		return YYServiceCore.getInstance().rpcCall(req, ext, null, new IRPCChannel.RPCCallbackWithTrace<TraceRequest.TraceResponse>() {
			@Override
			public void onSuccess(int reqId, String traceId, TraceRequest.TraceResponse traceResponse) {
				try {
					long nowTs = System.currentTimeMillis();
					WellatoReport.CReportResponse r = new WellatoReport.CReportResponse();
					r.mRtt = (nowTs - bTime);
					r.mEventType = "GetSmsWithBusiTypeRPC";
					r.mUserInfo = phoneNum;

					// A parse failure skips both reports and reaches the catch, which reports
					// category 3 with code -10.
					SendSmsRsp2 resBody = SendSmsRsp2.newBuilder().mergeFrom(traceResponse.mResponseData).build();
					if (resBody.getErrcode() == ClientRegisterErr.CSUCCESS) {
						r.mErrCode = 0;
						r.mErrType = 0;
						r.mSucceed = 0;
						LoginLog.i("GetSmsWithBusiTypeRPC success, phoneNum:" + phoneNum);
						callback.onSuccess(reqId);
					} else {
						// A non-success errcode gives category 4 with the numeric errcode and the
						// server's description, mirrored into the report.
						r.mErrType = 5;
						r.mErrCode = resBody.getErrcodeValue();
						r.mSucceed = 2;
						r.mErrDesc = resBody.getDescription();
						LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum +
								", errType:" + r.mErrType  + ", resCode:" + r.mErrCode );
						callback.onFail(reqId, 4, r.mErrCode, resBody.getDescription());
					}
					r.mNetOptimize = YYServiceCore.getInstance().getNetOptimizeSwitch();
					r.mTraceId = traceId;

					WellatoReport.getInstance().report2Hido(r);
					WellatoReport.getInstance().report2Metric(r);
				} catch (InvalidProtocolBufferException excp) {
					LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum + ", reqId=" + reqId + ",exceptionDesc:"+excp.getMessage());
					callback.onFail(reqId, 3, -10, excp.getMessage());
				} catch (NumberFormatException excp){
					LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum + ", reqId=" + reqId + ",exceptionDesc:"+excp.getMessage());
					callback.onFail(reqId, 3, -10, excp.getMessage());
				}
			}

			@Override
			public void onFail(int reqId, String traceId, int svcSdkCode, int svcSrvCode, final Exception svcEx) {
				long nowTs = System.currentTimeMillis();
				WellatoReport.CReportResponse r = new WellatoReport.CReportResponse();
				r.mRtt = (nowTs - bTime);
				r.mEventType = "GetSmsWithBusiTypeRPC";
				r.mSucceed = 2;
				r.mUserInfo = phoneNum;

				LoginLog.i("GetSmsWithBusiTypeRPC for service fail, reqId= " + reqId +
						",svcSdkCode:" + svcSdkCode + ",svcSrvCode: " + svcSrvCode + ",svcEx:" + svcEx.getMessage());

				// svcSdkCode 1 means the SDK delivered a server-side failure, so the server code
				// and its description are passed on; every other value is an SDK error.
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

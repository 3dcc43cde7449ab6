/*
 * Builds the VerifySMSCodeReq for the shared call flow, with the account as the mobile number. run
 * returns what call returns.
 */
package com.yy.platform.loginlite;

import com.yy.platform.loginlite.proto.BusiType;
import com.yy.platform.loginlite.proto.VerifySMSCodeReq;

/** Asks the register server whether a code it sent is right (VerifySmsCode). */
public class VerifySmsCodeRPC extends VerifyCodeRPC {

	public VerifySmsCodeRPC(String account, String code, int useType, String otp, String dynCode, IBaseCallBack callback) {
		super(account, code, useType, otp, dynCode, callback);
	}

	public int run() {
		return call();
	}

	@Override
	byte[] request(String context) {
		// Uses the same null and BusiType fallbacks as the email request; only the message type
		// and the mobile field differ.
		return VerifySMSCodeReq.newBuilder().
				setContext(context).
				setMobile(account).
				setCode(code == null ? "" : code).
				setPrheader(AuthInfo.getHeader()).
				setType(BusiType.forNumber(useType) == null ? BusiType.forNumber(0) : BusiType.forNumber(useType)).
				setOtp(otp == null ? "" : otp).
				setDynCode(dynCode == null ? "" : dynCode).
				setSessiondata(AuthCore.getSessionData()).build().toByteArray();
	}
}

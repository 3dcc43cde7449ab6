/*
 * Implements the credit, SMS and password logins and the SMS or voice code requests on top of an
 * optional authCore. Each login logs, calls the inherited startLogin, then hands authCore a
 * callback adapter. Its results go to the inherited onLoginSuccess, onYYLoginSuccess or
 * onLoginFailed with the same method tag. The onNext handlers stop a pending attempt that needs
 * extra verification and forward it to the caller. When authCore is null no request is sent, and
 * loginWithPassword returns -1.
 */
package app.auth2

import app.support.util.StatsReporter
import app.udb.log.AuthLogger
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.YYInfo
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.ICreditLoginCallback
import tv.athena.auth.api.IPasswordLoginCallback
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.ISmsLoginCallback
import tv.athena.auth.api.hide.IAuth1

/**
 * 登录
 */
class LoginAuth(
    private val authCore: IAuthCore?,
    private val smsLength: String,
    val appId: Int,
    kickOut: Boolean
) : LoginFlow(appId, kickOut), IAuth1 {
    /**
     * True only when a stored last-login user exists and was saved with autoLogin set; the current
     * session is not consulted.
     */
    override fun hasbeenLogin(): Boolean {     // 判断是否已经登录
        val lastLoginAccount: Account = AuthModel.getLastLoginAccount()
        return lastLoginAccount.userId != 0L && lastLoginAccount.autoLogin
    }

    override fun creditLogin(uid: Long, callback: ICreditLoginCallback) {
        AuthLogger.log("creditLogin uid=$uid")
        // startLogin is called even when authCore is null, in which case no result callback
        // follows.
        startLogin(callback, "creditLogin")
        authCore?.creditLogin(uid, object : com.yy.platform.loginlite.ICreditLoginCallback {
            override fun onSuccess(requestId: Int, info: YYInfo?) {
                val account = AuthModel.getLastLoginAccount()
                AuthLogger.log("onSuccess YYInfo: ${info?.mUid}, account: ${account.userId}")
                // A result whose uid matches the stored last-login account reuses that saved
                // account. For example, with stored uid 100, an mUid of 100 goes to
                // onLoginSuccess, while an mUid of 200 or a null info goes to onYYLoginSuccess.
                if (info != null && info.mUid == account.userId) {
                    onLoginSuccess(callback, account, "creditLogin")
                } else {
                    onYYLoginSuccess(callback, info, "creditLogin")
                }
            }

            override fun onFail(requestId: Int, authCode: Int, code: Int, desc: String?) {
                onLoginFailed(callback, "creditLogin", requestId, authCode, code, desc)
            }

            override fun onNext(requestId: Int, verify: com.yy.platform.loginlite.NextVerify?) {}
        })
    }

    override fun creditLogin(uid: Long, credit: String, callback: ICreditLoginCallback) {
        AuthLogger.log("creditLogin uid=$uid")
        // An empty credit is only logged; the request is still sent.
        if (credit.isEmpty()) {
            AuthLogger.log("creditLogin credit is empty")
        }
        startLogin(callback, "creditLogin")
        authCore?.creditLogin(uid, credit, object : com.yy.platform.loginlite.ICreditLoginCallback {
            override fun onSuccess(requestId: Int, user: YYInfo) {
                val account = AuthModel.getLastLoginAccount()
                AuthLogger.log("onSuccess YYInfo: ${user.mUid}, account: ${account.userId}")
                // Same uid check as the other creditLogin, but this callback's YYInfo is non-null,
                // so there is no null case.
                if (user.mUid == account.userId) {
                    onLoginSuccess(callback, account, "creditLogin")
                } else {
                    onYYLoginSuccess(callback, user, "creditLogin")
                }
            }

            override fun onFail(requestId: Int, authCode: Int, code: Int, desc: String?) {
                onLoginFailed(callback, "creditLogin", requestId, authCode, code, desc)
            }

            override fun onNext(requestId: Int, verify: com.yy.platform.loginlite.NextVerify?) {}
        })
    }

    override fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String, dynCode: String, callback: ISmsLoginCallback) {
        AuthLogger.log("loginWithSms countryCode: $countryCode, phone: $phoneNum")
        startLogin(callback, "loginWithSms")
        // The inherited withCountryCode combines the country code with the phone number before
        // sending.
        authCore?.smsLogin(withCountryCode(countryCode, phoneNum), smsCode, dynCode, object : com.yy.platform.loginlite.ISmsLoginCallback {
            override fun onSuccess(requestId: Int, info: YYInfo?) {
                onYYLoginSuccess(callback, info, "loginWithSms")
            }

            override fun onFail(requestId: Int, authCode: Int, code: Int, desc: String?) {
                onLoginFailed(callback, "loginWithSms", requestId, authCode, code, desc)
            }

            override fun onNext(requestId: Int, authCode: Int, resDesc: String?, dynVerify: com.yy.platform.loginlite.NextVerify) {
                AuthLogger.log("loginWithSms" + " onNext,requestId:" + requestId + ", authCode:" + authCode + ", resDesc:" + resDesc)
                // Ignored once the inherited finished flag is set, so the caller gets no onNext
                // after the flow has ended.
                if (finished) {
                    return
                }
                // Stops the timeout and sets the login status to FAIL before handing the caller a
                // NextVerify built from the dynamic verification data, with empty strings for
                // missing values.
                cancelTimeout()
                AuthModelImpl.updateLoginStatus(AuthState.FAIL)
                val verify = tv.athena.auth.api.NextVerify(authCode, dynVerify.mDynVer ?: "", resDesc ?: "")
                StatsReporter.report(appId, "onNext", 0x01L, authCode.toString())
                callback.onNext(requestId, authCode, resDesc, verify)
            }
        })
    }

    override fun loginWithPassword(account: String, password: String, dynCode: String, callback: IPasswordLoginCallback): Int {
        AuthLogger.log("loginWithPassword account: $account")
        startLogin(callback, "loginWithPassword")
        // authCore's return value is handed back to the caller; -1 means authCore was null and
        // nothing was sent.
        return authCore?.passwordLogin(account, password, dynCode, object : com.yy.platform.loginlite.IPasswordLoginCallback {
            override fun onSuccess(requestId: Int, info: YYInfo?) {
                onYYLoginSuccess(callback, info, "loginWithPassword")
            }

            override fun onNext(requestId: Int, authCode: Int, resDesc: String?, verify: com.yy.platform.loginlite.NextVerify?) {
                AuthLogger.log("loginWithPassword" + " onNext,requestId:" + requestId + ", authCode:" + authCode + ", resDesc:" + resDesc)
                if (finished) {
                    return
                }
                cancelTimeout()
                AuthModelImpl.updateLoginStatus(AuthState.FAIL)
                // Unlike the SMS path, verify may be null here, which leaves the dynamic
                // verification string empty.
                val authNextVerify = tv.athena.auth.api.NextVerify(authCode, verify?.mDynVer ?: "", resDesc ?: "")
                StatsReporter.report(appId, "onNext", 0x01L, authCode.toString())
                callback.onNext(requestId, authCode, resDesc, authNextVerify)
            }

            override fun onFail(requestId: Int, authCode: Int, code: Int, desc: String?) {
                onLoginFailed(callback, "loginWithPassword", requestId, authCode, code, desc)
            }
        }) ?: -1
    }

    override fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String, callback: ISmsCallback) {
        AuthLogger.log("requestSmsCode countryCode:$countryCode phoneNum: $phoneNum")
        StatsReporter.report(appId, "requestSmsCode", "click", 0x01L)
        // Unlike the login methods, code requests skip startLogin and go straight to authCore
        // through SmsCallbackWrapper, which carries the method tag.
        val smsCallback = SmsCallbackWrapper(callback, "requestSmsCode")
        // The second argument is "0" here and "1" in requestVoiceCode, which is all that tells the
        // two requests apart. smsLength is passed through unchanged from the constructor.
        authCore?.getSms(withCountryCode(countryCode, phoneNum), "0", smsLength, dynCode, smsCallback)
    }

    override fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String, callback: ISmsCallback) {
        AuthLogger.log("requestVoiceCode countryCode:$countryCode phoneNum: $phoneNum")
        StatsReporter.report(appId, "requestVoiceCode", "click", 0x01L)
        val smsCallback = SmsCallbackWrapper(callback, "requestVoiceCode")
        authCore?.getSms(withCountryCode(countryCode, phoneNum), "1", smsLength, dynCode, smsCallback)
    }
}

/*
 * Drives SMS, voice-code and credit logins through an optional IAuthCore, and turns its callbacks
 * into this module's listener calls and AuthFailResult failures. Each login entry point restarts a
 * 30-second main-thread timeout, marks the model LOGINING, calls authCore and reports a stat.
 * Successes go to onAccountLoggedIn, which either passes a valid account to onAccountReady or
 * fails. updateUser finishes a pending login by checking uid and nickname against the shared
 * account field, then hands a built Account to the subclass's saveAccount. configure must run
 * first: it stores authCore and the rules, registers implementations on Auth, and may start
 * autoLogin.
 */
package app.auth2

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.support.util.StatsReporter
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.hiidostatis.api.StatisContent
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.IBaseCallBack
import com.yy.platform.loginlite.ICreditLoginCallback
import com.yy.platform.loginlite.IGetSmsCallback
import com.yy.platform.loginlite.ILoginliteListener
import com.yy.platform.loginlite.ISmsLoginCallback
import com.yy.platform.loginlite.YYInfo
import java.nio.charset.Charset
import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IAuthCallBack
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.IAuthWithVerifyListener
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.NextVerify
import tv.athena.klog.api.KLog
import com.yy.mobile.util.FP

abstract class AbsAuth: BaseThirdPartyAuth() {

    /**
     * Receives verify prompts, verification-code results and some login failures from smsCallback
     * and smsLoginCallback; while null those events are dropped.
     */
    var listener: IAuthListener? = null

    /**
     * Read only by updateUser, where it chooses between finishing a login and updating an already
     * logged-in user.
     */
    var inLoginFlow: Boolean = false

    /**
     * Account being logged in: onBusinessFail and updateUser compare incoming uids with its
     * userId, and updateUser copies it as the base of the saved account.
     */
    var account: Account = Account.Builder().build()

    /**
     * Passed to every getSms and getSmsWithBusiType call; stays empty until configure sets it.
     */
    private var phoneLengthRule = ""
    /**
     * Set only by configure; empty before that.
     */
    var emailLengthRule = ""
        private set

    /**
     * Set only by configure; configure also passes it to LoginAuth and ThirdPartyAuth.
     */
    var keepSession = true
        private set

    /**
     * Bound to the main looper, so the timeout task runs on the main thread.
     */
    val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Set by configure; when true, configure ends by calling autoLogin.
     */
    var isAutoLogin = true
        private set

    // Fails the pending login if no result arrives within 30 seconds.
    fun resetLoginTimeout() {
        // Clearing every pending callback first makes each new attempt restart the 30-second
        // window instead of stacking several timeout tasks.
        timeoutHandler.removeCallbacksAndMessages(null)
        val timeoutTask = object : Runnable {
            override fun run() {
                // Fails the attempt with AUTH_ARCH code 900003.
                onAuthFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900003, "login udb timeout"))
            }
        }
        timeoutHandler.postDelayed(timeoutTask, 30000)
    }

    /**
     * The model is marked LOGINING before the core call, and the result arrives through
     * creditLoginCallback. If authCore is null nothing is sent, and only the timeout ends the
     * attempt.
     */
    override fun creditLogin(uid: Long, credit: String) {
        resetLoginTimeout()
        AuthModelImpl.instance.updateLoginStatus(AuthState.LOGINING)
        authCore?.creditLogin(uid, credit, creditLoginCallback)
        StatsReporter.report(appId, "creditLogin", "click", 1)
    }

    /**
     * Same flow as the two-argument creditLogin, but without a credential string.
     */
    override fun creditLogin(uid: Long) {
        resetLoginTimeout()
        AuthModelImpl.instance.updateLoginStatus(AuthState.LOGINING)
        authCore?.creditLogin(uid, creditLoginCallback)
        StatsReporter.report(appId, "creditLogin", "click", 1)
    }

    override fun getOTP(targetAppId: String): String {
        // Decodes the core's OTP bytes as UTF-8; returns an empty string when authCore is null or
        // it returns null.
        return authCore?.getOtp(targetAppId)?.let {
            String(it, Charset.forName(utf8CharSet))
        } ?: ""
    }

    override fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String) {
        // Delegates with an empty dynCode.
        loginWithSms(countryCode, phoneNum, smsCode, "")
    }

    /**
     * Receives the account that updateUser builds once a pending login is confirmed.
     */
    abstract fun saveAccount(account: Account)

    override fun logout() {
        super.logout()
    }

    override fun onBusinessFail(uid: Long, code: Int, description: String) {
        StatsReporter.report(appId, "onBusinessFail", "click", 1)
        // For example, with account.userId 42: uid 42 and code 7 gives a BUSINESS failure with
        // code 7, while uid 43 or 0 gives AUTH_ARCH 900005.
        if ((uid == 0L || uid != account.userId)) {
            onAuthFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900005, "user is error."))
        } else {
            onAuthFailed(AuthFailResult(AuthFailResult.FailType.BUSINESS, code, description))
        }
    }

    override fun requestSmsCode(countryCode: Int, phoneNum: String) {
        // Delegates with an empty dynCode.
        requestSmsCode(countryCode, phoneNum, "")
    }

    override fun requestSmsWithBusiType(
        countryCode: Int,
        phoneNum: String,
        smsType: String,
        businessType: Int,
        dynCode: String,
        callback: ISmsCallback
    ): Int {
        KLog.i(TAG, "requestSmsWithBusiType phoneNum: $phoneNum")
        // The OTP for an empty target app id is sent with the request.
        val otp = getOTP("")
        val result = authCore?.getSmsWithBusiType(formatPhoneNumber(countryCode, phoneNum), smsType, phoneLengthRule, businessType, otp, dynCode, SmsCallbackAdapter(callback))
        StatsReporter.report(appId, "requestSmsWithBusiType", "click", 1)
        // The core's request id, or -1 when authCore is null.
        return result ?: -1
    }

    /**
     * Null messages become empty strings, and NextVerify is built from resultType, the dynamic
     * code (or an empty string) and the message.
     */
    class SmsCallbackAdapter(val callback: ISmsCallback) : IGetSmsCallback {
        override fun onFail(requestId: Int, resultType: Int, resultCode: Int, message: String?) {
            callback.onFail(requestId, resultType, resultCode, message ?: "")
        }

        override fun onNext(requestId: Int, resultType: Int, message: String?, verify: com.yy.platform.loginlite.NextVerify?) {
            callback.onNext(requestId, resultType, message ?: "", NextVerify(resultType, verify?.mDynVer ?: "", message ?: ""))
        }

        override fun onSuccess(requestId: Int) {
            callback.onSuccess(requestId)
        }
    }

    override fun requestVoiceCode(countryCode: Int, phoneNum: String) {
        // Delegates with an empty dynCode.
        requestVoiceCode(countryCode, phoneNum, "")
    }

    override fun updateUser(uid: Long, nickName: String, headerUrl: String, isNewUser: Boolean) {
        KLog.i(TAG, "updateUser uid: $uid, nickName: $nickName, headerUrl: $headerUrl, isNewUser: $isNewUser")

        // A pending login is finished only when the model is not logged in and inLoginFlow is set.
        // A logged-in user is updated only for the current uid with a non-empty nickname. Any
        // other call is ignored.
        if (!AuthModel.isLogin() && inLoginFlow) {
            StatsReporter.report(appId, "onBusinessSuccess", "click", 1)
            // Rejected when uid is 0, differs from the account being logged in, or FP.empty(nickName)
            // holds.
            if ((uid == 0L || uid != account.userId) || FP.empty(nickName)) {
                onAuthFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900005, "user is error.uid:$uid, nickName:$nickName"))
            } else {
                // The Builder starts from the current account, so fields not set below carry over.
                // Example: account.userId 42, uid 42, nickname "a" gives a saved account named "a"
                // with autoLogin true.
                val accountBuilder = Account.Builder(account)
                accountBuilder.setUserId(uid)
                accountBuilder.setAutoLogin(true)
                accountBuilder.setName(nickName)
                // An empty headerUrl keeps whatever head URL the copied account had.
                if (headerUrl.isNotEmpty()) {
                    accountBuilder.setHeadUrl(Uri.parse(headerUrl))
                }
                accountBuilder.setNewUser(isNewUser)
                saveAccount(accountBuilder.build())
            }
        } else if (AuthModel.isLogin() && uid == AuthModel.getUid() && !FP.empty(nickName)) {
            StatsReporter.report(appId, "updateUser", "click", 1)
            AuthModelImpl.instance.updateUser(uid, nickName, headerUrl)
        }
    }

    override fun verifySmsCode(
        countryCode: Int,
        phoneNum: String,
        verifyCode: String,
        type: Int,
        dynCode: String,
        callback: IAuthCallBack
    ): Int {
        KLog.i(TAG, "verifySmsCode phoneNum: $phoneNum")
        val otp = getOTP("")
        // The result goes to the caller's callback through AuthCallBackAdapter, not to listener.
        val result = authCore?.verifySmsCode(formatPhoneNumber(countryCode, phoneNum), verifyCode, type, otp, dynCode, AuthCallBackAdapter(callback))
        StatsReporter.report(appId, "verifySmsCode", "click", 1)
        // The core's request id, or -1 when authCore is null.
        return result ?: -1
    }

    /**
     * Null failure messages become empty strings.
     */
    class AuthCallBackAdapter(val callback: IAuthCallBack) : IBaseCallBack {
        override fun onFail(requestId: Int, resultType: Int, resultCode: Int, message: String?) {
            callback.onFail(requestId, resultType, resultCode, message ?: "")
        }

        override fun onSuccess(requestId: Int) {
            callback.onSuccess(requestId)
        }
    }

    fun onAccountLoggedIn(account: Account, loggedInNow: Boolean) {

        fun process(account: Account, loggedInNow: Boolean) {
            if (account.isValid) {
                // loggedIn is set before onAccountReady runs, so it already reflects whether the
                // login happened in this session.
                loggedIn = loggedInNow
                onAccountReady(account)
            } else {
                // Fails with AUTH_ARCH code 900004.
                onAuthFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null."))
            }
        }
        process(account, loggedInNow)
    }

    private val smsLoginCallback = object : ISmsLoginCallback {
        override fun onNext(requestId: Int, resultType: Int, message: String?, verify: com.yy.platform.loginlite.NextVerify?) {
            // A listener that implements IAuthWithVerifyListener gets the verification step. Any
            // other listener gets failure 900007 with the server message. Either way, onAuthFailed
            // is not called.
            if (listener is IAuthWithVerifyListener) {
                (listener as IAuthWithVerifyListener).onLoginNextVerify(NextVerify(resultType, verify?.mDynVer ?: "", message ?: ""))
            } else {
                listener?.onLoginFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900007, message ?: ""))
            }
        }

        override fun onFail(requestId: Int, resultType: Int, resultCode: Int, descption: String) {
            onAuthFailed(AuthFailResult(AuthFailResult.convertType(resultType), resultCode, descption))
        }

        override fun onSuccess(requestId: Int, info: YYInfo?) {
            // The uid falls back to 0 and the new-user flag to false when info is null;
            // loggedInNow is false on this path.
            onAccountLoggedIn(
                Account.Builder()
                    .setUserId(info?.mUid ?: 0)
                    .setNewUser(info?.mIsNewUser ?: false)
                    .build(),
                false
            )
        }
    }

    override fun loginWithSms(countryCode: Int, phoneNum: String,
            smsCode: String, dynCode: String) {
        // Same order as creditLogin: the timeout is restarted and the state set to LOGINING before
        // the core call.
        resetLoginTimeout()
        AuthModelImpl.instance.updateLoginStatus(AuthState.LOGINING)
        authCore?.smsLogin(formatPhoneNumber(countryCode, phoneNum), smsCode, dynCode, smsLoginCallback)
        StatsReporter.report(appId, "loginWithSms", "click", 1)
    }

    override fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String) {
        KLog.i(TAG, "requestSmsCode countryCode:$countryCode phoneNum: $phoneNum")
        // Type "0" is sent here and "1" in requestVoiceCode; both share smsCallback.
        authCore?.getSms(formatPhoneNumber(countryCode, phoneNum), "0", phoneLengthRule, dynCode, smsCallback)
        StatsReporter.report(appId, "requestSmsCode", "click", 1)
    }

    override fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String) {
        KLog.i(TAG, "requestVoiceCode countryCode:$countryCode phoneNum: $phoneNum")
        authCore?.getSms(formatPhoneNumber(countryCode, phoneNum), "1", phoneLengthRule, dynCode, smsCallback)
        StatsReporter.report(appId, "requestVoiceCode", "click", 1)
    }

    private val smsCallback = object : IGetSmsCallback {

        override fun onNext(requestId: Int, resultType: Int, message: String?, verify: com.yy.platform.loginlite.NextVerify?) {
            // Same branching as smsLoginCallback.onNext, but the fallback failure text is fixed.
            if (listener is IAuthWithVerifyListener) {
                (listener as IAuthWithVerifyListener).onLoginNextVerify(NextVerify(resultType, verify?.mDynVer ?: "", message ?: ""))
            } else {
                listener?.onLoginFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900007, "need verify"))
            }
        }

        override fun onFail(requestId: Int, resultType: Int, resultCode: Int, descption: String) {
            // A failure to send the code is reported through onRequestVerificationCodeRes, not
            // through onAuthFailed.
            listener?.onRequestVerificationCodeRes(AuthFailResult(AuthFailResult.convertType(resultType), resultCode, descption))
        }

        override fun onSuccess(requestId: Int) {
            // Success is reported as a SUCCESS result with code 0.
            listener?.onRequestVerificationCodeRes(AuthFailResult(AuthFailResult.FailType.SUCCESS, 0, ""))
        }

    }

    private val creditLoginCallback = object : ICreditLoginCallback {
        override fun onNext(requestId: Int, verify: com.yy.platform.loginlite.NextVerify?) {
            // Only logs, so a verification request here leaves the attempt open until another
            // callback or the timeout ends it.
            KLog.i(TAG, "CreditLoginCallback onNext nextVerify.")
        }

        override fun onFail(requestId: Int, resultType: Int, resultCode: Int, descption: String) {
            onAuthFailed(
                AuthFailResult(
                    AuthFailResult.convertType(resultType),
                    resultCode,
                    descption
                )
            )
        }

        override fun onSuccess(requestId: Int, info: YYInfo?) {
            val lastLoginAccount = AuthModel.getLastLoginAccount()
            // Reuses the last login account when the uids match, so its stored fields are kept.
            // Example: last uid 42 and mUid 42 reuse it. A null info never matches and yields uid
            // 0 with the new-user flag true.
            if (info?.mUid == lastLoginAccount.userId) {
                onAccountLoggedIn(lastLoginAccount, true)
            } else {
                onAccountLoggedIn(
                    Account.Builder()
                        .setUserId(info?.mUid ?: 0)
                        .setNewUser(info?.mIsNewUser ?: true)
                        .build(),
                    true
                )
            }
        }
    }

    fun configure(appId: String, authCore: IAuthCore?, phoneLengthRule: String, emailLengthRule: String, level: Int, keepSession: Boolean, autoLogin: Boolean) {
        // Runs before authCore is assigned, so anything applyThirdPartyConfig does cannot see the
        // new core.
        super.applyThirdPartyConfig(false)
        this.authCore = authCore
        Auth.mAuthImpl = this
        // LoginAuth and ThirdPartyAuth get the same core and keepSession as this instance.
        Auth.mAuthImplNew = LoginAuth(authCore, phoneLengthRule, this.appId, keepSession)
        Auth.mThirdLoginImpl = app.auth2.ThirdPartyAuth(authCore, this.appId, keepSession)
        this.phoneLengthRule = phoneLengthRule
        this.isAutoLogin = autoLogin
        this.emailLengthRule = emailLengthRule
        this.keepSession = keepSession
        // Metrics from the core go to WellatoMetricsReporter, which repeats them at the given
        // level.
        authCore?.setWellatoMetricsApi(WellatoMetricsReporter(level))
        KLog.i(TAG, "isAutoLogin: $autoLogin")
        // Runs last, so autoLogin sees every setting stored above.
        if (autoLogin) {
            autoLogin()
        }
    }

    fun onAutoLogin(uid: Long) {
        // Unlike creditLogin, this neither sets the state to LOGINING nor reports a stat; it only
        // restarts the timeout and calls the core.
        resetLoginTimeout()
        KLog.i(TAG, "onAutoLogin uid: $uid")
        authCore?.creditLogin(uid, creditLoginCallback)
    }

    /**
     * Sends each metric to WellatoSDK and StatsReporter. A level above 0 adds one more StatsReporter
     * report.
     */
    class WellatoMetricsReporter(val level: Int) : ILoginliteListener.ILoginliteWellatoMetricsStatisApi {

        override fun reportCount(timeCos: Int,
                                 modelName: String,
                                 eventName: String,
                                 count: Long) {
            WellatoSDK.instance().reportCount(timeCos, modelName, eventName, count)
            // StatsReporter first receives timeCos in the first position and, when level is
            // positive, then level in the same position. Example: level 2 gives one WellatoSDK
            // report and two StatsReporter reports.
            app.support.util.StatsReporter.report(timeCos, modelName, eventName, count)
            if (level > 0) {
                app.support.util.StatsReporter.report(level, modelName, eventName, count)
            }
        }

        override fun reportReturnCode(timeCos: Int, modelName: String, code: Long, countName: String) {
            WellatoSDK.instance().reportReturnCode(timeCos, modelName, code, countName)
            app.support.util.StatsReporter.report(timeCos, modelName, code, countName)
            if (level > 0) {
                app.support.util.StatsReporter.report(level, modelName, code, countName)
            }
        }

        override fun reportStatisticContentTemporary(contentName: String?,
                                                     intFields: MutableMap<String, Int>?,
                                                     longFields: MutableMap<String, Long>?,
                                                     stringFields: MutableMap<String, String>?) {
            // A fresh map is filled from intFields; a null intFields, longFields or stringFields is
            // reported as empty.
            val intFieldsCopy = mutableMapOf<String, Int>()
            intFields?.entries?.forEach {
                intFieldsCopy.put(it.key, it.value)
            }
            val statisContent = StatisContent()
            // The original intFields go into StatisContent, while StatsReporter gets the separate
            // copy.
            intFields?.entries?.forEach {
                statisContent.put(it.key, it.value.toInt())
            }
            longFields?.entries?.forEach {
                statisContent.put(it.key, it.value.toLong())
            }
            stringFields?.entries?.forEach {
                statisContent.put(it.key, it.value)
            }
            WellatoSDK.instance().reportStatisticContentTemporary(contentName, statisContent)
            // A null contentName is sent to StatsReporter as an empty string; WellatoSDK receives
            // it unchanged.
            app.support.util.StatsReporter.report(contentName ?: "", intFieldsCopy, longFields ?: mapOf(), stringFields ?: mapOf())
            if (level > 0) {
                app.support.util.StatsReporter.report(contentName ?: "", intFieldsCopy, longFields ?: mapOf(), stringFields ?: mapOf())
            }
        }

        override fun reportCount(timeCos: Int,
                                 modelName: String,
                                 eventName: String,
                                 count: Long,
                                 returnCode: Int) {
            // Same fan-out as the four-argument reportCount, with returnCode passed along.
            WellatoSDK.instance().reportCount(timeCos, modelName, eventName, count, returnCode)
            app.support.util.StatsReporter.report(timeCos, modelName, eventName, count, returnCode)
            if (level > 0) {
                app.support.util.StatsReporter.report(level, modelName, eventName, count, returnCode)
            }
        }

    }

    companion object {
        const val TAG = "AbsAuth"
        const val utf8CharSet = "utf-8"
    }

    /**
     * Prefixes "00" to the country code and number. For example, 86 and "12345" give "008612345".
     */
    private fun formatPhoneNumber(countryCode: Int, phoneNum: String): String {
        return "00" + countryCode + phoneNum
    }
}

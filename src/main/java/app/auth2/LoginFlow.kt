/*
 * Runs the shared steps of one login attempt: startLogin arms a 30-second main-thread timeout,
 * sets LOGINING and reports a click, and the result then arrives through onLoginFailed,
 * onLoginSuccess or onYYLoginSuccess. Each handler checks finished, which only the timeout sets,
 * so results that arrive after a timeout are dropped. Success handlers cancel the timeout and bind
 * the user to Service; only a successful bind sets SUCCESS, stores the account and calls
 * onSuccess. The kickOut flag decides whether a kick-out during binding also logs out, and
 * SmsCallbackWrapper adapts SMS-code callbacks.
 */
package app.auth2

import android.os.Handler
import android.os.Looper
import tv.athena.core.sly.Sly
import app.udb.log.AuthLogger
import app.support.util.StatsReporter
import com.yy.platform.loginlite.IGetSmsCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IBaseCallback
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.impl.AuthImpl
import tv.athena.service.api.BindResponse
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.TokenType

/**
 * Common login flow logic:
 * - Timeout management (30s)
 * - Bind service after login success, with kickout handling
 * - SMS callback wrapping
 */
open class LoginFlow(
    private val scode: Int,
    private val kickOut: Boolean,
) {
    companion object {
        /**
         * Thirty seconds; the timeout log prints it divided by 1000, giving "30s".
         */
        private const val LOGIN_TIMEOUT_MS = 30000L
    }

    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread; nothing else is
     * posted to this handler, which lets cancelTimeout clear everything on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set true only by the timeout runnable and reset by startTimeout; Volatile makes that write
     * visible to threads that call the result handlers.
     */
    @Volatile
    var finished = false
    /**
     * Written by onYYLoginSuccess and read inside its bind-success callback, which builds the
     * stored account from this field rather than from the local.
     */
    private var account: Account? = null

    init {
        AuthLogger.log("scode: $scode, kickout: $kickOut")
    }

    // --- Timeout management ---

    fun cancelTimeout() {
        // Passing null removes every pending callback on this handler, which here can only be the
        // timeout runnable.
        handler.removeCallbacksAndMessages(null)
    }

    fun startTimeout(callback: IBaseCallback, uri: String) {
        // Reopens the attempt so that result handlers accept callbacks again after an earlier
        // timeout.
        finished = false
        val timeoutRunnable = Runnable {
            // Marks the attempt finished before failing, so any late login result is ignored by
            // the handlers' finished checks.
            finished = true
            AuthLogger.log("$uri timeout ${LOGIN_TIMEOUT_MS / 1000}s")
            AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
            callback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900003, "login udb timeout")
        }

        // Clears a previously armed timeout first, so calling startTimeout twice leaves a single
        // 30-second countdown from the latest call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(timeoutRunnable, LOGIN_TIMEOUT_MS)
    }

    // --- Phone number utility ---

    fun withCountryCode(countryCode: Int, phoneNum: String): String {
        // Prefixes "00" and the country code with no separator; for example 86 and "13800000000"
        // give "008613800000000".
        return "00$countryCode$phoneNum"
    }

    // --- Common login start/fail/success handlers ---

    /**
     * Start a login flow: start timeout, update status, report stats.
     */
    fun startLogin(callback: IBaseCallback, uri: String) {
        // The timeout is armed before the state changes to LOGINING, so an attempt started here
        // fails after 30 seconds unless a result handler cancels it.
        startTimeout(callback, uri)
        AuthModelImpl.instance.updateLoginStatus(AuthState.LOGINING)
        StatsReporter.report(scode, uri, "click", 1L)
    }

    /**
     * Report a login failure.
     */
    fun onLoginFailed(
        callback: IBaseCallback,
        uri: String,
        requestId: Int,
        codeType: Int,
        resCode: Int,
        resDesc: String?
    ) {
        AuthLogger.log("$uri fail,requestId:$requestId, codeType:$codeType, resCode:$resCode, resDesc:$resDesc")
        // Logging happens before this check, so a failure arriving after the timeout is still
        // logged but neither changes state nor reaches the callback.
        if (finished) return
        cancelTimeout()
        AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
        StatsReporter.reportError(scode, "onLoginFailed", 1L, resCode.toString())
        // The code type is mapped through FailTypeConverter, and a null description becomes an
        // empty string.
        callback.onLoginFail(FailTypeConverter.toFailType(codeType), resCode, resDesc ?: "")
    }

    /**
     * Handle login success with an account:
     * cancel timeout, bind service with TokenType.TYPE_NEW_UDB_TOKEN, notify, update state.
     */
    fun onLoginSuccess(callback: IBaseCallback, account: Account, uri: String) {
        if (finished) return
        cancelTimeout()
        AuthLogger.log("$uri success, uid: ${account.userId}")
        // An account that fails isValid is never bound; the attempt ends as FAIL with code 900004.
        if (account.isValid) {
            AuthLogger.log("onBindAccount account: $account")
            StatsReporter.report(scode, "onBindService", "click", 1L)
            // This path authenticates the bind with OtpTokenProviderAlt, while the YY path uses
            // OtpTokenProvider; both return the same OTP.
            Service.bind(account.userId, TokenType.TYPE_NEW_UDB_TOKEN.value, OtpTokenProviderAlt(), object : IBindCallback {
                override fun onBindFail(errorCode: ServiceFailResult, exception: Exception?) {
                    AuthLogger.log("bind service failed,code:${errorCode.resultCode},sdk:${errorCode.sdkResult},srv:${errorCode.svrResult},des:${errorCode.description}")
                    AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
                    StatsReporter.reportError(scode, "onBindService", 1L, errorCode.resultCode.toString())
                    callback.onBindFail(errorCode.sdkResult, errorCode.svrResult, "bind user failed")
                }

                override fun onBindSuccess(response: BindResponse) {
                    AuthModelImpl.instance.updateLoginStatus(AuthState.SUCCESS)
                    AuthLogger.log("bind service success.")
                    StatsReporter.report(scode, "onBindService", "suc", 1L)
                    // The account is stored as both current and last-login only after the bind
                    // succeeds, exactly as it was passed in.
                    AuthModel.updateCurrentAccount(account)
                    AuthModel.updateLastLoginAccount(account)
                    StatsReporter.report(scode, uri, "suc", 1L)
                    callback.onSuccess(account)
                }

                override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                    AuthLogger.log("onkickout userid: $userId, resultCode: $resultCode, description: $description")
                    // Logout happens only when the kickOut constructor flag is set, while the
                    // KickOutEvent below is posted through Sly in both cases.
                    if (kickOut) {
                        AuthImpl.instance.logout()
                    }
                    Sly.postMessage(KickOutEvent(userId, resultCode, description))
                }
            })
        } else {
            AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
            callback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null")
        }
    }

    /**
     * Handle login success with YYInfo:
     * cancel timeout, save account, bind service with TokenType.TYPE_NEW_UDB_TOKEN, notify, update state.
     */
    fun onYYLoginSuccess(callback: IBaseCallback, info: YYInfo?, uri: String) {
        if (finished) return
        cancelTimeout()
        // A null info logs uid 0, and the builder below then gets user id 0 and new-user false.
        AuthLogger.log("$uri success, uid: ${info?.mUid ?: 0L}")
        val mAccount = Account.Builder()
            .setUserId(info?.mUid ?: 0L)
            .setNewUser(info?.mIsNewUser ?: false)
            .build()
        if (mAccount.isValid) {
            AuthLogger.log("onBindService account: $mAccount")
            // Stored in the field before binding because the bind callback reads the account from
            // there.
            account = mAccount
            StatsReporter.report(scode, "onBindService", "click", 1L)
            Service.bind(
                mAccount.userId,
                TokenType.TYPE_NEW_UDB_TOKEN.value,
                OtpTokenProvider(),
                object : IBindCallback {
                    override fun onBindFail(errorCode: ServiceFailResult, exception: Exception?) {
                        AuthLogger.log("bind service failed,code:${errorCode.resultCode},sdk:${errorCode.sdkResult},srv:${errorCode.svrResult},des:${errorCode.description}")
                        AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
                        StatsReporter.reportError(scode, "onBindService", 1L, errorCode.resultCode.toString())
                        callback.onBindFail(errorCode.sdkResult, errorCode.svrResult, "bind user failed")
                    }

                    override fun onBindSuccess(response: BindResponse) {
                        AuthModelImpl.instance.updateLoginStatus(AuthState.SUCCESS)
                        AuthLogger.log("bind service success.")
                        StatsReporter.report(scode, "onBindService", "suc", 1L)
                        // Copies the stored account and sets auto-login, so this path, unlike
                        // onLoginSuccess, saves and returns an auto-login account.
                        val bindAccount = Account.Builder(account).apply { setAutoLogin(true) }.build()
                        AuthModel.updateCurrentAccount(bindAccount)
                        AuthModel.updateLastLoginAccount(bindAccount)
                        StatsReporter.report(scode, uri, "suc", 1L)
                        callback.onSuccess(bindAccount)
                    }

                    override fun onKickOut(userId: Long, resultCode: Int, description: String) {
                        AuthLogger.log("onkickout userid: $userId, resultCode: $resultCode, description: $description")
                        if (kickOut) {
                            AuthImpl.instance.logout()
                        }
                        Sly.postMessage(KickOutEvent(userId, resultCode, description))
                    }
                })
        } else {
            AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
            callback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null")
        }
    }

    // --- SMS callback wrapper ---

    class SmsCallbackWrapper(
        val callback: ISmsCallback,
        private val uri: String
    ) : IGetSmsCallback {
        /**
         * Logs with the uri, then forwards the failure unchanged except that a null description
         * becomes an empty string.
         */
        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
            AuthLogger.log("$uri fail,requestId:$requestId, codeType:$codeType, resCode:$resCode, resDesc:$resDesc")
            callback.onFail(requestId, codeType, resCode, resDesc ?: "")
        }

        override fun onNext(requestId: Int, authCode: Int, authDesc: String?, dynVerify: NextVerify) {
            AuthLogger.log("$uri next,requestId:$requestId, authCode:$authCode, authDesc:$authDesc")
            // Rebuilds the SDK's NextVerify as the tv.athena.auth.api type from authCode, its
            // mDynVer and authDesc, with each null string replaced by an empty one.
            val nextVerify = tv.athena.auth.api.NextVerify(authCode, dynVerify.mDynVer ?: "", authDesc ?: "")
            callback.onNext(requestId, authCode, authDesc ?: "", nextVerify)
        }

        override fun onSuccess(requestId: Int) {
            AuthLogger.log("$uri success,requestId:$requestId")
            callback.onSuccess(requestId)
        }
    }
}

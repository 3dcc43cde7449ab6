/*
 * Drives the login lifecycle on top of AccountAuthBase. autoLogin and autoLoginNow mark the state
 * LOGINING and call onAutoLogin. onAccountReady binds the account to Service with a token from
 * SignTokenProvider, and bindCallback then either finishes with saveAccount or raises
 * onLoginInterceptor. Failures go through onAuthFailed, and logout unbinds and resets the stored
 * accounts. State lives in AuthModel/AuthModelImpl and in the singleton instance, whose fields the
 * companion callbacks read directly; while the service is unconnected, autoLogin subscribes to Sly
 * so serviceStateChange can retry later.
 */
package tv.athena.auth.impl

import tv.athena.annotation.Subscribe
import app.auth2.AccountAuthBase
import app.auth2.AuthModelImpl
import tv.athena.core.sly.Sly
import app.support.util.StatsReporter

import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.klog.api.KLog
import tv.athena.service.api.BindResponse
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.IUnbindCallback
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.TokenType
import tv.athena.service.api.event.SvcStateEvent

/**
 * @brief: Auth
 */
internal class AuthImpl : AccountAuthBase() {
    /**
     * Clears the listener only when the given one is the current one, so removing a different or
     * stale listener leaves the active one in place.
     */
    override fun removeEventListener(listener: IAuthListener) {
        KLog.i(TAG, "removeEventListener $listener")
        if (this.listener == listener) this.listener = null
    }

    /**
     * keepSession can only switch inLoginFlow on: with inLoginFlow false and keepSession true it
     * becomes true, but a later call with false does not clear it; the new listener always
     * replaces the previous one.
     */
    override fun setEventListener(listener: IAuthListener, keepSession: Boolean) {
        KLog.i(TAG, "setEventListener $listener")
        if (!inLoginFlow) inLoginFlow = keepSession
        this.listener = listener
    }

    /**
     * Cancels pending timeout callbacks first so none fires after the cancel, then sets NOTLOGIN
     * before telling the listener.
     */
    override fun resetLoginState() {
        timeoutHandler.removeCallbacksAndMessages(null)
        KLog.i(TAG, "onLoginCancel")
        AuthModelImpl.instance.updateLoginStatus(AuthState.NOTLOGIN)
        listener?.onLoginCancel()
    }

    /**
     * Completes a login: clears pending timeouts, sets SUCCESS, stores the account as both current
     * and last-login (the one autoLogin reads later), notifies the listener and posts
     * LoginSuccessEvent to Sly subscribers.
     */
    override fun saveAccount(account: Account) {
        timeoutHandler.removeCallbacksAndMessages(null)
        KLog.i(TAG, "onLoginSuccess account: $account")
        AuthModelImpl.instance.updateLoginStatus(AuthState.SUCCESS)
        AuthModel.updateCurrentAccount(account)
        AuthModel.updateLastLoginAccount(account)
        listener?.onLoginSuccess(account)
        Sly.postMessage(
            LoginSuccessEvent(account.userId)
        )
        StatsReporter.report(appId, if (isLoggedIn()) "autoLogin" else "onLoginSuccess", "suc", 1L)
    }

    /**
     * The listener hears every failure, but the status only moves to FAIL and a failure is only
     * reported when resultCode is non-zero; a result with code 0 leaves the login status as it
     * was.
     */
    override fun onAuthFailed(result: AuthFailResult) {
        timeoutHandler.removeCallbacksAndMessages(null)
        KLog.i(TAG, "onLoginFailed: $result")
        listener?.onLoginFailed(result)
        if (result.resultCode != 0) {
            AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
            StatsReporter.reportFail(appId, "onLoginFailed", 1L, result.resultCode.toString())
        }
    }

    /**
     * Keeps the account in this.account because bindCallback reads instance.account after the
     * bind, then binds the service for account.userId with SignTokenProvider supplying the token.
     */
    override fun onAccountReady(account: Account) {
        timeoutHandler.removeCallbacksAndMessages(null)//清除超时计时
        KLog.i(TAG, "onBindService account: $account")
        this.account = account
        StatsReporter.report(appId, "onBindService", "click", 1L)
        Service.bind(
            account.userId,
            TokenType.TYPE_NEW_UDB_TOKEN.value,
            SignTokenProvider(),
            bindCallback
        )
    }

    /**
     * 供客户端自动登录
     * 非第一次登录，尝试进行自动登录
     */
    override fun autoLogin() {
        // A login already under way wins: the call only logs, and neither subscribes nor retries.
        if (AuthModel.getLoginStatus() == AuthState.LOGINING){
            KLog.i(TAG, "autoLogin() auth is logging , skip autoLogin")
        }else if (Service.getConnectStatus() == ConnectStatus.CONNECTED) {
            // Connected now, so a subscription left by an earlier unconnected call is dropped and
            // serviceStateChange stops triggering retries.
            Sly.unSubscribe(this) //server已经连接，取消订阅
            StatsReporter.report(appId, "autoLogin", "click", 1L)
            KLog.i(TAG, "autoLogin() Service connect status is " + Service.getConnectStatus())
            StatsReporter.report(appId, "autoLogin", "connect", 1L)
            val lastLoginAccount = AuthModel.getLastLoginAccount()
            val lastLogoutAccount = AuthModel.getLastLogoutAccount()
            // 没有可自动登录的账号
            if (lastLoginAccount.userId == 0L || !lastLoginAccount.autoLogin) {
                // Returns without touching the login status, e.g. when userId is 0 or when logout
                // has cleared the account's autoLogin flag.
                return
            }
            // LOGINING is set before onAutoLogin, so a second autoLogin or autoLoginNow arriving
            // meanwhile takes the skip branch.
            AuthModelImpl.instance.updateLoginStatus(AuthState.LOGINING)
            onAutoLogin(lastLoginAccount.userId)
        } else {
            // Not connected: listen for SvcStateEvent so serviceStateChange can call autoLogin
            // again once the connection comes up.
            Sly.subscribe(this) //server未连接，添加监听
            KLog.e(
                TAG,
                "autoLogin() Service connect status is " + Service.getConnectStatus() + ", do autoLogin error."
            )
        }
    }

    /**
     * 在uid业务时自动登录
     * 非第一次登录，尝试进行自动登录
     */
    override fun autoLoginNow(): Int {
        // Unlike autoLogin, this variant does not check the service connection and reports each
        // outcome as a code: LOGINING when busy, UID_ERROR when the last-login userId is 0, and 0
        // once onAutoLogin has been started.
        if (AuthModel.getLoginStatus() == AuthState.LOGINING){
            KLog.i(TAG, "autoLoginNow() isLogining , skip autoLoginNow")
            return AuthFailResult.Code.LOGINING
        }
        StatsReporter.report(appId, "autoLogin", "click", 1L)
        KLog.i(TAG, "autoLoginNow() Service connect status is " + Service.getConnectStatus())
        StatsReporter.report(appId, "autoLogin", "connect", 1L)
        val lastLoginAccount = AuthModel.getLastLoginAccount()
        val lastLogoutAccount = AuthModel.getLastLogoutAccount()
        // 不自动登陆
        if (lastLoginAccount.userId == 0L) {
            return AuthFailResult.Code.UID_ERROR
        }
        if (!lastLoginAccount.autoLogin) {
            return -8
        }
            AuthModelImpl.instance.updateLoginStatus(AuthState.LOGINING)
            onAutoLogin(lastLoginAccount.userId)
        return 0
    }

    override fun logout() {
        super.logout()
        KLog.i(TAG, "logout")
        // The local reset below runs right away and does not wait for unbindCallback.
        Service.unbind(unbindCallback)
        // 还原用户信息和登录状态
        AuthModelImpl.instance.updateLoginStatus(AuthState.NOTLOGIN)
        // Must run before the current account is cleared below, otherwise an empty account would
        // be saved as the last logout account.
        AuthModel.updateLastLogoutAccount(AuthModel.getCurrentAccount())
        // Turns off autoLogin on the stored last-login account when it belongs to the user logging
        // out, so a later autoLogin or autoLoginNow returns early instead of logging that user
        // back in.
        if (AuthModel.getUid() == AuthModel.getLastLoginAccount().userId) {
            AuthModel.updateLastLoginAccount(
                Account.Builder(AuthModel.getLastLoginAccount()).setAutoLogin(false).build()
            )
        }
        AuthModel.updateCurrentAccount(Account.Builder().build())
        Sly.postMessage(LogoutEvent())
    }

    /**
     * 当[Service]状态发生变化, 更新订阅当前状态
     */
    @Subscribe
    fun serviceStateChange(event: SvcStateEvent) {
        // Acts only when the service is connected; autoLogin then runs only if no user is logged
        // in and isAutoLogin is set.
        if (Service.getConnectStatus() == ConnectStatus.CONNECTED) {
            KLog.i(TAG, "Service connect status is CONNECTED")
            if (AuthModel.isLogin()) {
                // 已经登录的状态，无需处理。
            } else {
                // 尚且未登录的状态，继续订阅。

                if (isAutoLogin) {
                    KLog.i(TAG, "not login, trying to invoke autoLogin()")
                    autoLogin()
                } else {
                    KLog.i(TAG, "not set autoLogin")
                }
            }
        }
    }

    /**
     * instance is the single AuthImpl used by the callbacks below and by SignTokenProvider; the
     * callbacks are shared objects that read and write its fields rather than keeping state of
     * their own.
     */
    companion object {
        private var TAG = "AuthImpl"
        @JvmField
        val instance: AuthImpl = AuthImpl()
        private fun setNeedLoginInterceptor(impl: AuthImpl, prop: Boolean) {}

        private val bindCallback: IBindCallback = object : IBindCallback {
            override fun onBindSuccess(response: BindResponse) {
                KLog.i(
                    TAG,
                    "bind service success.autoLogin:" + instance.isLoggedIn() + ", mNeedLoginInterceptor: " + instance.inLoginFlow
                )
                setNeedLoginInterceptor(instance, true)
                StatsReporter.report(instance.appId, "onBindService", "suc", 1L)
                // Parsed as (isLoggedIn && !bindInProgress) || !inLoginFlow: with inLoginFlow
                // false the login always completes; with it true, it completes only when already
                // logged in with no bind in progress, otherwise the listener gets
                // onLoginInterceptor.
                if (instance.isLoggedIn() && !instance.isBindInProgress() || !instance.inLoginFlow) {
                    // 自动登录　或　当前不处于要求登录状态 —— 直接完成登录
                    instance.setBindInProgress(false)
                    // The saved account is marked autoLogin so a later autoLogin or autoLoginNow
                    // can pick it up as the last-login account.
                    val builder = Account.Builder(instance.account)
                    builder.setAutoLogin(true)
                    instance.saveAccount(builder.build())
                } else {
                    instance.setBindInProgress(false)
                    //要求登录状态
                    instance.listener?.onLoginInterceptor(instance.account) //这里再次触发登录拦截
                }
            }

            override fun onBindFail(errorCode: ServiceFailResult, e: Exception?) {
                KLog.i(
                    TAG,
                    "bind service failed,code:" + errorCode.resultCode + ",sdk:" + errorCode.sdkResult + ",srv:" + errorCode.svrResult + ",des:" + errorCode.description
                )
                instance.setBindInProgress(false)
                StatsReporter.reportFail(instance.appId, "onBindService", 1L, errorCode.resultCode.toString())
                // A bind failure is turned into an AUTH_ARCH / ARCH_BIND_ERROR result, so the
                // listener and login status handle it like any other login failure.
                instance.onAuthFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_ARCH,
                        AuthFailResult.Code.ARCH_BIND_ERROR,
                        "bind user failed: $errorCode"
                    )
                )
            }

            override fun onKickOut(uid: Long, resultCode: Int, description: String) {
                instance.setBindInProgress(false)
                KLog.i(
                    TAG,
                    "onkickout userid: $uid, resultCode: $resultCode, description: $description"
                )
                // logout runs only when keepSession is true; KickOutEvent is posted to Sly
                // subscribers in either case.
                if (instance.keepSession)

                    instance.logout()

                Sly.postMessage(KickOutEvent(uid, resultCode, description))
            }
        }

        private val unbindCallback: IUnbindCallback = object : IUnbindCallback {
            override fun onBindSuccess(context: String, code: Int, descption: String) {
                setNeedLoginInterceptor(instance, false)
                KLog.i(TAG, "unbind service success.")
            }

            override fun onBindFail(errorCode: ServiceFailResult, e: Exception?) {
                KLog.i(TAG, "unbind service failed. code: " + errorCode.resultCode)
            }
        }
    }

}

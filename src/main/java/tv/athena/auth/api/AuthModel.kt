/*
 * Static facade that passes account and login-state calls on to the IAuthModel held in
 * authModelImpl. While that field is null, reads return defaults: a newly built empty Account,
 * NOTLOGIN, uid 0 or false. Updates are then dropped without error.
 */
package tv.athena.auth.api

import tv.athena.auth.api.hide.IAuthModel

/**
 * Description: Auth 模块对供外部模块调用的接口类
 *
 */
object AuthModel {

    /**
     * Assigned from outside. Every method reads it afresh, so swapping it takes effect on the next
     * call.
     */
    var authModelImpl: IAuthModel? = null

    @JvmStatic
    fun getCurrentAccount(): Account {
        // Without an implementation, each call builds a new empty Account, so results are not the
        // same instance.
        return authModelImpl?.getCurrentAccount() ?: Account.Builder().build()
    }

    @JvmStatic
    fun getLastLoginAccount(): Account {
        return authModelImpl?.getLastLoginAccount() ?: Account.Builder().build()
    }

    @JvmStatic
    fun getLastLogoutAccount(): Account {
        return authModelImpl?.getLastLogoutAccount() ?: Account.Builder().build()
    }

    @JvmStatic
    fun updateCurrentAccount(account: Account) {
        authModelImpl?.updateCurrentAccount(account)
    }

    @JvmStatic
    fun updateLastLogoutAccount(account: Account) {
        authModelImpl?.updateLastLogoutAccount(account)
    }

    @JvmStatic
    fun updateLastLoginAccount(account: Account) {
        authModelImpl?.updateLastLoginAccount(account)
    }

    @JvmStatic
    fun getLoginStatus(): AuthState {
        return authModelImpl?.getLoginStatus() ?: AuthState.NOTLOGIN
    }

    @JvmStatic
    fun getUid(): Long {
        return authModelImpl?.getUid() ?: 0L
    }

    @JvmStatic
    fun isLogin() : Boolean {
        return authModelImpl?.isLogin() ?: false
    }

    @JvmStatic
    fun getLastLoginUid(): Long {
        return authModelImpl?.getLastLoginUid() ?: 0L
    }
}

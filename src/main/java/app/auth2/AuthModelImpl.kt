/*
 * Holds the process-wide auth state in one singleton: the current account, the login status, the
 * last-logout account and the last-login account. Only the last-login account is persisted, in the
 * "auth_AccountInfo" shared preferences. It is read from preferences lazily on first need and
 * written back on every updateLastLoginAccount. The last-logout getter and the last login uid
 * build on that same lazy read. updateUser keeps the current account and the stored last-login
 * account in step when a name or avatar changes.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.hide.IAuthModel
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.RuntimeInfo

internal object AuthModelImpl : IAuthModel {
    /**
     * Lets Java callers reach the singleton through a static getter that returns the object
     * itself.
     */
    @JvmStatic
    val instance: AuthModelImpl
        get() = this

    /**
     * All three accounts start as whatever an empty builder produces; getLastLoginAccount treats a
     * userId of 0 here as not yet loaded.
     */
    private var lastLoginAccount: Account = Account.Builder().build()
    private var currentAccount: Account = Account.Builder().build()
    private var lastLogoutAccount: Account = Account.Builder().build()
    // set once the last login account has been read from preferences
    private var lastLoginLoaded: Boolean = false
    /**
     * Computed once during object initialization, which triggers the preferences read. It must
     * stay below lastLoginAccount and lastLoginLoaded because Kotlin initializes object properties
     * in declaration order. It does not follow later updateLastLoginAccount calls.
     */
    private val lastLoginUid = getLastLoginAccount().userId
    private var loginStatus = AuthState.NOTLOGIN
    private val preferencesName: String
        get() = "auth_AccountInfo"

    override fun getCurrentAccount(): Account {
        return currentAccount
    }

    override fun getLastLoginAccount(): Account {
        // Preferences are read at most once: after the first read lastLoginLoaded stays true, so a
        // stored userId of 0 is not looked up again, and a nonzero userId already in memory skips
        // the read entirely.
        if (lastLoginAccount.userId == 0L && !lastLoginLoaded) {
            val sharePreferences = RuntimeInfo.getAppContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            val userId = sharePreferences.getLong("userId", 0L)
            val builder = Account.Builder()
            // A stored userId of 0 or below leaves the builder empty, so callers get an account
            // with none of these fields filled.
            if (userId > 0) {
                builder.setUserId(userId)
                builder.setName(sharePreferences.getString("name", ""))
                builder.setNewUser(sharePreferences.getBoolean("new_user", false))
                builder.setHeadUrl(Uri.parse(sharePreferences.getString("headUrl", "")))
                // valueOf throws IllegalArgumentException if the stored name is not a
                // ThirdPartyProduct constant.
                builder.setThirdPartyProduct(ThirdPartyProduct.valueOf(sharePreferences.getString("third_party_product", ThirdPartyProduct.NONE.name)))
                builder.setAutoLogin(sharePreferences.getBoolean("auto_login", false))
                builder.setThirdPartyAccessToken(sharePreferences.getString("third_party_request_token", ""))
                builder.setGender(sharePreferences.getInt("gender", 0))
                builder.setThirdInfo(sharePreferences.getString("third_info", ""))
                builder.setChannel(sharePreferences.getString("channel", ""))
                builder.setBizParam(sharePreferences.getString("bizparam", ""))
                builder.setExt(sharePreferences.getString("ext", ""))
            }
            lastLoginAccount = builder.build()
            lastLoginLoaded = true
        }
        return lastLoginAccount
    }

    override fun getLastLoginUid(): Long {
        return lastLoginUid
    }

    override fun getLastLogoutAccount(): Account {
        // When no valid logout account has been recorded, falls back to the last login account,
        // which may trigger the lazy preferences read.
        if (!lastLogoutAccount.isValid) {
            lastLogoutAccount = getLastLoginAccount()
        }
        return lastLogoutAccount
    }

    override fun getLoginStatus(): AuthState {
        return loginStatus
    }

    override fun getUid(): Long {
        return currentAccount.userId
    }

    override fun isLogin(): Boolean {
        // Any nonzero uid counts as logged in, including negative values.
        return getUid() != 0L
    }

    override fun updateCurrentAccount(account: Account) {
        currentAccount = account
    }

    override fun updateLastLoginAccount(info: Account) {
        // The in-memory copy is set first and apply() writes the preferences asynchronously, so a
        // getLastLoginAccount call right after sees the new value without waiting for disk.
        lastLoginAccount = info
        val sharePreferences = RuntimeInfo.getAppContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        sharePreferences.edit().putLong("userId", info.userId)
            .putString("name", info.name)
            .putBoolean("new_user", false)
            .putString("headUrl", info.headUrl.toString())
            .putString("third_party_product", info.thirdPartyProduct.name)
            .putBoolean("auto_login", info.autoLogin)
            .putString("third_party_request_token", info.thirdPartyAccessToken)
            .putInt("gender", info.gender)
            .putString("third_info", info.thirdInfo)
            .putString("channel", info.channel)
            .putString("bizparam", info.bizParam)
            .putString("ext", info.ext)
            .apply()
    }

    override fun updateLastLogoutAccount(account: Account) {
        // Invalid accounts are ignored, leaving the previous logout account in place.
        if (account.isValid) {
            lastLogoutAccount = account
        }
    }

    override fun updateLoginStatus(state: AuthState) {
        loginStatus = state
    }

    override fun updateUser(uid: Long, nickName: String, headerUrl: String) {
        // Only applies to the logged-in user: a uid other than the current one, or no login at
        // all, leaves both accounts unchanged.
        if (!isLogin() || uid != currentAccount.userId) {
            return
        }
        // Rebuilds the current account only when the name or the avatar string differs. For
        // example, name "a" changed to nickName "b" with the same URL yields a copy with name "b".
        if (currentAccount.name != nickName || currentAccount.headUrl.toString() != headerUrl) {
            currentAccount = Account.Builder(currentAccount)
                .setName(nickName)
                .setHeadUrl(Uri.parse(headerUrl))
                .build()
        }
        // The stored last-login account is compared separately, so it is rewritten and persisted
        // even when the current account already matched.
        val lastAccount = getLastLoginAccount()
        if (lastAccount.name != nickName || lastAccount.headUrl.toString() != headerUrl) {
            updateLastLoginAccount(Account.Builder(lastAccount)
                .setName(nickName)
                .setHeadUrl(Uri.parse(headerUrl))
                .build())
        }
    }
}

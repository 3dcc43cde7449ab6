package tv.athena.auth.api.hide

import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthState

/**
 * @brief auth 用户相关信息
 */
 interface IAuthModel {

    /**
     * 检测账号是否已登录
     *
     * @return 是否登录
     */
    fun isLogin(): Boolean

    /**
     * 获取已登录账号的 uid
     */
     fun getUid(): Long
    /**
     * 获取当前账号
     *
     * @return 当前账号
     */

    fun getCurrentAccount(): Account

    /**
     * On logout the current account is reset to an empty built Account.
     */
    fun updateCurrentAccount(account: Account)

    /**
     * 获取上次登录账号
     *
     * @return 上次登录账号
     */

    fun getLastLoginAccount(): Account

    /**
     * 上次登录账号的 uid
     */
    fun getLastLoginUid(): Long

    /**
     * autoLogin only runs when this account has a nonzero userId and its autoLogin flag set.
     */
    fun updateLastLoginAccount(account: Account)

    /**
     * 上次登出账号
     *
     * @return 上次登出账号
     */

    fun getLastLogoutAccount(): Account

    /**
     * 登陆过程状态
     */

    fun getLoginStatus(): AuthState

    /**
     * 更新用户信息
     *
     * @param uid
     * @param nickName
     * @param thumb
     */
    fun updateUser(uid: Long, nickName: String, thumb: String)

    /**
     * 更新上次登出账号
     *
     * @param account 上次登出账号
     */
    fun updateLastLogoutAccount(account: Account);

    /**
     * 更新登陆状态
     */
    fun updateLoginStatus(authState: AuthState)
}

/*
 * Reads the current user's session data by looking up UserService through AxisServices on every
 * property access. Nothing is cached. When the service is missing, each property falls back: an
 * empty OTP, uid 0, a new UserInfo, or not logged in.
 */
package app.user

import com.ai.nuwa.user.api.UserInfo
import com.ai.nuwa.user.api.UserService
import app.axis.AxisServices

object UserHelper {

    /**
     * 获取当前用户的OTP, 获取失败时返回空字符串
     */
    val otp: String
        get() = AxisServices.getService(UserService::class.java)?.getOTP() ?: ""

    /**
     * 获取当前的UID
     */
    val uid: Long
        get() = AxisServices.getService(UserService::class.java)?.getUid() ?: 0L

    /**
     * 获取当前用户信息, 如果用户信息获取失败, 此接口不会返回null, 而是返回新的UserInfo
     */
    val userInfo: UserInfo
        get() = AxisServices.getService(UserService::class.java)?.getUserInfo() ?: UserInfo()

    /**
     * 用户是否登陆
     */
    val isLogin: Boolean
        get() = AxisServices.getService(UserService::class.java)?.isLogin() ?: false

    /**
     * 检查用户是否 VIP
     */
    val isVip: Boolean
        get() {
            // Goes through userInfo, so a missing service yields the isVip value of a freshly
            // created UserInfo.
            return userInfo.isVip
        }
}

package app.auth

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.axis.AxisServices
import app.user.UserHelper
import com.ai.nuwa.user.api.UserService
import com.bi.baseapi.service.login.ILoginService
import tv.athena.auth.api.Account

/**
 * The login state other modules ask for, read from the app's UserService; the web token is the
 * user's OTP, as the API requests send it.
 */
class LoginServiceImpl : ILoginService {

    override fun isLogin() = UserHelper.isLogin

    /**
     * Null when logged out.
     */
    override fun getCurrentAccount(): Account? {
        if (!isLogin()) return null
        val userInfo = UserHelper.userInfo
        return Account.Builder().setUserId(userInfo.uid).setName(userInfo.nickname).setHeadUrl(Uri.parse(userInfo.avatar)).build()
    }

    override fun getUid() = UserHelper.uid

    override fun getWebToken() = UserHelper.otp

    /**
     * Opens the login screen; from is not used.
     */
    override fun showLoginDialog(activity: FragmentActivity, from: Int) {
        AxisServices.getService(UserService::class.java)?.startLoginActivity(activity)
    }
}

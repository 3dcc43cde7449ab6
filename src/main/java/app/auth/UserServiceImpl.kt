/*
 * Holds the signed-in user's UserInfo in memory and as JSON in Prefs, and links it to the auth and
 * third-party login services. init first loads the saved info on an io thread, then on the main
 * thread sets up QQ and WeChat login and the auth service and registers the listeners. A login
 * goes through onLoginInterceptor, which pushes the account to the server and adopts the reply.
 * Every change builds a new UserInfo, assigns it to the field and saves it. The successful sync,
 * nickname and avatar paths then post an EmptyAuthMessage so observers refresh.
 */
package app.auth

import android.annotation.SuppressLint
import android.app.Activity
import app.auth.message.EmptyAuthMessage
import app.auth.message.AuthFailMessage
import app.user.UserHelper
import c.k.b.util.Prefs
import c.k.b.util.LogUtil
import com.ai.nuwa.user.R
import com.ai.nuwa.user.UserMainFragment
import com.ai.nuwa.user.api.UserInfo
import com.ai.nuwa.user.api.UserService
import com.ai.nuwa.user.bean.UserInfoRsp
import com.ai.nuwa.user.login.AccountManageActivity
import com.ai.nuwa.user.login.LoginActivity
import com.ai.nuwa.user.member.MemberActivity
import com.ai.nuwa.user.profile.UserProfileActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import app.support.util.JsonUtils
import app.axis.AxisServices
import tv.athena.core.sly.Sly
import java.util.Locale
import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.IAuthService
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo

class UserServiceImpl : UserService {

    /**
     * Every writer in this code assigns a new UserInfo rather than editing the current one, some
     * of them inside synchronized(this); readers take the volatile reference without a lock.
     */
    @JvmField
    @Volatile
    internal var userInfo = UserInfo()
    /**
     * Login outcomes reach other code only as posted AuthFailMessage events; this listener changes
     * userInfo only through logout and the server sync.
     */
    private val authListener = object : IAuthListener {

        // Posts the failure first; for the four listed result codes it also clears the local login
        // through logout.
        override fun onLoginFailed(result: AuthFailResult) {
            LogUtil.info("UserServiceImpl", "onLoginFailed $result")
            // 登录失败
            val loginResultEvent = AuthFailMessage.createFailure(result)
            Sly.postMessage(loginResultEvent)
            // 以下结果码需要退出登录
            when (result.resultCode) {
                400020,
                400021,
                400022,
                400023 -> {
                    logout()
                }
            }
        }

        override fun onLoginSuccess(account: Account) {
            LogUtil.info("UserServiceImpl", "onLoginSuccess $account")
            // 登录了
            val loginResultEvent = AuthFailMessage.createSuccess()
            Sly.postMessage(loginResultEvent)
        }

        // Starts the server sync. If that sync is rejected or fails, it reports back through
        // Auth.onBusinessFail.
        override fun onLoginInterceptor(account: Account) {
            LogUtil.info("UserServiceImpl", "onLoginInterceptor $account")
            syncUserInfoToServer(account)
        }

        override fun onRequestVerificationCodeRes(result: AuthFailResult) {
            LogUtil.info("UserServiceImpl", "onRequestVerificationCodeRes $result")
            // 请求登录验证码有结果
        }

        override fun onLoginCancel() {
            LogUtil.info("UserServiceImpl", "onLoginCancel")
        }
    }

    /**
     * Only logs; third-party results never touch userInfo.
     */
    private val thirdPartyListener = object : IThirdPartyListener {

        override fun onCancel(product: ThirdPartyProduct) {
            LogUtil.info("UserServiceImpl", "onCancel $product")
            // 用户点了cancel
        }

        override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
            LogUtil.errorWithThrowable("UserServiceImpl", throwable, "onTPLFailed product=$product result=$result")
            // 第三方登录失败
        }

        override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
            LogUtil.info("UserServiceImpl", "onTPLSuccess product:$product userInfo=$userInfo")
            // 第三方登录成功
        }
    }

    /**
     * Returns an empty string when logged out and asks Auth for the token otherwise.
     */
    override fun getOTP() = if (userInfo.isValid) Auth.getOTP("") else ""

    override fun getUid() = userInfo.uid

    override fun getUserInfo(): UserInfo {
        return userInfo
    }

    @SuppressLint("CheckResult")
    override fun init(udbAppId: String) {
        // The saved info is read on an io thread, and SDK setup waits for it on the main thread.
        // As a result, isLogin can already reflect a cached login when the listeners are
        // registered. Errors from either step are dropped without logging.
        Observable.fromCallable {
            // 读取上次缓存的用户信息
            loadSavedUserInfo()?.let {
                userInfo = it
            }
            userInfo
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // 接入UDB第三方登录
            val products: List<ThirdPartyProduct> = listOf(ThirdPartyProduct.QQ, ThirdPartyProduct.WECHAT)
            AxisServices.getService(IThirdPartyService::class.java)?.config()?.initProducts(products)?.apply()
            // 接入UDB服务
            AxisServices.getService(IAuthService::class.java)?.config()?.run {
                setAppId(udbAppId)
                setLanguage(Locale.getDefault().country)
                enableAntiBiz("YOUR_ANTI_BIZ_NAME")?.apply()
            }
            Auth.setEventListener(authListener, true)
            ThirdParty.setEventListener(thirdPartyListener)
        }, SilentErrorConsumer)
    }

    override fun isLogin() = userInfo.isValid

    @SuppressLint("CheckResult")
    override fun logout() {
        // No scheduler is set, so this runs on the calling thread. It clears memory and storage
        // before calling Auth.logout, and any error is discarded.
        Observable.fromCallable {
            userInfo = UserInfo()
            saveUserInfo(userInfo)
            Auth.logout()
            true
        }.subscribe(LogoutResultConsumer, LogoutErrorConsumer)
    }

    override fun startAccountManageActivity(activity: Activity) {
        AccountManageActivity.start(activity)
    }

    override fun startLoginActivity(activity: Activity) {
        LoginActivity.start(activity)
    }

    override fun startMemberActivity(activity: Activity) {
        MemberActivity.start(activity)
    }

    override fun startUserProfileActivity(activity: Activity) {
        UserProfileActivity.start(activity)
    }

    @SuppressLint("CheckResult")
    fun syncUserInfoFromServer() {
        // Without a valid login there is no uid to query, so no request is sent.
        if (!userInfo.isValid) {
            return
        }
        // 从服务器端同步一次用户信息
        UserRepository.fetchUserInfo(userInfo.uid)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ rsp ->
                val code = if (rsp.data == null && rsp.code >= 0) -10086 else rsp.code
                // A success code with no data becomes -10086 and is logged as a failure. The reply
                // is also ignored when its uid differs from the current one, for example if
                // userInfo changed while the request was in flight.
                if (code >= 0 && rsp.data != null && userInfo.uid == rsp.data.uid) {
                    synchronized(this@UserServiceImpl) { userInfo = rsp.data }
                    // 保存到缓存
                    try {
                        val json = JsonUtils.toJson(userInfo)
                        Prefs.putStringRes(R.string.user_sp_user_info, json)
                    } catch (e: Exception) {
                        LogUtil.errorWithThrowable("UserServiceImpl", e, "save userInfo fail")
                    }
                    // 同步信息到UDB
                    Auth.updateUser(userInfo.uid, userInfo.nickname, userInfo.avatar, false)
                    // 通知状态更新
                    Sly.postMessage(EmptyAuthMessage())
                } else {
                    LogUtil.info("UserServiceImpl", "syncUserInfoFromServer fail $code")
                }
            }, SyncFromServerErrorConsumer)
    }

    override fun newUserMainFragment() = UserMainFragment.createInstance()

    private fun loadSavedUserInfo(): UserInfo? {
        // An empty default means nothing was saved; a parse failure is logged and also returns
        // null.
        val userInfoStr = Prefs.getStringRes(R.string.user_sp_user_info, "")
        if (userInfoStr.isNotEmpty()) {
            try {
                return JsonUtils.fromJson(userInfoStr, UserInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.errorWithThrowable("UserServiceImpl", e, "")
            }
        }
        return null
    }

    /**
     * Serialization failures are logged and not thrown, so callers carry on with the in-memory
     * info even if it was not persisted.
     */
    internal fun saveUserInfo(userInfo: UserInfo) {
        // 保存到缓存
        try {
            val json = JsonUtils.toJson(userInfo)
            Prefs.putStringRes(R.string.user_sp_user_info, json)
        } catch (e: Exception) {
            LogUtil.errorWithThrowable("UserServiceImpl", e, "save userInfo fail")
        }
    }

    /**
     * Nothing happens until the result is subscribed. On a non-negative code it clears memory,
     * storage and the Auth login, and it emits the server code in either case.
     */
    fun destroyAccount(): Observable<Int> {
        return UserRepository.destroyAccount().map { result ->
            // 如果注销成功则清除登录状态
            if (result.code >= 0) {
                userInfo = UserInfo()
                saveUserInfo(userInfo)
                Auth.logout()
            }
            result.code
        }
    }

    /**
     * Both logout consumers discard their input, so logout reports neither success nor failure.
     */
    private object LogoutResultConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean) {}
    }

    private object LogoutErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    fun setNickname(nickname: String): Observable<Int> {
        // Runs on whatever scheduler the caller sets. On success the nickname goes into a copy
        // under the lock AvatarResultMapper also takes, so two updates finishing together cannot
        // drop each other's field.
        return Observable.just(nickname).flatMap(SetNicknameFunction).map { result ->
            // 如果修改用户昵称成功则更新本地缓存
            if (result.code >= 0) {
                synchronized(this@UserServiceImpl) {
                    val newUserInfo = UserInfo(userInfo)
                    newUserInfo.nickname = nickname
                    userInfo = newUserInfo
                    saveUserInfo(userInfo)
                }
                // 通知状态更新
                Sly.postMessage(EmptyAuthMessage())

            } else {
                LogUtil.info("UserServiceImpl", "setNickname fail ${result.code}")
            }
            result.code
        }
    }

    /**
     * Like setNickname, for an avatar url: SetAvatarFunction sends it and AvatarResultMapper stores
     * and announces it on a non-negative code. Returns the server code.
     */
    fun setAvatar(avatar: String): Observable<Int> {
        // A new mapper for each call keeps this call's avatar separate from any concurrent
        // setAvatar call.
        val mapper = AvatarResultMapper()
        mapper.avatar = avatar
        mapper.userServiceImpl = this
        return Observable.just(avatar).flatMap(SetAvatarFunction).map(mapper)
    }

    /**
     * Sends a nickname-only update (type 2) for the uid taken from UserHelper.
     */
    private object SetNicknameFunction : Function<String, Observable<UserInfoRsp>> {
        override fun apply(nickname: String): Observable<UserInfoRsp> {
            val uid = UserHelper.uid
            return UserRepository.updateUserInfo(uid, nickname, null)
        }
    }

    /**
     * Pushes the login account's name and head url to the server and adopts the returned info. If
     * the reply is rejected, Auth is told the business login failed.
     */
    @SuppressLint("CheckResult")
    private fun syncUserInfoToServer(account: Account) {
        // 同步用户信息到服务器
        UserRepository.updateUserInfo(account.userId, account.name, account.headUrl.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ rsp: UserInfoRsp ->
                val code = if (rsp.data == null && rsp.code >= 0) -10086 else rsp.code
                // Applies the same checks as syncUserInfoFromServer, but matches against the
                // account's uid because userInfo may still hold the previous or empty user at this
                // point.
                if (code >= 0 && rsp.data != null && account.userId == rsp.data.uid) {
                    synchronized(this@UserServiceImpl) { userInfo = rsp.data }
                    // 保存到缓存
                    saveUserInfo(userInfo)
                    // 同步信息到UDB
                    Auth.updateUser(userInfo.uid, userInfo.nickname, userInfo.avatar, account.isNewUser)
                    // 通知状态更新
                    Sly.postMessage(EmptyAuthMessage())
                } else {
                    LogUtil.info("UserServiceImpl", "syncUserInfoToServer fail $code")
                    // 标记业务登录失败
                    Auth.onBusinessFail(account.userId, code, rsp.msg ?: "")
                }
            }, SyncToServerErrorConsumer(account))
    }

    private object SyncFromServerErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtil.errorWithThrowable("UserServiceImpl", t, "syncUserInfoFromServer fail")
        }
    }

    /**
     * A request error reports code -1 with the throwable's message, so Auth marks the login failed
     * just as it does for a rejected reply.
     */
    private class SyncToServerErrorConsumer(private val account: Account) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtil.errorWithThrowable("UserServiceImpl", t, "syncUserInfoToServer fail")
            // 如果网络端请求失败则标记登录失败
            Auth.onBusinessFail(account.userId, -1, t.message ?: "")
        }
    }

    /**
     * Used by init, so load and setup errors vanish without a log entry.
     */
    private object SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    companion object {
    }
}
